package com.ixvofen.naswall;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

/**
 * Banner variant; all constructors and loadAd only delegate to the base class.
 */
public final class NASWallBannerAdView extends NASWallAdViewBase
{
    public NASWallBannerAdView(Context context)
    {
        super(context);
    }

    public NASWallBannerAdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NASWallBannerAdView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument super constructor exists from API 21.
     */
    @TargetApi(21)
    public NASWallBannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void loadAd(int adPos, NASWall.SEX sex)
    {
        super.loadAd(adPos, sex);
    }
}
