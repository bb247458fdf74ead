// Stand-in for the NAS Wall offerwall SDK (not served by any registry): the front door that
// AdManager calls. It opens the in-tree NASWallBatActivity and keeps the user's points, which
// start at 0 and grow only through the test hook addUserPoint; purchaseItem spends them.
package com.ixvofen.naswall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class NASWall {
    /** The callers name the type only, no constant. */
    public enum SEX {
    }

    public interface OnCloseListener {
        void OnClose();
    }

    public interface OnUserPointListener {
        void OnSuccess(String userId, int point, String result);

        void OnError(String userId, int error);
    }

    public interface OnPurchaseItemListener {
        void OnSuccess(String userId, String itemId, int purchase, int point, String result);

        void OnError(String userId, String itemId, int purchase, int error);

        void OnNotEnoughPoint(String userId, String itemId, int purchase);
    }

    private static String userId;
    private static int userPoint;
    private static OnCloseListener closeListener;

    public static void init(Activity activity, boolean testMode, String id) {
        userId = id;
    }

    public static void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public static void open(Activity activity, String id) {
        userId = id;
        activity.startActivity(new Intent(activity, NASWallBatActivity.class));
    }

    public static void getUserPoint(Context context, OnUserPointListener listener) {
        listener.OnSuccess(userId, userPoint, "");
    }

    public static void purchaseItem(Context context, String itemId, int purchase, OnPurchaseItemListener listener) {
        if (purchase > userPoint) {
            listener.OnNotEnoughPoint(userId, itemId, purchase);
            return;
        }
        userPoint -= purchase;
        listener.OnSuccess(userId, itemId, purchase, userPoint, "");
    }

    /** Test hook: adds points to the user's balance. The app never calls it. */
    public static void addUserPoint(int point) {
        userPoint += point;
    }

    static int userPoint() {
        return userPoint;
    }

    static void closed() {
        if (closeListener != null) {
            closeListener.OnClose();
        }
    }
}
