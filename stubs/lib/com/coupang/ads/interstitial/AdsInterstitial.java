// Stand-in for the Coupang Ads SDK (not served by any registry): the members the in-tree
// CoupangAdapter calls.
// The interstitial shows a plain placeholder dialog.
package com.coupang.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.coupang.ads.viewmodels.AdsViewModel;

public class AdsInterstitial {
    private AdsInterstitialListener listener;
    private AdsViewModel viewModel;

    public void setListener(AdsInterstitialListener listener) {
        this.listener = listener;
    }

    public void bindViewModel(AdsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public boolean isAvailable() {
        return viewModel != null && viewModel.getResult() != null && viewModel.getResult().isSuccess();
    }

    /**
     * In this stub the placeholder is shown whether or not a load succeeded.
     */
    public void showAds(Activity activity) {
        Dialog dialog = new Dialog(activity);
        TextView placeholder = new TextView(activity);
        placeholder.setText("Coupang AD");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35));
        placeholder.setTextColor(Color.WHITE);
        placeholder.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(placeholder);
        dialog.show();
    }
}
