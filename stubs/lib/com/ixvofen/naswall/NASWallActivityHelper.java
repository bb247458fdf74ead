// Stand-in for the NAS Wall offerwall SDK (not served by any registry): the screen behind the
// in-tree NASWallBatActivity. It shows the wall's title and the user's points (the stand-in has
// no ads to list); back closes it, and closing tells NASWall's close listener.
package com.ixvofen.naswall;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.ychat.R;

public class NASWallActivityHelper {
    private final Activity activity;
    private TextView pointView;

    public NASWallActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(activity);
        title.setText(R.string.naswall_title);
        title.setTextSize(20);
        root.addView(title);
        pointView = new TextView(activity);
        root.addView(pointView);
        activity.setContentView(root);
    }

    public void onResume() {
        pointView.setText(activity.getString(R.string.naswall_point, NASWall.userPoint()));
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
        activity.finish();
    }

    public void onFinish() {
        NASWall.closed();
    }
}
