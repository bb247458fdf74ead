package dialog;

import android.content.Context;

import com.chat.ychat.R;

/**
 * Invites the user to write a first talk, or to be asked again later.
 */
public class NoticeDialogBuilder {
    /**
     * A confirm dialog with the write-talk text. The caller sets its actions.
     */
    public static ConfirmDialogFactory create(Context context) {
        return ConfirmDialogFactory.create(context, context.getString(R.string.notice_write_confirm));
    }
}
