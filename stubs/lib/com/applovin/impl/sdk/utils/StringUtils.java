// Stand-in for the AppLovin ad SDK (not served by any registry): its string helpers, as app.task
// calls them.
package com.applovin.impl.sdk.utils;

public class StringUtils {
    public static boolean isValidString(String value) {
        return value != null && !value.isEmpty();
    }
}
