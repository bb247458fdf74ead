package com.chat.ychat.chat;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;

import app.binding.AbstractWebBinding;
import base.BaseActivity;

/**
 * Loads the URL it is given as its extra; the back icon closes it.
 */
public class WebViewActivity extends BaseActivity {
    private AbstractWebBinding binding;

    @Override
    public void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        binding.setViewModel(this);
    }

    @Override
    public void loadContent() {
        binding.webView.loadUrl(getExtraString());
    }

    @Override
    public void onViewClick(int id) {
        // Every click routed here closes the screen, whichever view sent it.
        finish();
    }
}
