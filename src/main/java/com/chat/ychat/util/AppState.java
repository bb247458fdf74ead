/*
 * Keeps the current room as one shared static string, empty until something sets it.
 */
package com.chat.ychat.util;

public class AppState {
    public static String currentRoom = "";
}
