package com.ixvofen.naswall;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.net.URISyntaxException;

/**
 * Opens the URI from the "rurl" extra once the device is unlocked, then finishes.
 */
public final class NASWallBatGoActivity extends Activity
{
    public boolean launched = false;
    public String redirectUrl = "";
    public UserPresentReceiver userPresentReceiver = null;
    public ScreenOffReceiver screenOffReceiver = null;

    private static Intent parseRedirectIntent(String uri) throws URISyntaxException
    {
        // Clearing component, selector and URI grant flags and adding BROWSABLE limits the target
        // to browsable activities and grants no URI permissions.
        Intent intent = Intent.parseUri(uri, 0);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The launching intent must carry extras.
        redirectUrl = getIntent().getExtras().getString("rurl");

        KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // While locked, this waits for unlock or screen-off broadcasts instead of launching now.
        if (km.inKeyguardRestrictedInputMode())
        {
            userPresentReceiver = new UserPresentReceiver();
            screenOffReceiver = new ScreenOffReceiver();
            registerReceiver(userPresentReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
            registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }

    @Override
    public void onDestroy()
    {
        // Receivers exist only when the activity was created locked; the null checks keep
        // unregistering balanced.
        if (userPresentReceiver != null)
        {
            unregisterReceiver(userPresentReceiver);
            userPresentReceiver = null;
        }
        if (screenOffReceiver != null)
        {
            unregisterReceiver(screenOffReceiver);
            screenOffReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

        KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

        if (!km.inKeyguardRestrictedInputMode())
        {
            // Guards against a second launch from both onResume and the unlock receiver.
            if (!launched)
            {
                launched = true;

                try {
                    Intent intent = parseRedirectIntent(redirectUrl);

                    if (intent != null)
                    {
                        startActivity(intent);
                    }

                } catch (Exception e) {}
            }

            // Finishes on every unlocked resume, whether or not it launched.
            finish();
        }
    }

    public class UserPresentReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            KeyguardManager km = (KeyguardManager) context.getSystemService(KEYGUARD_SERVICE);
            if (!km.inKeyguardRestrictedInputMode())
            {
                if (!launched)
                {
                    launched = true;

                    try {
                        Intent intent_redirect = parseRedirectIntent(redirectUrl);
                        if (intent_redirect != null)
                        {
                            startActivity(intent_redirect);
                        }

                    } catch (Exception e) {}
                }

                finish();
            }
        }
    }

    public class ScreenOffReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Screen off marks the redirect as used, so it is dropped rather than launched later.
            launched = true;

            finish();
        }
    }
}
