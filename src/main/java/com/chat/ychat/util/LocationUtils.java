package com.chat.ychat.util;

import android.app.Activity;
import android.location.Location;

import listener.LocationResultListener;

/**
 * The user's location through LocationHelper, the last one known, and distances.
 */
public class LocationUtils {
    private static LocationHelper helper;

    /** Asks LocationHelper for the location; the listener hears the first result. */
    public static void startLocationTracking(LocationResultListener listener, Activity activity) {
        // Each call replaces the helper, and getLastLocation reads only the newest one.
        helper = new LocationHelper().start(activity, listener, false);
    }

    /** The last location LocationHelper found, else the last one saved, else null. */
    public static Location getLastLocation() {
        // A location found in this run wins over the saved one.
        if (helper != null && helper.location != null) return helper.location;
        if (!AppUtil.prefs.hasLocation()) return null;
        // The provider name "saved" marks a location that was rebuilt from preferences.
        Location location = new Location("saved");
        location.setLatitude(AppUtil.prefs.getLatitude());
        location.setLongitude(AppUtil.prefs.getLongitude());
        return location;
    }

    /** The distance between two points as shown, e.g. "350m" or "2.4km". */
    public static String getDistanceText(double lat1, double lng1, double lat2, double lng2) {
        float[] meters = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, meters);
        // distanceBetween writes the meters into meters[0]. Below 1000 the value is rounded to
        // whole meters, and from 1000 on it is shown as km with one decimal in the default locale.
        return meters[0] < 1000 ? Math.round(meters[0]) + "m" : String.format("%.1fkm", meters[0] / 1000);
    }
}
