/*
 * Handles the block request's answer, reaching the talk and fragment through the handler that sent
 * it; a failed answer does nothing.
 */
package app.tab;

import android.content.Context;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.ViewUtils;

class BlockUserResultCallback extends ApiClient.ResponseCallback<AccountResponse> {
    final BlockUserHandler handler;

    BlockUserResultCallback(BlockUserHandler handler, Context context) {
        // The fragment's context goes to the base callback, and the handler is kept for the talk's
        // nickname and uid.
        super(context);
        this.handler = handler;
    }

    /**
     * On success, shows the toast and adds the uid to the session's block list.
     */
    @Override
    public void onResult(boolean success, AccountResponse response) {
        if (success) {
            // The toast is the nickname joined directly to the string resource, with nothing
            // between them.
            ViewUtils.showToast(handler.talk.nickname + handler.fragment.getString(R.string.user_blocked));
            AppUtil.prefs.addBlockedUser(handler.talk.uid);
        }
    }
}
