/*
 * Loads one terms page into a web view by key. The string extra selects a title resource and a URL
 * string resource, and a click on any view closes the screen.
 */
package com.chat.ychat.chat;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;

import app.binding.WebPageBinding;

import base.BaseActivity;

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
    // A key that matches no case changes neither the title nor the web view. ManualActivity sends
    // TERMS_PRIVATE and TERMS_PERSONAL.
    switch (key) {
      case "TERMS_SERVICE": {
        binding.titleText.setText(R.string.terms_service);
        binding.webView.loadUrl(getString(R.string.terms_service_url));
        break;
      }
      case "TERMS_PERSONAL": {
        binding.titleText.setText(R.string.terms_personal);
        binding.webView.loadUrl(getString(R.string.terms_personal_url));
        break;
      }
      case "TERMS_PRIVATE": {
        binding.titleText.setText(R.string.terms_privacy);
        binding.webView.loadUrl(getString(R.string.terms_privacy_url));
        break;
      }
      case "TERMS_LOCATION": {
        binding.titleText.setText(R.string.terms_location);
        binding.webView.loadUrl(getString(R.string.terms_location_url));
        break;
      }
    }
  }

  @Override
  public void onViewClick(int key) {
    // The id is ignored, so every click closes the screen, whether it comes from back or from any
    // other view.
    finish();
  }
}
