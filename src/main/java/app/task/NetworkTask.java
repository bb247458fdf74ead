/*
 * Base for tasks that POST a JSON body to an endpoint the subclass names. sendRequest builds the
 * request from that endpoint, its backup URL, shared query parameters, the payload and the
 * subclass timeout. It wraps the request in a PostRequest that forwards both outcomes to the
 * caller's callback, then passes it to sdk.q().f with retry settings attached. buildBaseParams
 * gives subclasses a starting payload of optional identifiers, and populateParams then adds the
 * task's own fields.
 */
package app.task;

import com.applovin.impl.sdk.network.NetworkRequest;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

import callback.Callbacks;
import request.RequestUtils;
import settings.Settings;

public abstract class NetworkTask extends BaseTask {
    protected NetworkTask(String taskName, com.applovin.impl.sdk.SdkInstance sdk) {
        super(taskName, sdk);
    }

    protected abstract String getEndpoint();

    protected abstract int getTimeout();

    protected abstract void populateParams(JSONObject payload);

    protected void handleError(int statusCode) {
        RequestUtils.handleErrorCode(statusCode, sdk);
    }

    void sendRequest(JSONObject payload, Callbacks.ResponseCallback<JSONObject> callback) {
        final NetworkRequest request = NetworkRequest.a(sdk)
                .c(RequestUtils.buildUrl(getEndpoint(), sdk))
                .m(RequestUtils.buildBackupUrl(getEndpoint(), sdk))
                .d(RequestUtils.buildParameters(sdk))
                .i("POST")
                .e(payload)
                .o(sdk.B(Settings.POST_REQUEST_FLAG))
                .b(new JSONObject())
                .a(getTimeout())
                .g();

        final PostRequest<JSONObject> postRequest = new PostRequest<JSONObject>(request, sdk) {
            @Override
            public void onFailure(int statusCode, String message) {
                callback.onFailure(statusCode, message);
            }

            @Override
            public void onResponse(JSONObject response, int statusCode) {
                callback.onResponse(response, statusCode);
            }
        };

        // Retry attempts and delay are given as setting keys rather than fixed numbers, and both
        // are set before the request is passed on.
        postRequest.setRetryAttemptsSetting(Settings.POST_RETRY_ATTEMPTS);
        postRequest.setRetryDelaySetting(Settings.POST_RETRY_DELAY);
        sdk.q().f(postRequest);
    }

    protected JSONObject buildBaseParams() {
        JSONObject payload = new JSONObject();

        // Each identifier is only included when its setting is enabled
        String cuid = sdk.H0();
        // The cuid must also be a valid string. The two random tokens below are written whenever
        // their setting is on, with no such check.
        if (sdk.B(Settings.INCLUDE_CUID) && StringUtils.isValidString(cuid)) {
            JsonUtils.putString(payload, "cuid", cuid);
        }

        if (sdk.B(Settings.INCLUDE_COMPASS_RANDOM_TOKEN)) {
            JsonUtils.putString(payload, "compass_random_token", sdk.I0());
        }

        if (sdk.B(Settings.INCLUDE_APPLOVIN_RANDOM_TOKEN)) {
            JsonUtils.putString(payload, "applovin_random_token", sdk.J0());
        }

        // populateParams runs after the identifiers, so subclass fields go into a payload that
        // already holds whichever of them were enabled.
        populateParams(payload);
        return payload;
    }
}
