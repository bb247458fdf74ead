/*
 * Builds OkHttp calls for GET, JSON POST and form POST requests, all sharing one lazily created
 * client. Each request carries the User-Agent read from preferences under "Key.USER_AGENT" and an
 * Accept header for JSON, and the POST methods also send a session-id header. The methods return a
 * Call that has not run yet, so the caller must execute or enqueue it.
 */
package app.adloader;

import android.content.Context;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HttpHelper {
    /**
     * Created on first use by getClient and then reused by every request method, so all calls
     * share its connection pool and timeouts.
     */
    private static OkHttpClient client;
    public final static MediaType JSON_MEDIA_TYPE
            = MediaType.parse("application/json; charset=utf-8");

    /**
     * The url must parse as an http or https URL, since the result of HttpUrl.parse is used
     * directly. Each map entry becomes a query parameter, encoded by the builder.
     */
    public static Call getRequest(Context context, String url, Map<String, String> params) {
        OkHttpClient client = getClient();

        HttpUrl.Builder params_builder = HttpUrl.parse(url).newBuilder();

        if (params != null) {
            Iterator iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry mapElement = (Map.Entry) iterator.next();
                params_builder.addQueryParameter((String) mapElement.getKey(), (String) mapElement.getValue());
            }
        }

        // The User-Agent comes from preferences and is "" when never stored or when the read
        // fails.
        Request request = new Request.Builder()
                .header("User-Agent", PrefsHelper.getString(context, "Key.USER_AGENT"))
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .url(params_builder.build())
                .build();
        return client.newCall(request);
    }

    private static OkHttpClient getClient() {
        // Connect, read and write timeouts are each 60 seconds.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }

        return client;
    }

    /**
     * type must not be null, since equals is called on it. "json" sends a JSON body; any other
     * value sends form-encoded fields.
     */
    public static Call postRequest(Context context, String url, Map<String, String> params, String type, String session) {
        OkHttpClient client = getClient();

        RequestBody formBody = null;
        Request request = null;

        if (type.equals("json")) {
            JSONObject json = new JSONObject();
            if (params != null) {
                try {
                    for (Map.Entry<String, String> field : params.entrySet()) {
                        try {
                            // Each value is tried as a JSON array, then as an object, and
                            // otherwise kept as a string. "[1,2]" becomes an array, "{\"a\":1}" an
                            // object, and "abc" stays a string.
                            JSONArray arrObj = new JSONArray(field.getValue());
                            json.put(field.getKey(), arrObj);
                        } catch (JSONException je) {
                            try {
                                JSONObject objObj = new JSONObject(field.getValue());
                                json.put(field.getKey(), objObj);
                            } catch (JSONException jee) {
                                json.put(field.getKey(), field.getValue());
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String json_str = json.toString();
            // Sends a slash as itself rather than the "\/" that JSONObject writes. Every other
            // escape stays, so a value of a"b is still sent as "a\"b".
            json_str = json_str.replace("\\/", "/");

            formBody = RequestBody.create(JSON_MEDIA_TYPE, json_str);
            request = new Request.Builder()
                    .header("User-Agent", PrefsHelper.getString(context, "Key.USER_AGENT"))
                    .header("Content-Type", "application/json")
                    .header("session-id", session)
                    .header("Accept", "application/json")
                    .url(url)
                    .post(formBody)
                    .build();
        } else {
            // Keys and values are URL-encoded by FormBody, and a null params map yields an empty
            // body.
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                Iterator iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry mapElement = (Map.Entry) iterator.next();
                    builder.add((String) mapElement.getKey(), (String) mapElement.getValue());
                }
            }

            formBody = builder.build();
            request = new Request.Builder()
                    .header("User-Agent", PrefsHelper.getString(context, "Key.USER_AGENT"))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .header("session-id", session)
                    .header("Accept", "application/json")
                    .url(url)
                    .post(formBody)
                    .build();
        }

        return client.newCall(request);
    }

    /**
     * Despite the name, the fields go into a form-encoded body; urlBuilder only rebuilds the URL
     * and adds nothing to it.
     */
    public static Call postJsonWithSession(Context context, String url, Map<String, String> params, String session) {
        OkHttpClient client = getClient();

        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        FormBody.Builder formBuilder = new FormBody.Builder();

        if (params != null) {
            try {
                Iterator iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry mapElement = (Map.Entry) iterator.next();
                    formBuilder.add((String) mapElement.getKey(), (String) mapElement.getValue());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RequestBody formBody = formBuilder.build();

        Request request = new Request.Builder()
                .header("User-Agent", PrefsHelper.getString(context, "Key.USER_AGENT"))
                .header("Content-Type", "application/json")
                .header("session-id", session)
                .header("Accept", "application/json")
                .url(urlBuilder.build())
                .post(formBody)
                .build();
        return client.newCall(request);
    }
}
