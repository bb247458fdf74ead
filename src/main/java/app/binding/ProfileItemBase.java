package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

/**
 * Base binding of an info dialog: an image, a title, eleven text lines and two buttons that share
 * one click handler.
 */
public abstract class ProfileItemBase extends ViewDataBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView txtTitle;

    /**
     * Bindable handler shared by both buttons. setClickHandler accepts null.
     */
    @Bindable
    protected ClickHandler clickHandler;

    /**
     * textView10 to textView13 come before textView3 to textView9. Swapping two TextView arguments
     * still compiles and runs without error, so the text just lands in the wrong line.
     */
    protected ProfileItemBase(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, ImageView imageView, LinearLayout linearLayout2, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.linearLayout2 = linearLayout2;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.txtTitle = txtTitle;
    }

    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);
}
