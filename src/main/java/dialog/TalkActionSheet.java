package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;
import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.util.ViewUtils;

import action.ConfirmAction;
import action.InputAction;
import app.binding.ReportDialogBaseBinding;
import app.handler.ClickHandler;

/**
 * The sheet on a talk or a user: send a message (it costs points), report, block, hide.
 */
public class TalkActionSheet implements ClickHandler {
    private final Dialog dialog;
    private final ReportDialogBaseBinding binding;
    private InputAction sendChatHandler;
    /**
     * Any handler may stay null. Its row then only closes the sheet.
     */
    private ConfirmAction reportHandler, blockUserHandler, nearbyReportHandler;

    private TalkActionSheet(Context context, String nickname, String distance) {
        dialog = new Dialog(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_talk_action, null, false);
        binding.setViewModel(this);
        binding.txtNicknameAge.setText(nickname);
        binding.txtDistance.setText(distance);
        dialog.setContentView(binding.getRoot());
    }

    public static TalkActionSheet create(Context context, String nickname, String distance) {
        return new TalkActionSheet(context, nickname, distance);
    }

    /**
     * Takes the talk's nickname and its distance text.
     */
    public static TalkActionSheet create(Context context, TalkListResponse.TalkDto talk) {
        return new TalkActionSheet(context, talk.nickname, talk.getDistanceText());
    }

    public TalkActionSheet setSendChatHandler(InputAction handler) {
        sendChatHandler = handler;
        return this;
    }

    public TalkActionSheet setReportHandler(ConfirmAction handler) {
        reportHandler = handler;
        return this;
    }

    public TalkActionSheet setBlockUserHandler(ConfirmAction handler) {
        blockUserHandler = handler;
        return this;
    }

    public TalkActionSheet setNearbyReportHandler(ConfirmAction handler) {
        nearbyReportHandler = handler;
        return this;
    }

    public void show() {
        // Block and hide rows show only when their handlers are set, so set them before show.
        binding.secondActionText.setVisibility(blockUserHandler == null ? View.GONE : View.VISIBLE);
        binding.thirdActionText.setVisibility(nearbyReportHandler == null ? View.GONE : View.VISIBLE);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSendChat) {
            // The text is trimmed. Blank input shows a toast and keeps the sheet open, with the
            // text kept.
            String text = binding.editTalkBody.getText().toString().trim();
            if (text.isEmpty()) {
                ViewUtils.showToastResource(R.string.input_message);
                return;
            }
            // Closed before the handler runs, and only once the text is non-empty.
            dialog.dismiss();
            if (sendChatHandler != null) sendChatHandler.onInput(text);
            return;
        }
        dialog.dismiss();
        // Ids with no matching row map to null, so those clicks only close the sheet.
        ConfirmAction action = id == R.id.txtReport ? reportHandler
                : id == R.id.txtBlockUser ? blockUserHandler
                : id == R.id.txtHide ? nearbyReportHandler : null;
        if (action != null) action.onConfirm();
    }
}
