package com.chat.ychat.model;

public class TalkResponse extends AccountResponse {
    public int afterPoint;

    @Override
    public String toString() {
        // Only the code and afterPoint are printed.
        return "TalkResponse{responseMsgCode=" + responseMsgCode + ", afterPoint=" + afterPoint + "}";
    }
}
