package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

/**
 * Base binding of the send-message input: back and send buttons, the message body, its point cost
 * and the send type and target.
 */
public abstract class InputBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText editTalkBody;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView txtPoint;

    @NonNull
    public final TextView txtSendTarget;

    @NonNull
    public final TextView txtSendType;

    /**
     * Unlike the other bases, this field has no m prefix and no abstract setter here. It is
     * written only by a subclass or by code in this package.
     */
    @Bindable
    protected ClickHandler handler;

    /**
     * Parameters follow alphabetical field order; a subclass must pass its slots in that order,
     * with the body as an EditText.
     */
    protected InputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBack, Button btnSend, EditText editTalkBody, LinearLayout linearLayout2, TextView txtPoint, TextView txtSendTarget, TextView txtSendType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnSend = btnSend;
        this.editTalkBody = editTalkBody;
        this.linearLayout2 = linearLayout2;
        this.txtPoint = txtPoint;
        this.txtSendTarget = txtSendTarget;
        this.txtSendType = txtSendType;
    }
}
