// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): the front door that
// AdManager calls to name the user and register the event listener.
package com.igaworks.adpopcorn;

import android.content.Context;

import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

public class Adpopcorn {
    static String userId;
    static IAdPOPcornEventListener eventListener;

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void setEventListener(Context context, IAdPOPcornEventListener listener) {
        eventListener = listener;
    }
}
