// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): sets a TextView's text
// and look for the in-tree CampaignListAdapter.
package com.igaworks.adpopcorn.cores.common;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewUtil {
    /** maxLines 0 leaves the line count open; bold (the callers pass true for the feed price and unit) makes it bold. */
    public static void applyStyle(TextView view, String text, int sizeDp, int color, Typeface typeface, int style,
            int maxLines, TextUtils.TruncateAt ellipsize, boolean bold) {
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTextColor(color);
        view.setTypeface(typeface, bold ? Typeface.BOLD : style);
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
        view.setEllipsize(ellipsize);
    }
}
