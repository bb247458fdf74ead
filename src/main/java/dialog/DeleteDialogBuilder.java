package dialog;

import android.content.Context;

import com.chat.ychat.R;

/**
 * Asks before my talk is deleted.
 */
public class DeleteDialogBuilder {
    /**
     * A confirm dialog with the delete-talk text. The caller sets its actions.
     */
    public static ConfirmDialogFactory create(Context context) {
        return ConfirmDialogFactory.create(context, context.getString(R.string.my_talk_delete_confirm));
    }
}
