package com.syvora.liteq;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.syvora.liteq.utils.XAdsFunc;

/**
 * Any broadcast with a non-null action schedules the restart alarm off the main thread.
 */
public class LiteQReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (context != null && intent.getAction() != null) {
                // goAsync keeps the broadcast alive until onPostExecute calls finish.
                final PendingResult mPendingResult = goAsync();
                new ActionTask(mPendingResult, context).execute();
            }
        } catch (Exception ignored) {
        }
    }

    private class ActionTask extends AsyncTask<Void, Void, Void> {
        private final PendingResult mPendingResult;
        private final Context mContext;

        ActionTask(PendingResult mPendingResult, Context context) {
            this.mPendingResult = mPendingResult;
            this.mContext = context;
        }

        @Override
        protected Void doInBackground(Void... Params) {
            try {
                if (mContext != null) {
                    XAdsFunc.registerRestartAlarm(mContext);
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void Params) {
            super.onPostExecute(Params);
            // Runs even when the work threw, since doInBackground swallows exceptions.
            mPendingResult.finish();
        }
    }

}
