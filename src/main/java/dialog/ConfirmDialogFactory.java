package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;

import action.ConfirmAction;
import app.binding.AuthTitleBaseBinding;
import app.handler.ClickHandler;

/**
 * A two-button confirm dialog with a message: OK runs the confirm action, Cancel the cancel
 * action, and both close it.
 */
public class ConfirmDialogFactory implements ClickHandler {
    private final Dialog dialog;
    private ConfirmAction confirmAction, cancelAction;

    /**
     * Private, so instances come only from create.
     */
    private ConfirmDialogFactory(Context context, CharSequence message) {
        dialog = new Dialog(context);
        AuthTitleBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirm, null, false);
        binding.setViewModel(this);
        binding.bodyText.setText(message);
        dialog.setContentView(binding.getRoot());
    }

    /** The account deletion confirm. */
    public static ConfirmDialogFactory create(Context context) {
        // With no message given, the account deletion text is shown.
        return create(context, context.getString(R.string.deactivate_confirm));
    }

    public static ConfirmDialogFactory create(Context context, CharSequence message) {
        return new ConfirmDialogFactory(context, message);
    }

    /**
     * Setters return this for chaining. With no action set, that button only closes the dialog.
     */
    public ConfirmDialogFactory setConfirmAction(ConfirmAction confirmAction) {
        this.confirmAction = confirmAction;
        return this;
    }

    /** What Cancel runs. */
    public ConfirmDialogFactory setCancelAction(ConfirmAction cancelAction) {
        this.cancelAction = cancelAction;
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Closed first on either button, whether or not an action is set.
        dialog.dismiss();
        // Any id other than btnOk counts as Cancel, so another clickable view in the layout would
        // run the cancel action.
        ConfirmAction action = view.getId() == R.id.btnOk ? confirmAction : cancelAction;
        if (action != null) action.onConfirm();
    }
}
