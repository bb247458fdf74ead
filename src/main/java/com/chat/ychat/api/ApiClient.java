/*
 * Sends HTTP requests to a server whose address is read from app string resources, using one
 * shared async client, one Gson instance and a process-wide last-status field. Every request
 * overload ends in the six-argument request. That method shows progress through the caller's
 * ResponseCallback, sets timeouts and a bearer Authorization header from the stored token, then
 * sends the call by HttpMethod either as params or as a UTF-8 JSON entity. The response handler
 * parses a JSON reply with Gson into responseType, reads responseMsgCode through an
 * AccountResponse cast, hides progress and reports through onResult.
 */
package com.chat.ychat.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.chat.ychat.R;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.UrlUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import common.ProgressHelper;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONObject;

/**
 * Shared statics here are read and changed by every request, including those made through
 * ApiService.
 */
public class ApiClient {

    /**
     * Picks which AsyncHttpClient verb request calls; both switches in request have a case for
     * each value.
     */
    public enum HttpMethod {
        GET, POST, PUT, DELETE
    }

    /**
     * Root of every API address; getAbsoluteUrl appends "api/" and the relative path to it.
     */
    public static final String BASE_URL;
    public static final String IMAGE_URL;

    static {
        // Resolved once when the class is first loaded, so AppUtil.appContext has to be set before
        // any use of this class.
        BASE_URL = AppUtil.appContext.getResources().getString(R.string.server_url_enc_live);
        IMAGE_URL = AppUtil.appContext.getResources().getString(R.string.server_url_image);
    }

    /**
     * Last HTTP status recorded by the two JSON handler branches; it is shared by all requests, so
     * with overlapping calls it holds whichever finished last, and the string-body failure branch
     * leaves it unchanged.
     */
    public static int returnStatusCode = 0;
    /**
     * One client for all requests, so the timeouts and Authorization header set in request, and
     * the settings from ApiService.getInstance, apply to every later call.
     */
    public static AsyncHttpClient client = new AsyncHttpClient();
    public static Gson gson = new Gson();
    /**
     * Receives the outcome of one request; request passes the parsed object through the raw type,
     * so T is only checked on the caller's side.
     */
    public static abstract class ResponseCallback<T> {
        /**
         * Each callback has its own helper, so the show and hide calls for one request reach the
         * same instance.
         */
        public ProgressHelper progress = new ProgressHelper();
        /**
         * Without a context, showProgress does nothing.
         */
        public ResponseCallback() {
        }

        public ResponseCallback(Context ctx) {
            this.context = ctx;
        }

        public Context context;

        /**
         * hasData is true only for HTTP 200 with a parsed responseMsgCode of 200 or 0; response is
         * null when the reply had no JSON object or the call threw.
         */
        public abstract void onResult(boolean hasData, T response);

        /**
         * Acts only for an Activity that is not finishing, so no dialog is shown over a closing
         * screen; other contexts only log. Passing false hides the progress again.
         */
        public void showProgress(boolean show) {
            if (context != null) {
                if (context instanceof Activity) {
                    Log.d("=========11", "show progress working");
                    if (!((Activity) context).isFinishing()) {
                        progress.show(context, show);
                    }
                } else {
                    Log.d("=========22", "show progress NOTNOTNOT working");
                }
            }
        }
    }

    /**
     * Holds the six arguments of one request call in public fields.
     */
    public static class RequestTask {
        private int flags = 0;

        /**
         * jsonBody comes before requestParams here, the reverse of the order request uses.
         */
        public RequestTask(HttpMethod method, String url, JSONObject jsonBody, RequestParams requestParams, ResponseCallback callback, Class responseType) {
            this.method = method;
            this.url = url;
            this.jsonBody = jsonBody;
            this.params = requestParams;
            this.callback = callback;
            this.responseType = responseType;
        }

        public HttpMethod method;
        public String url;
        public RequestParams params;
        public JSONObject jsonBody;
        public ResponseCallback callback;
        public Class responseType;
    }

    /**
     * Makes BASE_URL end in a slash through UrlUtils.ensureSlash, then adds "api/" and the path,
     * so "captcha" becomes the base plus "/api/captcha"; relativeUrl may carry its own query
     * string.
     */
    public static String getAbsoluteUrl(String relativeUrl) {
        return UrlUtils.ensureSlash(BASE_URL) + "api/" + relativeUrl;
    }

    public static int getReturnStatusCode() {
        return returnStatusCode;
    }


    /**
     * Passes an empty RequestParams, so a call without a body takes the params branch in request.
     */
    public static void request(HttpMethod method, String url, ResponseCallback callback, Class responseType) {
        request(method, url, new RequestParams(), callback, responseType);
    }

    /**
     * Returns a new params set holding only type=android.
     */
    public RequestParams getBaseParams() {
        RequestParams params = new RequestParams();
        params.put("type", "android");
        return params;
    }

    /**
     * A null JSON body leaves params to drive the request.
     */
    public static void request(HttpMethod method, String url, RequestParams params, final ResponseCallback callback, final Class responseType) {
        request(method, url, params, null, callback, responseType);
    }


    /**
     * Null params make request take the JSON branch.
     */
    public static void request(HttpMethod method, String url, JSONObject jsonBody, final ResponseCallback callback, Class responseType) {
        request(method, url, null, jsonBody, callback, responseType);
    }

    /**
     * Params win when both params and jsonBody are given; jsonBody is then ignored.
     */
    public static void request(HttpMethod method, String url, RequestParams params, JSONObject jsonBody, final ResponseCallback callback, final Class responseType) {
        RequestTask task = new RequestTask(method, url, jsonBody, params, callback, responseType);

        // Progress is shown before sending; every handler branch and the catch hide it again.
        if (callback != null) {
            callback.showProgress(true);
        }

        JsonHttpResponseHandler jsonResponseHandler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                returnStatusCode = statusCode;
                if (callback != null) {
                    callback.showProgress(false);
                }

                if (callback != null) {
                    if (response != null) {
                        // The cast means responseType has to be AccountResponse or a subclass.
                        // Example: status 200 with responseMsgCode 0 gives hasData true; status
                        // 200 with responseMsgCode 500 gives false, but the parsed object is still
                        // passed.
                        AccountResponse apiResponse = (AccountResponse) gson.fromJson(response.toString(), responseType);
                        callback.onResult(200 == statusCode && (200 == apiResponse.responseMsgCode || apiResponse.responseMsgCode == 0), apiResponse);
                    } else {
                        callback.onResult(false, null);
                    }
                }
            }

            @Override
            public void onFailure(final int statusCode, final Header[] headers, final Throwable error, final JSONObject response) {
                returnStatusCode = statusCode;
                if (callback != null) {
                    callback.showProgress(false);
                }
                if (callback != null) {
                    if (response != null) {
                        AccountResponse apiResponse = (AccountResponse) gson.fromJson(response.toString(), responseType);
                        callback.onResult(false, apiResponse);
                    } else {
                        callback.onResult(false, null);
                    }
                }
            }

            @Override
            public void onFailure(final int statusCode, final Header[] headers, String res, Throwable t) {
                if (callback != null) {
                    callback.showProgress(false);
                }
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }
        };

        // Each call resets both timeouts to 10000 ms on the shared client, replacing the 30000 ms
        // from ApiService.getInstance for this and later requests.
        client.setResponseTimeout(10000);
        client.setConnectTimeout(10000);
        // Set on every call from the stored token, so a new token is sent from the next request
        // on.
        client.addHeader("Authorization", "bearer " + AppUtil.prefs.getToken());

        try {

            if (params != null) {
                switch (method) {
                    case GET:
                        client.get(getAbsoluteUrl(url), params, jsonResponseHandler);
                        break;
                    case POST:
                        client.post(getAbsoluteUrl(url), params, jsonResponseHandler);
                        break;
                    case PUT:
                        client.put(getAbsoluteUrl(url), params, jsonResponseHandler);
                        break;
                    case DELETE:
                        client.delete(getAbsoluteUrl(url), params, jsonResponseHandler);
                        break;
                }
            } else if (jsonBody != null) {
                // The JSON is sent as a UTF-8 entity typed application/json; the entity overloads
                // let GET and DELETE carry a body as well.
                StringEntity entity = new StringEntity(jsonBody.toString(), "utf-8");

                switch (method) {
                    case GET:
                        client.get(AppUtil.appContext, getAbsoluteUrl(url), entity, "application/json", jsonResponseHandler);
                        break;
                    case POST:
                        client.post(AppUtil.appContext, getAbsoluteUrl(url), entity, "application/json", jsonResponseHandler);
                        break;
                    case PUT:
                        client.put(AppUtil.appContext, getAbsoluteUrl(url), entity, "application/json", jsonResponseHandler);
                        break;
                    case DELETE:
                        client.delete(AppUtil.appContext, getAbsoluteUrl(url), entity, "application/json", jsonResponseHandler);
                        break;
                }
            }
        } catch (Exception ex) {
            // Reports errors from building the entity or starting the call as a failure with no
            // response.
            ex.printStackTrace();
            if (callback != null) {
                callback.showProgress(false);
                callback.onResult(false, null);
            }
        }
    }

}
