package com.chat.ychat.util;

public class UrlUtils {
    /** The URL with exactly one trailing "/". */
    public static String ensureSlash(String url) {
        // All trailing slashes go before one is added, so "a//" gives "a/". A null url throws.
        return url.replaceAll("/+$", "") + "/";
    }
}
