package dialog;

import android.content.Context;

import com.chat.ychat.R;

/**
 * Offers the recharge screen when points run short.
 */
public class DialogBuilder {
    /**
     * A confirm dialog with the recharge text. The caller sets its actions.
     */
    public static ConfirmDialogFactory create(Context context) {
        return ConfirmDialogFactory.create(context, context.getString(R.string.point_recharge_confirm));
    }
}
