/*
 * Callback for the block request that BlockUserAction starts; it reads the talk and the fragment
 * back through that action.
 */
package app.tab;

import android.content.Context;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.ViewUtils;

/**
 * On success, shows the toast and adds the uid to the local block list.
 */
class BlockUserResult extends ApiClient.ResponseCallback<AccountResponse> {
    final BlockUserAction action;

    BlockUserResult(BlockUserAction action, Context context) {
        super(context);
        this.action = action;
    }

    @Override
    public void onResult(boolean result, AccountResponse response) {
        // A failed request does nothing here; on success the toast text is the talk's nickname
        // followed by the user_blocked string.
        if (result) {
            ViewUtils.showToast(action.talk.nickname + action.fragment.getString(R.string.user_blocked));
            AppUtil.prefs.addBlockedUser(action.talk.uid);
        }
    }
}
