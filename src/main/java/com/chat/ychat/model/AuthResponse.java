package com.chat.ychat.model;

public class AuthResponse extends AccountResponse {
    public UserProfile userProfile;
    public String token;

    public static class UserProfile {
        public boolean isBlock;
    }
}
