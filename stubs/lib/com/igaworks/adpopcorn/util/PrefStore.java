// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): reads the SDK's flags
// from SharedPreferences.
package com.igaworks.adpopcorn.util;

import android.content.Context;

public class PrefStore {
    private static PrefStore instance;

    public static synchronized PrefStore getInstance() {
        if (instance == null) {
            instance = new PrefStore();
        }
        return instance;
    }

    public boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
