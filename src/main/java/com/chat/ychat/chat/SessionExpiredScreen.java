package com.chat.ychat.chat;

import com.chat.ychat.R;

import base.BaseActivity;

/**
 * The sign-in screen: opened after the terms consent, on an expired session and after the account
 * is deleted.
 */
public class SessionExpiredScreen extends BaseActivity {

    @Override
    public void init() {
        setContentView(R.layout.activity_session_expired);
    }
}
