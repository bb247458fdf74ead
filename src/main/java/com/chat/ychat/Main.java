/*
 * Application entry point that fills AppUtil's shared context, API service and preferences before
 * any activity uses them, initializes two SDKs, and passes system memory signals on to Glide's
 * memory cache.
 */
package com.chat.ychat;

import androidx.multidex.MultiDexApplication;

import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.chat.ychat.api.ApiService;
import com.chat.ychat.util.AppUtil;
import com.syvora.liteq.main.LiteQManager;

import data.Preferences;

import logging.Logger;

public class Main extends MultiDexApplication {

    @Override
    public void onCreate() {

        super.onCreate();
        // These statics are set in onCreate(), which runs before any activity is created.
        AppUtil.appContext = getApplicationContext();
        AppUtil.apiService = ApiService.getInstance();
        AppUtil.prefs = Preferences.getInstance();

        AppLovinSdk.initializeSdk(this);

        LiteQManager.initLiteQ(this, "YOUR_LITEQ_APP_KEY");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Logger.log(
                "onLowMemory"
        );

        // 메모리 캐시 비우기

        Glide.get(this).clearMemory();

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        Logger.log(
                "onTrimMemory"
        );

        // level에 따라 메모리 캐시 정리

        Glide.get(this).trimMemory(level);

    }

}
