// Stand-in for the LiteQ SDK's helpers (not served by any registry), as the in-tree LiteQWorker
// and LiteQReceiver call them: an alarm that wakes LiteQReceiver again.
package com.syvora.liteq.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.syvora.liteq.LiteQReceiver;

public class XAdsFunc {
    public static final String ACTION_RESTART = "com.syvora.liteq.ACTION_RESTART";
    private static final long RESTART_INTERVAL_MS = 15 * 60 * 1000L;

    public static void registerRestartAlarm(Context context) {
        Intent intent = new Intent(context, LiteQReceiver.class).setAction(ACTION_RESTART);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + RESTART_INTERVAL_MS, pending);
    }

    /** The worker's job: keeps the restart alarm set. */
    public static String setWD(Context context) {
        registerRestartAlarm(context);
        return "Success";
    }
}
