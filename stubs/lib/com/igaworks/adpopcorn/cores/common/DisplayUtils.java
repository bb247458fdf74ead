// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): dp conversion and the
// screen width for the in-tree offerwall views.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.content.res.Resources;

public final class DisplayUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
