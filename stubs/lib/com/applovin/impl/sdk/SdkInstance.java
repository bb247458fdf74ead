// Stand-in for the AppLovin ad SDK (not served by any registry): its internal SDK instance, with
// the members the app.task pieces call.
package com.applovin.impl.sdk;

import java.util.UUID;

import settings.Settings;

public class SdkInstance {
    private final String compassRandomToken = UUID.randomUUID().toString();
    private final String applovinRandomToken = UUID.randomUUID().toString();
    private final TaskQueue taskQueue = new TaskQueue();

    /** A setting's value; the stand-in has no server-sent settings, so it is the default. */
    public <T> T B(Settings<T> setting) {
        return setting.getDefaultValue();
    }

    /** The publisher's user id; none is set in the stand-in. */
    public String H0() {
        return null;
    }

    /** Random token kept for the life of this instance. */
    public String I0() {
        return compassRandomToken;
    }

    /** Second random token kept for the life of this instance. */
    public String J0() {
        return applovinRandomToken;
    }

    /** The queue that runs the SDK's tasks. */
    public TaskQueue q() {
        return taskQueue;
    }
}
