/*
 * Runs a task that asks a subclass for a result, turns it into a JSON POST body and sends it
 * through the inherited request path. run calls getResult first, and a null result goes to
 * onNoData with nothing sent. Otherwise buildPayload adds the result string and an optional
 * parameter map to the base identifier fields. The response callback sends failures to handleError
 * and successes to onSuccess.
 */
package app.task;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

import callback.Callbacks;
import result.TaskResult;
import settings.Settings;

public abstract class JsonPostTask extends NetworkTask {
    protected JsonPostTask(String taskName, com.applovin.impl.sdk.SdkInstance sdk) {
        super(taskName, sdk);
    }

    protected abstract TaskResult getResult();

    protected abstract void onSuccess(JSONObject payload);

    protected abstract void onNoData();

    @Override
    protected int getTimeout() {
        return sdk.B(Settings.JSON_POST_TIMEOUT);
    }

    private JSONObject buildPayload(TaskResult taskResult) {
        JSONObject payload = buildBaseParams();
        JsonUtils.putString(payload, "result", taskResult.getResult());

        Map<String, String> params = taskResult.getParameters();
        // A null parameter map leaves the params key out of the payload entirely, so no empty
        // object is sent in its place.
        if (params != null) {
            JsonUtils.putJSONObject(payload, "params", new JSONObject(params));
        }

        return payload;
    }

    @Override
    public void run() {
        TaskResult result = getResult();
        if (result != null) {
            JSONObject payload = buildPayload(result);
            sendRequest(payload, new Callbacks.ResponseCallback<JSONObject>() {
                @Override
                public void onFailure(int statusCode, String message) {
                    handleError(statusCode);
                }

                @Override
                public void onResponse(JSONObject response, int statusCode) {
                    onSuccess(response);
                }
            });
        } else {
            onNoData();
        }
    }
}
