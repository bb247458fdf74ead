/*
 * Keeps two static listener slots that start as do-nothing implementations, so callers can invoke
 * them without a null check until real ones are assigned.
 */
package com.chat.ychat.util;

public class DefaultListeners {
    public static CountListener countListener;
    public static CodeListener codeListener;
    public interface CountListener{
        void onCount(int count);
    }
    public interface CodeListener {
        void onCode(String code);
        void onDone();
    }

    public static void initCountListener() {
        countListener = new CountListener() {
            @Override
            public void onCount(int count) {

            }
        };
    }

    public static void initCodeListener() {
        codeListener = new CodeListener() {
            @Override
            public void onCode(String code) {

            }

            @Override
            public void onDone() {

            }
        };
    }

    static{
        // Runs once at class load, so both slots are filled before outside code can read them.
        DefaultListeners.initCountListener();
        DefaultListeners.initCodeListener();
    }
}
