package com.chat.ychat.chat;

import com.chat.ychat.R;

import base.BaseActivity;

/**
 * What a blocked user sees; its callers clear the session and start it in a new task.
 */
public class PenaltyScreen extends BaseActivity {

    @Override
    public void init() {
        // Only the layout is set here; this screen wires no click handling.
        setContentView(R.layout.activity_penalty);
    }
}
