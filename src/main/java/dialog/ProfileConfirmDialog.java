package dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chat.ychat.R;
import com.chat.ychat.util.AppUtil;

/**
 * Asks before the chat room with a user is deleted; the user's nickname shows in the colour of
 * their sex.
 */
public class ProfileConfirmDialog {
    public static ConfirmDialogFactory create(Context context, boolean isMan, String nickAge) {
        SpannableString message = new SpannableString(context.getString(R.string.chat_delete_confirm, nickAge));
        // The colour covers the first nickAge.length() characters, so the message text must begin
        // with the nickname.
        message.setSpan(new ForegroundColorSpan(AppUtil.getGenderColor(isMan)), 0, nickAge.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ConfirmDialogFactory.create(context, message);
    }
}
