package com.chat.ychat.model;

public class AuthResponse extends AccountResponse {
    public UserProfile userProfile;
    public String token;

    public static class UserProfile {
        public String uid;
        public String nickname;
        public int gender;
        public int age;
        public int point;
        /**
         * When true, sign-in saves neither the profile nor the token.
         */
        public boolean isBlock;
    }
}
