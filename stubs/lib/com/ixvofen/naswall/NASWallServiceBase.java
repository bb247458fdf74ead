// Stand-in for the NAS Wall offerwall SDK (not served by any registry): the base of the in-tree
// NASWallBatService, with its running flag and timer. The stand-in has no ads to refresh, so the
// timer runs no task.
package com.ixvofen.naswall;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;

public abstract class NASWallServiceBase extends Service {
    protected Timer timer;
    private boolean running;

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void startTimer() {
        if (timer == null) {
            timer = new Timer("NASWallService", true);
        }
    }

    public void cleanUp() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
