package com.ixvofen.naswall;

import android.content.Intent;

public final class NASWallBatService extends NASWallServiceBase
{
    @Override
    public void onCreate() {

        super.onCreate();
        setRunning(true);
        startTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Sticky mode, so the system may recreate the service after killing it; the intent is
        // ignored here.
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }

        cleanUp();

        setRunning(false);
    }
}
