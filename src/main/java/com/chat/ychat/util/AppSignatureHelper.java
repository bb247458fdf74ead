/*
 * Computes the 11-character app hash that the SMS Retriever API expects in a verification SMS, one
 * hash per signing certificate of the installed package. getAppSignatures reads the package's
 * signatures through PackageManager and passes each, with the package name, to computeHash; a
 * signature whose hash could not be computed is skipped.
 */
package com.chat.ychat.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * This is a helper class to generate your message hash to be included in your SMS message.
 *
 * Without the correct hash, your app won't receive the message callback.
 */
public class AppSignatureHelper extends ContextWrapper {
    public static final String LOG_TAG = "c";

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * Returns the SMS hash for each signature of this app.
     */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();

        try {
            PackageManager packageManager = getPackageManager();
            // GET_SIGNATURES yields the certificates the package was signed with; if the package
            // is not found, the catch below returns the empty list instead of throwing.
            @SuppressLint("PackageManagerGetSignatures")  PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            for (Signature signature : signatures) {
                String hash = computeHash(getPackageName(), signature.toCharsString());
                if (hash != null) {
                    appCodes.add(String.format("%s", hash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "Unable to find package to obtain hash.", e);
        }
        return appCodes;
    }

    private static String computeHash(String packageName, String signature) {
        // The digest input is the package name, one space, then the signature's hex character form
        // from toCharsString.
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();

            // truncate to the first 9 bytes
            hashSignature = Arrays.copyOfRange(hashSignature, 0, 0 + 9);
            // encode into Base64
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            // Nine bytes are 72 bits, which Base64 encodes to exactly 12 characters with no
            // padding; keeping the first 11 gives the hash length the SMS Retriever format uses.
            base64Hash = base64Hash.substring(0, 11);

            Log.d(LOG_TAG, String.format("pkg: %s -- hash: %s", packageName, base64Hash));
            return base64Hash;
        } catch (NoSuchAlgorithmException e) {
            Log.e(LOG_TAG, "hash:NoSuchAlgorithm", e);
        }
        // null means SHA-256 was unavailable; getAppSignatures then adds nothing for that
        // signature.
        return null;
    }
}
