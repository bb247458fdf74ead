package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;

import action.ItemAction;
import app.binding.ImageButtonBaseBinding;
import app.handler.ClickHandler;

/**
 * The chat room's menu: camera, gallery, block, report. The chosen item's id goes to the action.
 */
public class ActionMenu implements ClickHandler {
    private final Dialog dialog;
    private ItemAction action;

    private ActionMenu(Context context) {
        dialog = new Dialog(context);
        // Inflated with no parent, and the content is then handed to the dialog.
        ImageButtonBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_action_menu, null, false);
        binding.setViewModel(this);
        dialog.setContentView(binding.getRoot());
    }

    public static ActionMenu create(Context context) {
        return new ActionMenu(context);
    }

    /**
     * Returns this for chaining. A later call replaces the earlier action.
     */
    public ActionMenu setOnItemSelected(ItemAction action) {
        this.action = action;
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Every click closes the menu, even with no action set. The action gets the clicked view's
        // id.
        dialog.dismiss();
        if (action != null) action.onItemSelected(view.getId());
    }
}
