/*
 * Entry screen that hides the system bars, shows the intro layout, then forwards the user once the
 * base activity reports readiness. The user goes to the terms-agreement screen when prefs hold no
 * stored agreement, and to SessionExpiredScreen otherwise. Both routes finish this activity, so it
 * does not stay on the back stack.
 */
package com.chat.ychat.chat;

import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;

import app.binding.ButtonImageBinding;

import base.BaseActivity;

public class Activity_Intro extends BaseActivity {
    private ButtonImageBinding binding;

    @Override
    public void init() {
        context = this;

        View decorView = getWindow().getDecorView();
        // Immersive fullscreen: the layout extends behind the hidden status and navigation bars,
        // and LAYOUT_STABLE keeps insets fixed while the bars come and go.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );

        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        binding.setClickHandler(this);
    }

    @Override
    public void onViewClick(int id) {

    }

    @Override
    public void onReady() {
		if (!AppUtil.prefs.hasAgreedTerms()){
			Log.d("=========","Activity_Intro : "+AppUtil.prefs.hasAgreedTerms());
			IntentUtils.finishAndStartActivity(activity, Activity_Warning.class);
		}else{
			IntentUtils.finishAndStartActivity(activity, SessionExpiredScreen.class);
		}
    }
	
	@Override
	protected void onStart() {
		super.onStart();
	}
}
