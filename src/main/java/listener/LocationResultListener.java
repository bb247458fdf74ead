package listener;

import android.location.Location;

/**
 * The result of a location request: whether it worked, and the location.
 */
public interface LocationResultListener {
    /**
     * Both outcomes arrive here, so check success before using location.
     */
    void onResult(boolean success, Location location);
}
