package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;

import action.InputAction;
import app.binding.CouponBinding;
import app.handler.ClickHandler;

/**
 * Asks for a message to the support desk: send hands the text entered to the listener, both
 * buttons close it; send with nothing entered does nothing.
 */
public class SupportMessageDialog implements ClickHandler {
    private final Dialog dialog;
    private final CouponBinding binding;
    private InputAction listener;

    private SupportMessageDialog(Context context) {
        dialog = new Dialog(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_support_message, null, false);
        binding.setItem(this);
        dialog.setContentView(binding.getRoot());
    }

    public static SupportMessageDialog create(Context context) {
        return new SupportMessageDialog(context);
    }

    public SupportMessageDialog setListener(InputAction listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed, so input of only spaces counts as empty.
        String text = binding.editCoupon.getText().toString().trim();
        if (view.getId() == R.id.btnSubmit) {
            // Returns before dismiss, so the dialog stays open for more typing.
            if (text.isEmpty()) return;
            if (listener != null) listener.onInput(text);
        }
        // Any other clicked view only closes the dialog, without calling the listener.
        dialog.dismiss();
    }
}
