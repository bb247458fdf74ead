/*
 * Shows a paged list of talk posts in either a one-column list or a three-column grid, filtered by
 * a distance range or limited to the user's own posts. Menu clicks, refresh codes, the mode toggle
 * and the result callbacks reset page to 1 and call loadData, which picks one of three API calls.
 * Every response comes back through onListResult, which drops locally reported talks and passes
 * the rest to showTalkList. Page 1 rebuilds the adapter, layout manager and decoration, while
 * later pages append to talkList, so page, gridMode and myTalkOnly must stay in step between a
 * request and its response. createView also expires one-hour snoozes and may show the notice and
 * review dialogs.
 */
package app.tab;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.chat.PenaltyScreen;
import com.chat.ychat.chat.PhotoViewerScreen;
import com.chat.ychat.chat.PointRechargeActivity;
import com.chat.ychat.chat.SessionExpiredScreen;
import com.chat.ychat.chat.WriteTalkScreen;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.model.ReportTalkEnty;
import com.chat.ychat.model.ResultResponse;
import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.util.AppState;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.DefaultListeners;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import app.binding.FragmentTalk1MainBinding;

import java.util.ArrayList;
import java.util.List;

import adapter.TalkAdapter;
import adapter.TalkGridAdapter;
import base.BaseListFragment;
import action.ConfirmAction;
import store.ReportedTalkStore;
import decoration.GridSpacingDecoration;
import decoration.LinearSpacingDecoration;
import dialog.DeleteDialogBuilder;
import dialog.DialogBuilder;
import dialog.NoticeDialogBuilder;
import dialog.ReviewDialogBuilder;
import dialog.TalkActionSheet;
import listener.TalkItemListener;

public class TalkFragment extends BaseListFragment<TalkListResponse> {
    /**
     * The menu button currently drawn as chosen; onViewClick compares it with the clicked button
     * to swap text colours.
     */
    private TextView selectedMenu;
    private TalkAdapter talkAdapter;
    private TalkGridAdapter gridAdapter;
    private FragmentTalk1MainBinding binding;
    /**
     * Rows shown by the current adapter; a page-1 load replaces the list with the response list,
     * and later pages append to it.
     */
    private List<TalkListResponse.TalkDto> talkList = new ArrayList<>();
    /**
     * Entry built from AppState.currentRoom in list mode and appended after each page's talks; it
     * stays null until the first list-mode, non-own-talk response.
     */
    private TalkListResponse.TalkDto lastTalk;
    private Handler handler = new Handler();
    /**
     * The updateDate of the last talk in the latest non-empty response; it is sent with requests
     * for pages above 1.
     */
    private String lastUpdateDate = "";
    /**
     * Package-visible because ReportResult resets it. A value of 1 means the next load rebuilds
     * the list; a value above 1 means it appends.
     */
    int page = 1;
    /**
     * Set by the menu to one of 15, 40, 70 or 1000. loadData treats 1000 as the default range, and
     * createView restores the highlighted button from it.
     */
    private int distanceRange = 1000;
    private boolean defaultRange;
    private boolean myTalkOnly = false;
    private GridSpacingDecoration gridDecoration;
    private LinearSpacingDecoration linearDecoration;
    /**
     * Set by the review-reward callback, then turned into a toast on the next onResume and
     * cleared.
     */
    private boolean reviewRewarded = false;

    /**
     * Shared by both adapters, so photo, menu, delete and load-more handling are the same in list
     * and grid mode.
     */
    private TalkItemListener itemListener = new TalkItemListener() {

        @Override
        public void onPhotoClick(String small, String big) {
            IntentUtils.startActivityWithExtras(PhotoViewerScreen.class, new BasicNameValuePair("small", small), new BasicNameValuePair("big", big));
        }

        @Override
        public void onTalkMenu(final TalkListResponse.TalkDto talk) {
            showReportDialog(talk);
        }

        @Override
        public void onDeleteClick() {
            showDeleteDialog();
        }

        @Override
        public void onLoadMore() {
            // One next page at a time: a second scroll before its response arrives is ignored.
            if (loadingMore) {
                return;
            }
            loadingMore = true;
            // The page is advanced before the request; showTalkList steps it back if that page
            // comes back empty.
            page += 1;
            loadData();
        }
    };

    private DefaultListeners.CodeListener refreshListener = new DefaultListeners.CodeListener() {
        @Override
        public void onCode(String code) {
            // Only this exact code triggers a reload; any other code is ignored.
            if ("com.chat.ychat.ACTION_REFRESH".equals(code)) {
                page = 1;
                loadData();
            }
        }

        @Override
        public void onDone() {
            // The toggle reloads page 1 so that showTalkList rebuilds the adapter and layout
            // manager. The span count reported is 3 in grid mode and 2 in list mode, matching
            // createView.
            page = 1;
            gridMode = !gridMode;
            DefaultListeners.countListener.onCount(gridMode ? 3 : 2);
            loadData();
        }
    };

    /**
     * List mode is the default; the toggle in refreshListener is the only place this changes.
     */
    private boolean gridMode = false;
    private boolean needsRefresh = false;
    private boolean loadingMore = false;

    private void showReportDialog(final TalkListResponse.TalkDto talk) {
        // Each handler receives this fragment and the chosen talk, so its callback can reload the
        // list or open the recharge dialog.
        TalkActionSheet.create(context, talk)
                .setSendChatHandler(new SendChatAction(TalkFragment.this, talk))
                .setReportHandler(new ReportAction(TalkFragment.this, talk))
                .setBlockUserHandler(new BlockUserAction(TalkFragment.this, talk))
                .setNearbyReportHandler(new HideTalkAction(TalkFragment.this, talk))
                .show();
    }

    private void showTalkList(List<TalkListResponse.TalkDto> enties) {
        // A page above 1 appends to the shown list; page 1 replaces the list and rebuilds the
        // adapter, layout manager and decoration for the current mode.
        if (page > 1) {
            // An empty later page steps page back, so the next scroll asks for the same page
            // number again: if page 3 returns nothing, page goes back to 2 and the next onLoadMore
            // requests 3.
            if (enties.size() == 0) {
                page--;
            }
            if (null != lastTalk) {
                // lastTalk is appended only in list mode over the shared feed, never in grid or
                // own-talk view.
                if (!myTalkOnly && !gridMode) {
                    enties.add(lastTalk);
                }
            }
            // Refreshes whichever adapter the last page-1 load built for the current mode.
            talkList.addAll(enties);
            if (gridMode) {
                gridAdapter.refresh();
            } else {
                talkAdapter.refresh();
            }
        } else {
            if (null != lastTalk) {
                if (!myTalkOnly && !gridMode) {
                    enties.add(lastTalk);
                }
            }
            // The response list itself becomes talkList, so the lastTalk added above is part of
            // it.
            this.talkList = enties;
            binding.recyclerView.setItemAnimator(null);
            binding.recyclerView.setHasFixedSize(false);
            updateDecoration(gridMode);
            if (gridMode) {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The position one past the last talk spans all 3 columns; every talk cell
                        // takes 1.
                        if (talkList.size() == position) {
                            return 3;
                        } else {
                            return 1;
                        }
                    }
                });
                gridAdapter = new TalkGridAdapter(context, itemListener, talkList, myTalkOnly);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(gridAdapter);
            } else {
                talkAdapter = new TalkAdapter(context, itemListener, talkList, myTalkOnly);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                binding.recyclerView.setAdapter(talkAdapter);
            }
        }
    }

    /**
     * Both decorations are removed first so that repeated page-1 loads never stack spacing; then
     * the one for the current mode is added.
     */
    private void updateDecoration(boolean gridMode) {
        binding.recyclerView.removeItemDecoration(gridDecoration);
        binding.recyclerView.removeItemDecoration(linearDecoration);
        binding.recyclerView.addItemDecoration(gridMode ? gridDecoration : linearDecoration);
    }

    /**
     * Package-visible for SendChatResult, which calls it on a 402 reply; confirming opens the
     * point recharge screen.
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

    private void showDeleteDialog() {
        DeleteDialogBuilder.create(context)
                .setConfirmAction(new ConfirmAction() {
                    @Override
                    public void onConfirm() {
                        // A successful delete reloads page 1. The request passes no talk id, only
                        // the callback.
                        AppUtil.apiService.deleteTalk(new ApiClient.ResponseCallback<AccountResponse>() {
                            @Override
                            public void onResult(boolean result, AccountResponse response) {
                                if (result) {
                                    ViewUtils.showToastResource(R.string.my_talk_delete_success);
                                    page = 1;
                                    loadData();
                                } else {
                                    ViewUtils.showToastResource(R.string.my_talk_delete_fail);
                                }
                            }
                        });
                    }
                })
                .show();
    }

    /** Shows the first page anew. */
    public void refreshList() {
        // Skipped while the fragment is not attached, so no request starts without a host.
        if (isAdded()) {
            page = 1;
            loadData();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // needsRefresh is set when the write screen is opened from the menu, so coming back here
        // reloads page 1 once.
        if (needsRefresh) {
            needsRefresh = false;
            page = 1;
            loadData();
        }
    }

    @Override
    public void onViewClick(int viewId) {
        // page is reset before the branch, so every menu choice, including opening the write
        // screen, starts from page 1.
        page = 1;
        TextView menuView = null;
        if (R.id.txtWriteTalk == viewId) {
            IntentUtils.startActivity(WriteTalkScreen.class);
            needsRefresh = true;
            return;
        } else {
            // Each range option clears myTalkOnly, turns its own button grey, turns the other four
            // white and reloads. An id that matches no case clears myTalkOnly without loading.
            myTalkOnly = false;
            switch (viewId) {
                case R.id.txtNear:
                    menuView = binding.txtNear;
                    binding.txtNear.setBackgroundColor(Color.rgb(197, 197, 197));
                    binding.txtArea.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtTown.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtAll.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtMyTalk.setBackgroundColor(Color.rgb(255, 255, 255));
                    distanceRange = 15;
                    loadData();
                    break;
                case R.id.txtTown:
                    menuView = binding.txtTown;
                    binding.txtTown.setBackgroundColor(Color.rgb(197, 197, 197));
                    binding.txtArea.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtAll.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtNear.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtMyTalk.setBackgroundColor(Color.rgb(255, 255, 255));
                    distanceRange = 40;
                    loadData();
                    break;
                case R.id.txtArea:
                    menuView = binding.txtArea;
                    binding.txtArea.setBackgroundColor(Color.rgb(197, 197, 197));
                    binding.txtAll.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtTown.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtNear.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtMyTalk.setBackgroundColor(Color.rgb(255, 255, 255));
                    distanceRange = 70;
                    loadData();
                    break;
                case R.id.txtAll:
                    menuView = binding.txtAll;
                    binding.txtAll.setBackgroundColor(Color.rgb(197, 197, 197));
                    binding.txtArea.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtTown.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtNear.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtMyTalk.setBackgroundColor(Color.rgb(255, 255, 255));
                    distanceRange = 1000;
                    loadData();
                    break;
                case R.id.txtMyTalk:
                    menuView = binding.txtMyTalk;
                    binding.txtMyTalk.setBackgroundColor(Color.rgb(197, 197, 197));
                    binding.txtArea.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtTown.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtNear.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtAll.setBackgroundColor(Color.rgb(255, 255, 255));
                    // Own-talk view keeps the previous distanceRange, which loadData ignores while
                    // myTalkOnly is set.
                    myTalkOnly = true;
                    loadData();
                    break;
            }
        }

        if (null != menuView) {
            // Colours are swapped only when the choice changed: the new button gets the menu
            // colour, and the old one goes back to the selector list.
            if (!selectedMenu.equals(menuView)) {
                menuView.setTextColor(getColorInt(R.color.menu));
                selectedMenu.setTextColor(getColorList(R.color.selector_color_menu));
                selectedMenu = menuView;
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        long currTime = System.currentTimeMillis();
        // Both snoozes expire 3600000 ms after they were set. A snooze set at t=0 is cleared for
        // any view created at t≥3600000, and because this runs before the dialog checks below,
        // that view can show the dialog again.
        if (AppUtil.prefs.isReviewWaiting()) {
            if (currTime >= AppUtil.prefs.getReviewWaitTime() + 3600000L) {
                AppUtil.prefs.setReviewWaiting(false);
            }
        }
        if (AppUtil.prefs.isNoticeWaiting()) {
            if (currTime >= AppUtil.prefs.getNoticeTime() + 3600000L) {
                AppUtil.prefs.setNoticeWaiting(false);
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_talk1_main, container, false);
        binding.setHandler(this);
        // A single static slot, so the most recently created fragment receives refresh and
        // mode-toggle codes until its view is destroyed.
        DefaultListeners.codeListener = refreshListener;

        // Reports the current mode's column count before any data loads: 3 for grid and 2 for
        // list.
        int spanCount = 2;
        if (gridMode) {
            spanCount = 3;
        }
        DefaultListeners.countListener.onCount(spanCount);
        gridDecoration = new GridSpacingDecoration(context);
        linearDecoration = new LinearSpacingDecoration(context);
        // A recreated view starts at page 1 and clears loadingMore so that onLoadMore can fire
        // again.
        page = 1;
        loadingMore = false;

        // selectedMenu is a field, so it keeps pointing at a button from the previous view; it is
        // replaced below from myTalkOnly or distanceRange.
        if (null == selectedMenu) {
            selectedMenu = binding.txtAll;
        }
        ColorStateList stateList = getColorList(R.color.selector_color_menu);
        // Every menu button starts with the selector colours; the restored choice below then gets
        // the fixed menu colour and the grey background.
        applyTextColor(stateList, binding.txtMyTalk, binding.txtAll, binding.txtArea, binding.txtTown, binding.txtNear);

        if (myTalkOnly) {
            selectedMenu = binding.txtMyTalk;
            binding.txtMyTalk.setTextColor(getColorInt(R.color.menu));
            binding.txtMyTalk.setBackgroundColor(Color.rgb(197, 197, 197));
            binding.txtArea.setBackgroundColor(Color.rgb(255, 255, 255));
            binding.txtTown.setBackgroundColor(Color.rgb(255, 255, 255));
            binding.txtNear.setBackgroundColor(Color.rgb(255, 255, 255));
            binding.txtAll.setBackgroundColor(Color.rgb(255, 255, 255));
        } else {
            switch (distanceRange) {
                case 15:
                    selectedMenu = binding.txtNear;
                    binding.txtNear.setTextColor(getColorInt(R.color.menu));
                    binding.txtNear.setBackgroundColor(Color.rgb(197, 197, 197));
                    binding.txtArea.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtTown.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtAll.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtMyTalk.setBackgroundColor(Color.rgb(255, 255, 255));
                    break;
                case 40:
                    selectedMenu = binding.txtTown;
                    binding.txtTown.setTextColor(getColorInt(R.color.menu));
                    binding.txtTown.setBackgroundColor(Color.rgb(197, 197, 197));
                    binding.txtArea.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtAll.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtNear.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtMyTalk.setBackgroundColor(Color.rgb(255, 255, 255));
                    break;
                case 70:
                    selectedMenu = binding.txtArea;
                    binding.txtArea.setTextColor(getColorInt(R.color.menu));
                    binding.txtArea.setBackgroundColor(Color.rgb(197, 197, 197));
                    binding.txtAll.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtTown.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtNear.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtMyTalk.setBackgroundColor(Color.rgb(255, 255, 255));
                    break;
                case 1000:
                    selectedMenu = binding.txtAll;
                    binding.txtAll.setTextColor(getColorInt(R.color.menu));
                    binding.txtAll.setBackgroundColor(Color.rgb(197, 197, 197));
                    binding.txtArea.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtTown.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtNear.setBackgroundColor(Color.rgb(255, 255, 255));
                    binding.txtMyTalk.setBackgroundColor(Color.rgb(255, 255, 255));
                    break;
            }
        }

        // The notice appears only while the intro flag is unset and no snooze is active.
        // Cancelling snoozes it for an hour, and confirming opens the write screen.
        if (!AppUtil.prefs.isIntroShown()) {
            if (!AppUtil.prefs.isNoticeWaiting()) {
                NoticeDialogBuilder.create(context)
                        .setConfirmAction(new ConfirmAction() {
                            @Override
                            public void onConfirm() {
                                IntentUtils.startActivity(WriteTalkScreen.class);
                            }
                        })
                        .setCancelAction(new ConfirmAction() {
                            @Override
                            public void onConfirm() {
                                AppUtil.prefs.setNoticeWaiting(true);
                                AppUtil.prefs.setNoticeTime(System.currentTimeMillis());
                            }
                        })
                        .show();
            }
        }
        // The review prompt needs eligibility, no completed review and no active snooze;
        // cancelling starts a one-hour snooze.
        if (AppUtil.prefs.isReviewEligible() && !AppUtil.prefs.isReviewDone() && !AppUtil.prefs.isReviewWaiting()) {
            ReviewDialogBuilder.create(context)
                    .setCancelAction(new ConfirmAction() {
                        @Override
                        public void onConfirm() {
                            AppUtil.prefs.setReviewWaiting(true);
                            AppUtil.prefs.setReviewWaitTime(System.currentTimeMillis());
                        }
                    })
                    .setConfirmAction(new ConfirmAction() {
                        @Override
                        public void onConfirm() {
                            AppUtil.apiService.postReviewPoint(new ApiClient.ResponseCallback<ResultResponse>() {
                                @Override
                                public void onResult(boolean result, ResultResponse trans) {
                                    if (result) {
                                        // Only a desc of reviewsuccess, in any letter case,
                                        // updates the points, marks the review done and queues the
                                        // reward toast. Any other desc shows a fixed toast, and
                                        // both paths open the review page.
                                        if (trans.desc.toLowerCase().equals("reviewsuccess")) {
                                            AppUtil.prefs.setPoint(trans.afterPoint);
                                            AppUtil.prefs.setReviewDone(true);
                                            reviewRewarded = true;
                                        } else {
                                            ViewUtils.showToast("\uc774\ubbf8 \ucc38\uc5ec \ud558\uc168\uc2b5\ub2c8\ub2e4.");
                                        }
                                        IntentUtils.openReviewPage();
                                    }
                                }
                            });
                        }
                    })
                    .show();
        }
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // defaultRange is true only for range 1000; for example, it is false after the 15 range is
        // chosen.
        if (1000 == distanceRange) {
            defaultRange = true;
        } else {
            defaultRange = false;
        }
        // The own-talk request takes no page or range. The other two requests pass page, range, a
        // flag that is true in list mode and false in grid mode, and defaultRange.
        if (myTalkOnly) {
            AppUtil.apiService.getMyTalkInfo(getCallback());
        } else {
            if (page > 1) {
                boolean grid;
                if (gridMode) {
                    grid = false;
                } else {
                    grid = true;
                }
                // Later pages also send the lastUpdateDate taken from the previous response.
                AppUtil.apiService.getUpdatedTalkList(page, distanceRange, grid, defaultRange, lastUpdateDate, getCallback());
            } else {
                boolean grid;
                if (gridMode) {
                    grid = false;
                } else {
                    grid = true;
                }
                AppUtil.apiService.getTalkList(page, distanceRange, grid, defaultRange, getCallback());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the review reward once the fragment resumes, then clears the flag so the toast
        // appears only once.
        if (true == reviewRewarded) {
            ViewUtils.showToastResource(R.string.review_point_awarded);
            reviewRewarded = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the static slot only if it still holds this fragment's listener, so a newer
        // fragment's registration is kept.
        if (DefaultListeners.codeListener == refreshListener) DefaultListeners.initCodeListener();
    }

    @Override
    public void onListResult(boolean result, TalkListResponse trans) {
        // Cleared before the result is checked, so a failed page load still lets the next scroll
        // send a request.
        loadingMore = false;
        if (result) {
            List<ReportTalkEnty> reportedEnty = ReportedTalkStore.getAll();

            List<TalkListResponse.TalkDto> talkEntyList;
            if (myTalkOnly) {
                talkEntyList = trans.getMyTalkDto();
            } else {
                talkEntyList = trans.talkDtoList();
            }

            // lastUpdateDate comes from the raw response's last talk, before reported talks are
            // removed; an empty response keeps the previous value.
            if (0 != talkEntyList.size()) {
                this.lastUpdateDate = talkEntyList.get(talkEntyList.size() - 1).updateDate;
            }
            // 신고한 토크는 목록에서 제외
            List<TalkListResponse.TalkDto> reportTalkList = new ArrayList<>();
            // A talk is dropped when both its uid and its title match a stored report, ignoring
            // case. removeAll then removes the matches by TalkDto.equals, so reported talks never
            // reach showTalkList.
            for (int i = 0; i < reportedEnty.size(); i++) {
                ReportTalkEnty enty = reportedEnty.get(i);
                String uid = enty.uid;
                String title = enty.title;

                for (TalkListResponse.TalkDto talk : talkEntyList) {
                    if (talk.uid.equalsIgnoreCase(uid) && talk.title.equalsIgnoreCase(title)) {
                        reportTalkList.add(talk);
                    }
                }
            }
            talkEntyList.removeAll(reportTalkList);
            Log.d("=======", "talkEntyList size222 : " + talkEntyList.size());

            // Own-talk and grid views show the filtered talks as they are.
            if (myTalkOnly || gridMode) {
                showTalkList(talkEntyList);
            } else {
                // In list mode, a trailing isNotice row is removed from the shown list. Then
                // lastTalk is rebuilt from AppState.currentRoom, and showTalkList appends it
                // again.
                if (talkList.size() > 0) {
                    if (talkList.get(talkList.size() - 1).isNotice) {
                        talkList.remove(talkList.size() - 1);
                    }
                }
                lastTalk = TalkListResponse.TalkDto.getEnty(AppState.currentRoom);
                showTalkList(talkEntyList);
            }
        } else {
            // Failures are handled by code: 406 clears the session and opens the penalty screen,
            // and 600 reauthenticates. Code 401 and any other failure, including a null response,
            // open the session-expired screen.
            if (null != trans && trans.responseMsgCode == 406) {
                ViewUtils.showToastResource(R.string.penalty_basic);
                AppUtil.prefs.clearSession();
                IntentUtils.startActivityNewTask(PenaltyScreen.class);
            } else if (null != trans && trans.responseMsgCode == 401) {
                ViewUtils.showToastResource(R.string.reauth);
                IntentUtils.startActivityNewTask(SessionExpiredScreen.class);
            } else if (null != trans && trans.responseMsgCode == 600) {
                // Same handling as ReauthResult, except that a non-null token also calls loadData
                // again with the current page, so the failed request is repeated; a null token
                // leaves the list unloaded.
                AppUtil.apiService.requestAuth(new ApiClient.ResponseCallback<AuthResponse>() {
                    @Override
                    public void onResult(boolean result, AuthResponse auth) {
                        if (result) {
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
                            if (null != auth && auth.responseMsgCode == 406) {
                                ViewUtils.showToastResource(R.string.penalty_basic);
                                AppUtil.prefs.clearSession();
                                IntentUtils.startActivityNewTask(PenaltyScreen.class);
                            }
                        }
                    }
                });
            } else {
                ViewUtils.showToastResource(R.string.reauth);
                IntentUtils.startActivityNewTask(SessionExpiredScreen.class);
            }
        }
    }
}
