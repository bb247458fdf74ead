package api;

import android.content.Context;

import callback.StringResponseCallback;

/**
 * The banner's request for the sort list (the waterfall) of its ad unit.
 */
public class AdHttpRequest {
    private final Context context;
    private final String adUnitId;

    public AdHttpRequest(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void send(StringResponseCallback callback) {
        // The unit goes as mediaScriptNo. A null unit is sent as an empty value, because get turns
        // null values into "".
        AdRequester.get(context, "sortlist/v3/sdk", callback, "mediaScriptNo", adUnitId, "osType", "android");
    }
}
