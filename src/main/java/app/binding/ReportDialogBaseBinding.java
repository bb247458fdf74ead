package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

/**
 * Base binding of the talk action sheet: the poster, a message with its point cost, and the
 * send, report, block and hide actions.
 */
public abstract class ReportDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final EditText editTalkBody;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView txtDistance;

    @NonNull
    public final TextView txtMsgDesc;

    @NonNull
    public final TextView txtNicknameAge;

    @NonNull
    public final TextView txtPoint;

    @NonNull
    public final TextView thirdActionText;

    @NonNull
    public final TextView txtReportDesc;

    @NonNull
    public final TextView firstActionText;

    @NonNull
    public final TextView secondActionText;

    /**
     * Bindable handler set through setViewModel. Null is accepted.
     */
    @Bindable
    protected ClickHandler viewModel;

    /**
     * thirdActionText precedes firstActionText and secondActionText. Nine TextViews share one
     * type, so a swapped argument raises no error and only shows text in the wrong place.
     */
    protected ReportDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button firstButton, Button secondButton, EditText editTalkBody,
            LinearLayout linearLayout2, TextView txtDistance, TextView txtMsgDesc,
            TextView txtNicknameAge, TextView txtPoint, TextView thirdActionText,
            TextView txtReportDesc, TextView firstActionText, TextView secondActionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.editTalkBody = editTalkBody;
        this.linearLayout2 = linearLayout2;
        this.txtDistance = txtDistance;
        this.txtMsgDesc = txtMsgDesc;
        this.txtNicknameAge = txtNicknameAge;
        this.txtPoint = txtPoint;
        this.thirdActionText = thirdActionText;
        this.txtReportDesc = txtReportDesc;
        this.firstActionText = firstActionText;
        this.secondActionText = secondActionText;
    }

    public abstract void setViewModel(@Nullable ClickHandler viewModel);
}
