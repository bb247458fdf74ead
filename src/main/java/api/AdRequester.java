package api;

import android.content.Context;

import com.chat.ychat.R;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.ad.AdListResponse;
import app.adloader.HttpHelper;
import callback.ResponseCallback;
import callback.StringResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Requests to the ad server (R.string.ad_server_url).
 */
public class AdRequester {

    /** The settings of an ad unit, such as its refresh interval, as an AdListResponse. */
    public static void requestAdList(Context context, String adUnitId, ResponseCallback callback) {
        get(context, "adlist", new StringResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Bad JSON goes to onFailure, and so does any exception thrown inside the
                    // callback's own onSuccess.
                    callback.onSuccess(new AdListResponse(new JSONObject(response)));
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onError(IOException e) {
                callback.onFailure(e);
            }
        }, "mediaScriptNo", adUnitId);
    }

    /** GET of a path of the ad server with name, value pairs as its query. */
    public static void get(Context context, String path, StringResponseCallback callback, String... params) {
        Map<String, String> query = new HashMap<>();
        // Parameters are name, value pairs. A trailing name with no value is dropped, a null value
        // becomes "", and a repeated name keeps its last value. E.g. ("a", "1", "b") gives {a=1}.
        for (int i = 0; i + 1 < params.length; i += 2) {
            query.put(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        get(context, context.getString(R.string.ad_server_url) + path, query, callback);
    }

    /** GET of a URL; the body reaches the callback when the reply is a success. */
    public static void get(Context context, String url, Map<String, String> query, StringResponseCallback callback) {
        // enqueue runs these callbacks on an OkHttp worker thread, not the main thread.
        HttpHelper.getRequest(context, url, query).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the null check, so it is consumed even when no one
                // listens.
                String body = response.body().string();
                if (callback == null) return;
                // A non-2xx reply goes to onError carrying its code, e.g. "HTTP 404".
                if (response.isSuccessful()) callback.onSuccess(body);
                else callback.onError(new IOException("HTTP " + response.code()));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onError(e);
            }
        });
    }
}
