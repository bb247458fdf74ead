package com.chat.ychat.model;

/**
 * The base of every reply: ApiClient reads responseMsgCode (200 or 0 is success).
 */
public class AccountResponse {
    /**
     * Subclasses add their own fields; this code is the one field every reply shares.
     */
    public int responseMsgCode;
}
