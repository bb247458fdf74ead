// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): an ImageView clipped to a
// rounded rectangle, for the campaign icon in the in-tree CampaignListItemView.
package com.igaworks.adpopcorn.activity.widget;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context, final int cornerRadius) {
        super(context);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }
}
