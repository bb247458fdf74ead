// Stand-in for the AppLovin ad SDK (not served by any registry): a network request and its
// builder, with the members the app.task pieces call.
package com.applovin.impl.sdk.network;

import java.util.Map;

import org.json.JSONObject;

import com.applovin.impl.sdk.SdkInstance;

public class NetworkRequest {
    private final String url;
    private final String backupUrl;
    private final Map<String, String> parameters;
    private final String method;
    private final JSONObject body;
    private final Object emptyResponse;
    private final int timeoutMillis;

    private NetworkRequest(Builder builder) {
        this.url = builder.url;
        this.backupUrl = builder.backupUrl;
        this.parameters = builder.parameters;
        this.method = builder.method;
        this.body = builder.body;
        this.emptyResponse = builder.emptyResponse;
        this.timeoutMillis = builder.timeoutMillis;
    }

    public static Builder a(SdkInstance sdk) {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public String getMethod() {
        return method;
    }

    public JSONObject getBody() {
        return body;
    }

    /** What a response with no body stands for. */
    public Object getEmptyResponse() {
        return emptyResponse;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public static class Builder {
        private String url;
        private String backupUrl;
        private Map<String, String> parameters;
        private String method;
        private JSONObject body;
        private boolean flag;
        private Object emptyResponse;
        private int timeoutMillis;

        /** Primary URL. */
        public Builder c(String url) {
            this.url = url;
            return this;
        }

        /** Backup URL, tried when the primary fails. */
        public Builder m(String backupUrl) {
            this.backupUrl = backupUrl;
            return this;
        }

        /** Query parameters. */
        public Builder d(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        /** HTTP method. */
        public Builder i(String method) {
            this.method = method;
            return this;
        }

        /** JSON body. */
        public Builder e(JSONObject body) {
            this.body = body;
            return this;
        }

        /** The request flag that the POST_REQUEST_FLAG setting gives; kept with the request. */
        public Builder o(boolean flag) {
            this.flag = flag;
            return this;
        }

        /** Response used when the server answers with no body. */
        public Builder b(Object emptyResponse) {
            this.emptyResponse = emptyResponse;
            return this;
        }

        /** Timeout in milliseconds. */
        public Builder a(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        /** Builds the request. */
        public NetworkRequest g() {
            return new NetworkRequest(this);
        }
    }
}
