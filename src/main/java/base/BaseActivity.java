package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.handler.ClickHandler;
import container.AdContainerListener;

import com.chat.ychat.util.IntentUtils;

/**
 * Base of every screen: onCreate runs init, loadContent, initDefaultTab, updateView and onReady in
 * turn; a click on a bound view reaches onViewClick, then onClick and selectTab by view id.
 */
public abstract class BaseActivity extends AppCompatActivity implements ClickHandler, AdContainerListener {
    public BaseActivity context;
    public Activity activity;
    /**
     * One action per hook. A later set replaces the earlier action.
     */
    private Action onResume, onPause, onDestroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init, so every later step can use context and activity.
        context = this;
        activity = this;
        init();
        loadContent();
        initDefaultTab();
        updateView();
        onReady();
    }

    public abstract void init();

    @Override
    public void setOnResume(Action action) {
        onResume = action;
    }

    @Override
    public void setOnPause(Action action) {
        onPause = action;
    }

    @Override
    public void setOnDestroy(Action action) {
        onDestroy = action;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (onResume != null) onResume.run();
    }

    @Override
    protected void onPause() {
        // The pause and destroy actions run before the super call, and the resume action runs
        // after it.
        if (onPause != null) onPause.run();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (onDestroy != null) onDestroy.run();
        super.onDestroy();
    }

    public void loadContent() {
    }

    public void initDefaultTab() {
    }

    public void updateView() {
    }

    public void onReady() {
    }

    @Override
    public void onClick(View view) {
        // Overriding onViewClick or onClick(int) without calling super stops the chain before
        // selectTab.
        onViewClick(view.getId());
    }

    public void onViewClick(int id) {
        onClick(id);
    }

    public void onClick(int id) {
        selectTab(id);
    }

    public void selectTab(int id) {
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        // Commits even after state is saved. The change may then be lost if the activity is
        // recreated.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** The string extra that IntentUtils.startActivityWithExtra put, or "". */
    public String getExtraString() {
        String extra = getIntent().getStringExtra(IntentUtils.EXTRA);
        return extra == null ? "" : extra;
    }

    public Object getItem() {
        // Null when the intent has no extra under this key.
        return getIntent().getSerializableExtra(IntentUtils.EXTRA);
    }

    public String getRegionCode() {
        // Only the first configured locale is used, and its country may be empty.
        return getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    public void setViewsBackground(int color, View... views) {
        for (View view : views) view.setBackgroundColor(color);
    }

    public void showViews(View... views) {
        for (View view : views) view.setVisibility(View.VISIBLE);
    }

    public void hideViews(View... views) {
        for (View view : views) view.setVisibility(View.GONE);
    }
}
