package com.syvora.liteq;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.syvora.liteq.utils.XAdsFunc;

/**
 * Runs setWD on a WorkManager background thread.
 */
public class LiteQWorker extends Worker {
    private Context mContext;

    public LiteQWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            if (mContext != null) {
                String result = XAdsFunc.setWD(mContext);
                // Only the exact string "Success" counts; any other result or an exception reports
                // failure, not retry.
                if (result.equals("Success")) {
                    return Result.success();
                }
            }
        } catch (Exception ignored) {

        }
        return Result.failure();
    }
}
