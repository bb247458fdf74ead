// Stand-in for the NAS Wall offerwall SDK (not served by any registry): the base of the in-tree
// NASWallBannerAdView. The stand-in has no ads, so loadAd leaves the banner empty.
package com.ixvofen.naswall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NASWallAdViewBase extends FrameLayout {
    public NASWallAdViewBase(Context context) {
        super(context);
    }

    public NASWallAdViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NASWallAdViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NASWallAdViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void loadAd(int adPos, NASWall.SEX sex) {
        removeAllViews();
    }
}
