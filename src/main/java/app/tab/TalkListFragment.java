/*
 * Shows a paged list of talks, either linear or as a three-column grid, filtered by a sex tab and
 * sorted by one of two orders, and routes each talk's menu to the action handlers in this package.
 * loadData requests the page given by pageNo, sortType, sexFilter and the mode. onListResult
 * removes talks already stored in ReportedTalkStore, then either rebuilds the adapter, layout and
 * decoration for page 1 or appends to the list for later pages. Tab clicks, the global refresh
 * listener, the load-more callback and the report callbacks each set or advance pageNo before
 * calling loadData.
 */
package app.tab;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.ychat.ChatRoomActivity;
import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.chat.PenaltyScreen;
import com.chat.ychat.chat.PhotoViewerScreen;
import com.chat.ychat.chat.PointRechargeActivity;
import com.chat.ychat.chat.SessionExpiredScreen;
import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.model.ReportTalkEnty;
import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.DefaultListeners;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import app.binding.RecyclerPanelBinding;

import java.util.ArrayList;
import java.util.List;

import action.ConfirmAction;
import decoration.GridSpacingDecoration;
import decoration.LinearSpacingDecoration;
import base.BaseListFragment;
import listener.TalkItemListener;
import adapter.TalkGridAdapter;
import adapter.TalkAdapter;
import store.ReportedTalkStore;
import logging.Logger;
import dialog.DialogBuilder;
import dialog.TalkActionSheet;

public class TalkListFragment extends BaseListFragment<TalkListResponse> {
    /**
     * The tab whose text is drawn in the active color; onViewClick swaps colors between it and a
     * newly chosen filter tab.
     */
    private TextView selectedTab;
    private RecyclerPanelBinding binding;
    private List<TalkListResponse.TalkDto> talkList = new ArrayList<>();
    /**
     * 1-based page index, package-private so the report callbacks can reset it to 1. A value of 1
     * makes onListResult replace the list, and higher values append to it.
     */
    int pageNo = 1;
    /**
     * Either 0 or 1; onViewClick flips it, and the third tab's label and color show the current
     * value.
     */
    private int sortType = 1;
    /**
     * txtAll sets 2, txtMan sets 0 and txtWoman sets 1; createView overwrites it from the user's
     * profile each time the view is built.
     */
    private int sexFilter = 2;
    /**
     * Flipped by refreshListener.onDone; it selects the grid or linear adapter and is sent negated
     * to the API.
     */
    private boolean gridMode = false;
    /**
     * Set when a next-page request starts and cleared at the top of onListResult on both success
     * and failure.
     */
    private boolean loadingMore = false;
    private TalkAdapter linearAdapter;
    private TalkGridAdapter gridAdapter;
    private LinearSpacingDecoration linearDecoration;
    private GridSpacingDecoration gridDecoration;

    /**
     * Both adapters receive this same listener instance.
     */
    private TalkItemListener itemListener = new TalkItemListener() {
        @Override
        public void onPhotoClick(String small, String big) {
            IntentUtils.startActivityWithExtras(PhotoViewerScreen.class,
                    new BasicNameValuePair("small", small),
                    new BasicNameValuePair("big", big));
        }
        @Override
        public void onDeleteClick() {
        }
        @Override
        public void onTalkMenu(TalkListResponse.TalkDto talk) {
            showReportDialog(talk);
        }
        @Override
        public void onLoadMore() {
            // Advances the page before loading; onResponse steps it back if the page comes back
            // empty. A second scroll before that response arrives is ignored.
            if (loadingMore) {
                return;
            }
            loadingMore = true;
            pageNo++;
            loadData();
        }
    };

    /**
     * Removes both decorations before adding one, so a mode switch or a repeated page-1 load
     * leaves exactly one decoration attached.
     */
    private void applyDecoration(boolean isGridMode) {
        binding.recyclerView.removeItemDecoration(linearDecoration);
        binding.recyclerView.removeItemDecoration(gridDecoration);
        binding.recyclerView.addItemDecoration(isGridMode ? gridDecoration : linearDecoration);
    }

    /**
     * Opened by SendChatResultCallback for code 402; confirming starts PointRechargeActivity.
     */
    final void showRechargeDialog() {
        DialogBuilder.create(context)
                .setConfirmAction(new ConfirmAction() {
                    @Override
                    public void onConfirm() {
                        IntentUtils.startActivity(PointRechargeActivity.class);
                    }
                })
                .show();
    }

    /**
     * Each handler gets this fragment and the talk, so its callback can reload the list or open
     * the recharge dialog.
     */
    private void showReportDialog(TalkListResponse.TalkDto talk) {
        TalkActionSheet.create(context, talk)
                .setSendChatHandler(new SendChatHandler(this, talk))
                .setReportHandler(new ReportHandler(this, talk))
                .setBlockUserHandler(new BlockUserHandler(this, talk))
                .setNearbyReportHandler(new NearbyReportHandler(this, talk))
                .show();
    }

    @Override
    public void onViewClick(int id) {
        // Every click restarts at page 1, so the loadData that follows replaces the list instead
        // of appending.
        pageNo = 1;
        TextView tab = null;

        switch (id) {
            case R.id.txtTimeOrder :
                // Toggles the sort order only; the selected tab stays as it is.
                sortType = (sortType == 1) ? 0 : 1;
                // For example, toggling from 1 gives 0, which shows "시간순" in the menu color; 1
                // shows "거리순" with the selector colors.
                if (sortType == 0) {
                    binding.thirdText.setText("시간순");
                    binding.thirdText.setTextColor(getColorInt(R.color.menu));
                } else {
                    binding.thirdText.setText("거리순");
                    binding.thirdText.setTextColor(getColorList(R.color.selector_color_menu));
                }
                loadData();
                break;
            // Each filter case greys its own tab, sets the other two to white, and records the tab
            // so the color swap below runs.
            case R.id.txtAll :
                tab = binding.firstText;
                sexFilter = 2;
                tab.setBackgroundColor(Color.rgb(197, 197, 197));
                binding.secondText.setBackgroundColor(Color.rgb(255, 255, 255));
                binding.fourthText.setBackgroundColor(Color.rgb(255, 255, 255));
                loadData();
                break;
            case R.id.txtMan :
                tab = binding.secondText;
                sexFilter = 0;
                tab.setBackgroundColor(Color.rgb(197, 197, 197));
                binding.firstText.setBackgroundColor(Color.rgb(255, 255, 255));
                binding.fourthText.setBackgroundColor(Color.rgb(255, 255, 255));
                loadData();
                break;
            case R.id.txtWoman :
                tab = binding.fourthText;
                sexFilter = 1;
                tab.setBackgroundColor(Color.rgb(197, 197, 197));
                binding.firstText.setBackgroundColor(Color.rgb(255, 255, 255));
                binding.secondText.setBackgroundColor(Color.rgb(255, 255, 255));
                loadData();
                break;
        }

        // The sort case leaves tab null, and clicking the tab that is already selected changes
        // nothing, so colors are swapped only when the filter tab really changes.
        if (tab != null && !selectedTab.equals(tab)) {
            tab.setTextColor(getColorInt(R.color.menu));
            selectedTab.setTextColor(getColorList(R.color.selector_color_menu));
            selectedTab = tab;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup group) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_around1_main, group, false);
        binding.setModel(this);

        // Registers this fragment's listener globally so refresh and mode-toggle events reach it
        // until its view is destroyed.
        DefaultListeners.codeListener = refreshListener;
        // Sends 3 in grid mode and 2 otherwise, the same values refreshListener.onDone sends after
        // a toggle.
        DefaultListeners.countListener.onCount(gridMode ? 3 : 2);
        linearDecoration = new LinearSpacingDecoration(context);
        gridDecoration = new GridSpacingDecoration(context);
        // The fragment's fields outlive its view, so paging state is reset whenever the view is
        // rebuilt.
        pageNo = 1;
        loadingMore = false;
        // Show the opposite sex of the signed-in user by default.
        sexFilter = (AppUtil.prefs.getUserProfile().gender == 0) ? 1 : 0;

        Logger.log("SortType:" + sortType, "TalkHostSex:" + sexFilter);


        // Guarantees a non-null selectedTab for the equals check in onViewClick; the switch below
        // then reassigns it for sexFilter 0, 1 or 2.
        if (selectedTab == null) {
            selectedTab = binding.firstText;
        }

        // All four tabs start with the selector colors, and the switch and sort check below then
        // mark the active ones.
        ColorStateList defaultMenu = getColorList(R.color.selector_color_menu);
        applyTextColor(defaultMenu,
                binding.thirdText,
                binding.firstText,
                binding.fourthText,
                binding.secondText);

        switch (sexFilter) {
            case 0:
                selectedTab = binding.secondText;
                selectedTab.setTextColor(getColorInt(R.color.menu));
                binding.secondText.setBackgroundColor(Color.rgb(197, 197, 197));
                binding.firstText.setBackgroundColor(Color.rgb(255, 255, 255));
                binding.fourthText.setBackgroundColor(Color.rgb(255, 255, 255));
                break;
            case 1:
                selectedTab = binding.fourthText;
                selectedTab.setTextColor(getColorInt(R.color.menu));
                binding.fourthText.setBackgroundColor(Color.rgb(197, 197, 197));
                binding.secondText.setBackgroundColor(Color.rgb(255, 255, 255));
                binding.firstText.setBackgroundColor(Color.rgb(255, 255, 255));
                break;
            case 2:
                selectedTab = binding.firstText;
                selectedTab.setTextColor(getColorInt(R.color.menu));
                binding.firstText.setBackgroundColor(Color.rgb(197, 197, 197));
                binding.secondText.setBackgroundColor(Color.rgb(255, 255, 255));
                binding.fourthText.setBackgroundColor(Color.rgb(255, 255, 255));
                break;
        }

        // sortType keeps its value across view rebuilds, so the label and color are restored from
        // it.
        if (sortType == 0) {
            binding.thirdText.setTextColor(getColorInt(R.color.menu));
        }

        if (sortType == 0) {
            binding.thirdText.setText("시간순");
        } else {
            binding.thirdText.setText("거리순");
        }

        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // The fourth argument is true in linear mode and false in grid mode.
        AppUtil.apiService.getRegionTalks(pageNo, sortType, sexFilter, !gridMode, getCallback());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the default listener only if the global slot still holds this fragment's
        // listener, so one registered later by another view is left in place.
        if (DefaultListeners.codeListener == refreshListener) DefaultListeners.initCodeListener();
    }

    @Override
    public void onListResult(boolean success, TalkListResponse response) {
        // Cleared first so that a later scroll can request the next page even after a failure.
        loadingMore = false;
        if (success) {
            // A talk is hidden only when both its uid and its title match a stored report,
            // ignoring case; the same uid with a different title stays visible.
            List<ReportTalkEnty> reportTalkEntyList = ReportedTalkStore.getAll();
            List<TalkListResponse.TalkDto> talkEntyList = response.talkDtoList();
            List<TalkListResponse.TalkDto> removeEntyList = new ArrayList();


            // Hide talks the user has already reported.
            for (ReportTalkEnty report : reportTalkEntyList) {
                String uid = report.uid;
                String title = report.title;
                for (TalkListResponse.TalkDto talk : talkEntyList) {
                    if (talk.uid.equalsIgnoreCase(uid) && talk.title.equalsIgnoreCase(title)) {
                        removeEntyList.add(talk);
                    }
                }
            }
            // Removal is done after the loops, so talkEntyList is never changed while it is being
            // iterated.
            talkEntyList.removeAll(removeEntyList);
            Log.d("=======", "talkEntyList size222 : " + talkEntyList.size());

            // For example, if page 3 comes back empty or fully filtered, pageNo drops to 2, and
            // the next scroll asks for page 3 again.
            if (pageNo > 1) {
                if (talkEntyList.size() == 0) pageNo--;
                talkList.addAll(talkEntyList);

                if (gridMode) {
                    gridAdapter.refresh();
                } else {
                    linearAdapter.refresh();
                }

            } else {
                // Page 1 swaps in the new list and builds a fresh adapter and layout manager for
                // the current mode, so a mode toggle takes effect here.
                talkList = talkEntyList;
                binding.recyclerView.setItemAnimator(null);
                binding.recyclerView.setHasFixedSize(false);
                applyDecoration(gridMode);

                if (gridMode) {
                    GridLayoutManager manager = new GridLayoutManager(context, 3);
                    // The position equal to talkList.size(), one past the last talk, spans all 3
                    // columns, and every other position takes one cell; with 7 talks, position 7
                    // is full width.
                    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int pos) {
                            if (talkList.size() == pos) {
                                return 3;
                            } else {
                                return 1;
                            }
                        }
                    });
                    gridAdapter = new TalkGridAdapter(context, itemListener, talkList, false);
                    binding.recyclerView.setLayoutManager(manager);
                    binding.recyclerView.setAdapter(gridAdapter);
                } else {
                    linearAdapter = new TalkAdapter(context, itemListener, talkList, false);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    binding.recyclerView.setAdapter(linearAdapter);
                }
            }
        } else {
            // Failure codes are checked in order: 406 clears the session and opens PenaltyScreen,
            // 401 opens SessionExpiredScreen, 600 re-authenticates, and anything else, including a
            // null response, shows the reauth toast and opens ChatRoomActivity.
            if (response != null && response.responseMsgCode == 406) {
                ViewUtils.showToastResource(R.string.penalty_basic);
                AppUtil.prefs.clearSession();
                IntentUtils.startActivityNewTask(PenaltyScreen.class);
                return;
            }

            if (response != null && response.responseMsgCode == 401) {
                ViewUtils.showToastResource(R.string.reauth);
                IntentUtils.startActivityNewTask(SessionExpiredScreen.class);
                return;
            }

            if (response != null && response.responseMsgCode == 600) {
                // Handled like ReauthCallback, except that saving a token also calls loadData
                // again with the unchanged pageNo.
                AppUtil.apiService.requestAuth(new ApiClient.ResponseCallback<AuthResponse>() {
                    @Override
                    public void onResult(boolean success, AuthResponse auth) {
                        if (success) {
                            if (auth.userProfile.isBlock) {
                                ViewUtils.showToastResource(R.string.penalty_basic);
                                AppUtil.prefs.clearSession();
                                IntentUtils.startActivityNewTask(PenaltyScreen.class);
                            } else {
                                AppUtil.prefs.saveUserProfile(auth);
                                String token = auth.token;
                                if (token != null) {
                                    AppUtil.prefs.saveToken(token);
                                    loadData();
                                }
                            }
                        } else {
                            if (auth != null && auth.responseMsgCode == 406) {
                                ViewUtils.showToastResource(R.string.penalty_basic);
                                AppUtil.prefs.clearSession();
                                IntentUtils.startActivityNewTask(PenaltyScreen.class);
                            }
                        }
                    }
                });
            } else {
                ViewUtils.showToastResource(R.string.reauth);
                IntentUtils.startActivityNewTask(ChatRoomActivity.class);
            }
        }
    }

    /**
     * Registered globally in createView. onDone toggles the mode, and onCode reacts only to the
     * refresh action string; both reload from page 1.
     */
    private DefaultListeners.CodeListener refreshListener = new DefaultListeners.CodeListener() {
        @Override
        public void onDone() {
            pageNo = 1;
            // With pageNo at 1, onListResult then builds the adapter and layout for the new mode.
            gridMode = !gridMode;
            DefaultListeners.countListener.onCount(gridMode ? 3 : 2);
            loadData();
        }
        @Override
        public void onCode(String str) {
            if ("com.chat.ychat.ACTION_REFRESH".equals(str)) {
                pageNo = 1;
                loadData();
            }
        }
    };
}
