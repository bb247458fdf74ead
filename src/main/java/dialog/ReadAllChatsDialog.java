package dialog;

import android.content.Context;

import com.chat.ychat.R;

/**
 * Asks before every chat is marked read.
 */
public class ReadAllChatsDialog {
    /**
     * A confirm dialog with the read-all text. The caller sets its actions.
     */
    public static ConfirmDialogFactory create(Context context) {
        return ConfirmDialogFactory.create(context, context.getString(R.string.chat_read_all_confirm));
    }
}
