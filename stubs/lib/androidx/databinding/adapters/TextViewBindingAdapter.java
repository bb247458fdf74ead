// Stand-in for the androidx data-binding runtime: the text setter that bindings call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /**
     * Sets the text only when it differs, so an unchanged text keeps the cursor and selection.
     */
    public static void setText(TextView view, CharSequence text) {
        // Null over empty text is set again here; the library skips it.
        if (!TextUtils.equals(text, view.getText())) {
            view.setText(text);
        }
    }
}
