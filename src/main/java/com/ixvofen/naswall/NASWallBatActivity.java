package com.ixvofen.naswall;

import android.app.Activity;
import android.os.Bundle;

/**
 * Forwards lifecycle events to the helper, which holds the behaviour.
 */
public final class NASWallBatActivity extends Activity
{
    public NASWallActivityHelper helper = new NASWallActivityHelper(this);

    @Override
    public void finish()
    {
        helper.onFinish();

        super.finish();
    }

    @Override
    public void onBackPressed() {

        // super is not called, so the default finish on back press is skipped and only the helper
        // reacts.
        helper.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        helper.onCreate();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        helper.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();

        helper.onPause();
    }

    @Override
    public void onRestart() {

        super.onRestart();
    }

    @Override
    public void onResume() {

        super.onResume();

        helper.onResume();

    }

    @Override
    public void onStart() {

        super.onStart();
    }
}
