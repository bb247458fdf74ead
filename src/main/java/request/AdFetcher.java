package request;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;

import api.AdRequester;
import app.ad.AdResponse;
import callback.ResponseCallback;
import callback.StringResponseCallback;

/**
 * Fetches one JSON ad for a slot, as an AdResponse.
 */
public class AdFetcher {

    public static void fetch(Context context, String network, String appId, String slotId, ResponseCallback callback) {
        AdRequester.get(context, "ad", new StringResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // A reply that is not a JSON object, or that AdResponse rejects, goes to
                // onFailure.
                try {
                    // The catch also covers callback.onSuccess, so an exception thrown there is
                    // reported through onFailure.
                    callback.onSuccess(new AdResponse(new JSONObject(response)));
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onError(IOException e) {
                callback.onFailure(e);
            }
        }, "network", network, "appId", appId, "slotId", slotId);
    }
}
