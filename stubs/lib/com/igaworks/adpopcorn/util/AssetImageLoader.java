// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): shows a PNG from the
// app's assets in an ImageView; a missing asset leaves the view as it was.
package com.igaworks.adpopcorn.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class AssetImageLoader {
    /** The callers pass a flag whose effect they do not show; the stand-in does not use it. */
    public static void load(Context context, String assetName, ImageView view, boolean flag) {
        try (InputStream in = context.getAssets().open(assetName)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // No such asset: nothing to show.
        }
    }
}
