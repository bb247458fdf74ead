package dialog;

import android.content.Context;

import com.chat.ychat.R;

/**
 * Asks for a review of the app, which earns points, or to be asked again later.
 */
public class ReviewDialogBuilder {
    /**
     * A confirm dialog with the review text. The caller sets its actions.
     */
    public static ConfirmDialogFactory create(Context context) {
        return ConfirmDialogFactory.create(context, context.getString(R.string.review_confirm));
    }
}
