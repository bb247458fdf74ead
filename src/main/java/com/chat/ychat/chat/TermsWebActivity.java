package com.chat.ychat.chat;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;

import app.binding.WebPageBinding;

import base.BaseActivity;

/**
 * Loads a terms page into a WebView. The URL comes from string resources and is selected by the
 * key extra.
 */
public class TermsWebActivity extends BaseActivity {

  private WebPageBinding binding;

  @Override
  public void init() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_terms);
    binding.setModel(this);
  }

  @Override
  public void loadContent() {
    String key = getExtraString();
    // Keys are uppercase and matched exactly. An unknown key leaves both the title and the page
    // blank.
    switch (key) {
      case "TERMS_SERVICE": {
        binding.titleText.setText(R.string.terms_service);
        String loadUrl = getString(R.string.terms_service_url);
        binding.webView.loadUrl(loadUrl);
        break;
      }
      case "TERMS_PERSONAL": {
        binding.titleText.setText(R.string.terms_personal);
        String loadUrl = getString(R.string.terms_personal_url);
        binding.webView.loadUrl(loadUrl);
        break;
      }
      case "TERMS_PRIVATE": {
        binding.titleText.setText(R.string.terms_privacy);
        String loadUrl = getString(R.string.terms_privacy_url);
        binding.webView.loadUrl(loadUrl);
        break;
      }
      case "TERMS_LOCATION": {
        binding.titleText.setText(R.string.terms_location);
        String loadUrl = getString(R.string.terms_location_url);
        binding.webView.loadUrl(loadUrl);
        break;
      }
    }
  }

  @Override
  public void onViewClick(int key) {
    // Every click closes the screen, whichever view sent it.
    finish();
  }
}
