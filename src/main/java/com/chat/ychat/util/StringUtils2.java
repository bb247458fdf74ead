package com.chat.ychat.util;

public class StringUtils2 {
    /** The URL with exactly one trailing "/". */
    public static String ensureSlash(String url) {
        return url.replaceAll("/+$", "") + "/";
    }
}
