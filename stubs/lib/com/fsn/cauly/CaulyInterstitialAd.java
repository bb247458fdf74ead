// Stand-in for the Cauly ad SDK (not served by any registry): the members AdManager calls.
// Its interstitial is a plain placeholder dialog.
package com.fsn.cauly;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class CaulyInterstitialAd {
    private CaulyAdInfo info;
    private CaulyInterstitialAdListener listener;
    private Activity activity;

    public void setAdInfo(CaulyAdInfo info) {
        this.info = info;
    }

    public void setInterstialAdListener(CaulyInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub reports a fill before returning, where the SDK fetches the ad first.
     */
    public void requestInterstitialAd(Activity activity) {
        this.activity = activity;
        if (listener != null) listener.onReceiveInterstitialAd(this, false);
    }

    public void show() {
        Dialog dialog = new Dialog(activity);
        TextView placeholder = new TextView(activity);
        placeholder.setText("Cauly AD");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        placeholder.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onClosedInterstitialAd(this);
        });
        dialog.show();
    }
}
