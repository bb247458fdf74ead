// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): lets go of the images in
// a view tree when the in-tree OfferwallDialog stops.
package com.igaworks.adpopcorn.cores.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewRecycler {
    public static void recycle(View root) {
        if (root instanceof ImageView) {
            ((ImageView) root).setImageDrawable(null);
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                recycle(group.getChildAt(i));
            }
        }
    }
}
