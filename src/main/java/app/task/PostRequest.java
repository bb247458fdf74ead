package app.task;

import com.applovin.impl.sdk.network.NetworkRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

import callback.Callbacks;
import settings.Settings;

/**
 * Sends one request and answers through its own callbacks. A failure is retried on the backup URL
 * as many times as the retry setting allows, waiting the retry delay between attempts.
 */
public abstract class PostRequest<T> extends BaseTask implements Callbacks.ResponseCallback<T> {
    private final NetworkRequest request;
    private Settings<Integer> retryAttemptsSetting;
    private Settings<Integer> retryDelaySetting;

    protected PostRequest(NetworkRequest request, com.applovin.impl.sdk.SdkInstance sdk) {
        super("PostRequest", sdk);
        this.request = request;
    }

    public void setRetryAttemptsSetting(Settings<Integer> setting) {
        this.retryAttemptsSetting = setting;
    }

    public void setRetryDelaySetting(Settings<Integer> setting) {
        this.retryDelaySetting = setting;
    }

    @Override
    public void run() {
        // A missing retry setting means one attempt only. Otherwise the attempts total the setting
        // plus one, so a setting of 2 allows three.
        int attemptsLeft = retryAttemptsSetting != null ? sdk.B(retryAttemptsSetting) : 0;
        String url = request.getUrl();
        while (true) {
            // Stays -1 when the connection fails before a status is read, so onFailure then
            // receives -1.
            int statusCode = -1;
            String message;
            try {
                HttpURLConnection connection = open(url);
                statusCode = connection.getResponseCode();
                // A status of 400 or more has its body on the error stream, which may be null.
                // read turns that into "".
                String body = read(statusCode < 400 ? connection.getInputStream() : connection.getErrorStream());
                connection.disconnect();
                // Only 2xx counts as success. A 3xx is retried or passed to onFailure like an
                // error.
                if (statusCode >= 200 && statusCode < 300) {
                    onResponse(parse(body), statusCode);
                    return;
                }
                message = body;
            } catch (Exception e) {
                message = String.valueOf(e.getMessage());
            }
            // Compared before the decrement, so with 0 left the failure is reported without
            // another attempt.
            if (attemptsLeft-- <= 0) {
                onFailure(statusCode, message);
                return;
            }
            // Once switched, every later retry stays on the backup URL.
            if (request.getBackupUrl() != null) {
                url = request.getBackupUrl();
            }
            try {
                Thread.sleep(retryDelaySetting != null ? sdk.B(retryDelaySetting) : 0);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the last status and message are reported
                // instead of retrying.
                Thread.currentThread().interrupt();
                onFailure(statusCode, message);
                return;
            }
        }
    }

    private HttpURLConnection open(String url) throws Exception {
        StringBuilder query = new StringBuilder();
        Map<String, String> parameters = request.getParameters();
        if (parameters != null) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                // The first parameter gets '?' and the rest '&', with keys and values
                // form-encoded. {q: "a b"} gives "?q=a+b".
                query.append(query.length() == 0 ? '?' : '&')
                        .append(java.net.URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(java.net.URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
        connection.setRequestMethod(request.getMethod());
        connection.setConnectTimeout(request.getTimeoutMillis());
        connection.setReadTimeout(request.getTimeoutMillis());
        JSONObject body = request.getBody();
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    private static String read(InputStream in) throws Exception {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            // Decoding after all chunks are joined keeps a UTF-8 character that was split across
            // two 4096-byte reads intact.
            return bytes.toString("UTF-8");
        }
    }

    /**
     * An empty body gives the request's empty response; a JSON empty response means the body is
     * parsed as JSON, anything else is passed on as text.
     */
    @SuppressWarnings("unchecked")
    private T parse(String body) throws Exception {
        Object empty = request.getEmptyResponse();
        if (body.isEmpty()) {
            return (T) empty;
        }
        return (T) (empty instanceof JSONObject ? new JSONObject(body) : body);
    }
}
