package com.chat.ychat.util;

import android.widget.Toast;

public class ViewUtils {
    public static void showToast(String message) {
        // Uses the application context, so no activity is needed. It must run on a thread that has
        // a Looper.
        Toast.makeText(AppUtil.appContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastResource(int resId) {
        showToast(AppUtil.appContext.getString(resId));
    }
}
