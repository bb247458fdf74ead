// Stand-in for the LiteQ SDK's front door (not served by any registry): it sets the in-tree
// LiteQWorker going through WorkManager, and the worker keeps the restart alarm for LiteQReceiver.
package com.syvora.liteq.main;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.syvora.liteq.LiteQWorker;

public class LiteQManager {
    public static void initLiteQ(Context context, String key) {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(LiteQWorker.class));
    }
}
