// Stand-in for the Coupang Ads SDK (not served by any registry): the members the in-tree
// CoupangAdapter calls.
// The banner shows a plain placeholder once its view model has loaded.
package com.coupang.ads.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.coupang.ads.viewmodels.AdsViewModel;

public class AdsBannerView extends FrameLayout {

    public AdsBannerView(Context context) {
        super(context);
    }

    /**
     * In this stub, binding after a load has finished shows nothing until the next load.
     */
    public void bindViewModel(LifecycleOwner owner, AdsViewModel viewModel) {
        viewModel.whenLoaded(() -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Coupang AD");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35));
            float density = getResources().getDisplayMetrics().density;
            addView(placeholder, new LayoutParams((int) (viewModel.request.size.width * density),
                    (int) (viewModel.request.size.height * density)));
        });
    }
}
