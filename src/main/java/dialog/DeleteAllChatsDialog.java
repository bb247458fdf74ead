package dialog;

import android.content.Context;

import com.chat.ychat.R;

/**
 * Asks before all chat rooms are deleted.
 */
public class DeleteAllChatsDialog {
    /**
     * A confirm dialog with the delete-all text. The caller sets its actions.
     */
    public static ConfirmDialogFactory create(Context context) {
        return ConfirmDialogFactory.create(context, context.getString(R.string.chat_delete_all_confirm));
    }
}
