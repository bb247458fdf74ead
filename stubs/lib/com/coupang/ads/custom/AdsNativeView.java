// Stand-in for the Coupang Ads SDK (not served by any registry): the members the in-tree
// CoupangAdapter calls.
package com.coupang.ads.custom;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.coupang.ads.viewmodels.AdsViewModel;

public class AdsNativeView extends FrameLayout {

    public AdsNativeView(Context context) {
        super(context);
    }

    /**
     * Empty in this stub, so a native ad is never shown, even after its view model loads.
     */
    public void bindViewModel(LifecycleOwner owner, AdsViewModel viewModel) {
    }
}
