/*
 * Renders each campaign as a row of an Android list, in one of two layouts chosen by viewMode: 0
 * gives a compact icon row and any other value gives a feed card with a large image. getView
 * inflates a row through CampaignListItemView only when no recycled view is passed in, caches its
 * child views in a ViewHolder stored as the view's tag, and then refills every field from the
 * campaign at that position. Four rounded or stroked backgrounds are built once in the constructor
 * and shared by all rows. Both layouts read the same per-campaign participation flag from
 * PrefStore to switch the button between its normal and participated look.
 */
package com.igaworks.adpopcorn.activity.campaignlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.layout.item.CampaignListItemView;
import com.igaworks.adpopcorn.activity.widget.RoundedImageView;
import com.igaworks.adpopcorn.cores.common.DisplayUtils;
import com.igaworks.adpopcorn.cores.common.ImageLoader;
import com.igaworks.adpopcorn.cores.common.OfferwallConfig;
import com.igaworks.adpopcorn.cores.common.TextViewUtil;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.style.APSize;
import com.igaworks.adpopcorn.style.StyleManager;
import com.igaworks.adpopcorn.util.PrefStore;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CampaignListAdapter extends BaseAdapter {

    private Context context;
    private List<Campaign> campaigns;
    private int layoutMode, viewMode;
    private boolean showBadge;
    private boolean compact;
    private OfferwallConfig config;
    /**
     * Holds a weak reference to each row view this adapter has created, so the list does not by
     * itself keep rows alive after the ListView drops them.
     */
    private List<WeakReference<View>> viewRefs = new ArrayList<>();

    public CampaignListAdapter(Context context, List<Campaign> campaigns, OfferwallConfig config, boolean badge, int layoutMode, int viewMode, boolean compact) {
        this.context = context;
        this.layoutMode = layoutMode;
        this.viewMode = viewMode;
        this.campaigns = campaigns;
        this.config = config;
        this.showBadge = badge;
        this.compact = compact;

        // Each drawable below is built once per adapter and the same instance is set as the
        // background of every row that needs it, so a change to one of them shows on all those
        // rows; each gradient uses two equal colours, which gives a flat fill.
        normalBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFFF3F3F3, 0xFFF3F3F3 }); // #F3F3F3 (Hex
        // code)
        normalBackground.setShape(GradientDrawable.RECTANGLE);
        normalBackground.setCornerRadius(DisplayUtils.dpToPx(context, 16));
        normalBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        participatedBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFF7590E9, 0xFF7590E9 }); // #7590E9
        // (Hex
        // code)
        participatedBackground.setShape(GradientDrawable.RECTANGLE);
        participatedBackground.setCornerRadius(DisplayUtils.dpToPx(context, 16));
        participatedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        feedItemBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFFFFFFFF, 0xFFFFFFFF }); // #FFFFFF
        feedItemBackground.setShape(GradientDrawable.RECTANGLE);
        feedItemBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        feedItemBackground.setStroke(DisplayUtils.dpToPx(context, 1), Color.parseColor("#ECECEC"));

        iconBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0x00000000, 0x00000000 }); // transparent
        iconBackground.setShape(GradientDrawable.RECTANGLE);
        iconBackground.setCornerRadius(DisplayUtils.dpToPx(context, 18));
        iconBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        iconBackground.setStroke(DisplayUtils.dpToPx(context, 1), Color.parseColor("#ECECEC"));
    }

    /**
     * Assigned in the constructor above; these fields are never reassigned afterwards.
     */
    private GradientDrawable normalBackground, participatedBackground, feedItemBackground, iconBackground;

    /**
     * Only stores the new mode; a row picks it up the next time getView runs for it, so rows
     * already on screen keep their layout until the list refreshes them.
     */
    public void setViewMode(int vm) {
        this.viewMode = vm;
    }

    /**
     * A null list is treated as empty, so the ListView shows no rows instead of failing.
     */
    public int getCount() {
        if (campaigns == null) return 0;
        return campaigns.size();
    }

    public Object getItem(int idx) {
        return null;
    }

    public long getItemId(int idx) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The position comes from the ListView and stays below getCount, so this lookup assumes
        // the list has not shrunk since the count was last read.
        final Campaign campaign = campaigns.get(position);
        String icon_url = campaign.getIconUrl();
        String feed_image_url = campaign.getFeedImageUrl();
        String app_name = campaign.getAppName();
        campaign.getDescription();
        int store_type = campaign.getStoreType();
        String adIdx = campaign.getAdIdx();

        // A non-null convertView is a row this adapter built earlier, so its tag already holds a
        // ViewHolder and no inflation or id lookup is needed.
        View view = convertView;

        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            boolean showDelay = true;
            // The lookups below use fixed ids. They only work if CampaignListItemView.create assigns
            // the same numbers; a mismatch leaves a holder field null and fails later in this
            // method.
            view = CampaignListItemView.create(this.context, this.showBadge, showDelay, this.layoutMode, this.viewMode, compact);

            // Initialize default layout components

            holder.listLayout = view.findViewById(0);
            holder.listRoot = view.findViewById(1);
            holder.iconView = view.findViewById(2);
            holder.feedLayout = view.findViewById(100);

            holder.iconFrame = view.findViewById(3);
            holder.titleView = view.findViewById(4);
            holder.subtitleView = view.findViewById(5);
            holder.buttonView = view.findViewById(6);
            view.findViewById(7);

            holder.feedIcon = view.findViewById(101);
            holder.feedTitle = view.findViewById(102);

            holder.feedReward = view.findViewById(103);
            holder.feedPrice = view.findViewById(104);
            holder.feedSubtitle = view.findViewById(105);
            holder.feedButton = view.findViewById(106);

            view.setTag(holder);

        } else {
            // Every field is rewritten below on both the new and the recycled path, so no value
            // from the campaign this row showed before can leak through.
            holder = (ViewHolder) convertView.getTag();
        }

        // Each branch shows its own layout and hides the other, because a recycled row may last
        // have been used in the other mode.
        if (viewMode == 0) {

            holder.listLayout.setVisibility(View.VISIBLE);
            holder.feedLayout.setVisibility(View.GONE);

            holder.iconFrame.setBackgroundColor(Color.TRANSPARENT);
            holder.listRoot.setBackgroundColor(StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR"));

            TextViewUtil.applyStyle(holder.titleView, app_name, StyleManager.getInstance().getInt("CAMPAIGN_LIST_TITLE_TEXT_SIZE_DP"), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_LIST_TITLE_TEXT_COLOR")), null, Typeface.NORMAL, 2, TextUtils.TruncateAt.END, false);

            // The parts are joined with no separator, so any spacing has to be inside the values;
            // a label "Earn ", quantity 100, unit " pts" and the suffix give "Earn 100 pts"
            // followed by the suffix text.
            String desc_str = campaign.getRewardLabel() + campaign.getRewardQuantity() + campaign.getRewardUnit() + this.config.rewardSuffixText;
            TextViewUtil.applyStyle(holder.subtitleView, desc_str, 10, Color.parseColor("#969696"), null, Typeface.NORMAL, 1, TextUtils.TruncateAt.END, false);

            String buttonText = this.config.participateButtonText;
            // The participated look applies only when the store type is 7 or 23 and PrefStore
            // holds true for this campaign's adIdx under "participateFlag"; a missing entry reads
            // as false, giving the default text, blue text and grey background.
            int buttonTextColor = Color.parseColor("#6280E3");

            // Exceptional Cases
            if ((store_type == 7
                    || store_type == 23)
                    && PrefStore.getInstance().getBoolean(this.context, "participateFlag", adIdx, false)) {
                buttonText = this.config.participatedButtonText;
                buttonTextColor = Color.parseColor("#FFFFFF");
                holder.buttonView.setBackgroundDrawable(participatedBackground);
            } else {
                holder.buttonView.setBackgroundDrawable(normalBackground);
            }

            TextViewUtil.applyStyle(holder.buttonView, buttonText, 10, buttonTextColor, null, Typeface.NORMAL, 2, TextUtils.TruncateAt.END, false);

            // Clearing the old drawable before the load starts stops a recycled row from showing
            // the previous campaign's icon while the new one arrives.
            holder.iconView.setTag(icon_url);
            holder.iconView.setImageDrawable(null);
            holder.iconView.setBackgroundDrawable(iconBackground);

            // The load size is the styled icon size converted from dp to pixels, so the requested
            // bitmap matches the size the icon is drawn at.
            APSize iconSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");
            ImageLoader.load(context, icon_url, holder.iconView, DisplayUtils.dpToPx(this.context, iconSize.getWidth()),
                    DisplayUtils.dpToPx(this.context, iconSize.getHeight()), null);

        } else {
            holder.listLayout.setVisibility(View.GONE);
            holder.feedLayout.setVisibility(View.VISIBLE);

            holder.feedLayout.setBackgroundDrawable(feedItemBackground);

            // The feed layout uses fixed sizes and colours here instead of the StyleManager keys
            // the list layout reads, apart from the reward colour.
            TextViewUtil.applyStyle(holder.feedTitle, campaign.getFeedTitle(), 12, Color.parseColor("#232532"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);

            String reward = campaign.getRewardLabel() + " ";
            TextViewUtil.applyStyle(holder.feedReward, reward, 10, StyleManager.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_TEXT_COLOR"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);

            String zPrice;
            try {
                // The "###,###" pattern groups thousands with commas, so a quantity of 12500 shows
                // as "12,500"; if formatting throws, the raw value is shown unformatted.
                zPrice = new DecimalFormat("###,###").format(campaign.getRewardQuantity());
            } catch (Exception e) {
                zPrice = "" + campaign.getRewardQuantity();
            }

            TextViewUtil.applyStyle(holder.feedPrice, zPrice, 10, StyleManager.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_TEXT_COLOR"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, true);
            TextViewUtil.applyStyle(holder.feedSubtitle, campaign.getRewardUnit(), 10, StyleManager.getInstance().getInt("FEED_OFFERWALL_LIST_REWARD_TEXT_COLOR"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, true);

            String buttonText = this.config.participateButtonText;
            int buttonTextColor = Color.parseColor("#6280E3");

            // Exceptional Cases
            if ((store_type == 7
                    || store_type == 23)
                    && PrefStore.getInstance().getBoolean(this.context, "participateFlag", adIdx, false)) {
                buttonText = this.config.participatedButtonText;
                buttonTextColor = Color.parseColor("#FFFFFF");
                holder.feedButton.setBackgroundDrawable(participatedBackground);
            } else {
                holder.feedButton.setBackgroundDrawable(normalBackground);
            }

            TextViewUtil.applyStyle(holder.feedButton, buttonText, 10, buttonTextColor, null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);

            holder.feedIcon.setTag(feed_image_url);
            holder.feedIcon.setImageDrawable(null);

            // Passing 0 for both sizes, unlike the list icon, requests the feed image without a
            // target size.
            ImageLoader.load(context, feed_image_url, holder.feedIcon, 0, 0, null);

        }

        // Each row view is kept once, when it is made; recycled views are already in the list.
        if (convertView == null) {
            viewRefs.add(new WeakReference<>(view));
        }
        return view;
    }

    /**
     * Caches the children found by id in getView; the first seven fields belong to the list layout
     * and the rest to the feed layout, and each row fills in only the group its current viewMode
     * uses.
     */
    public class ViewHolder {
        public LinearLayout listLayout;
        public LinearLayout listRoot;
        public RoundedImageView iconView; // Views in default layout
        public LinearLayout iconFrame;
        public TextView titleView;
        public TextView subtitleView;
        public TextView buttonView;

        public LinearLayout feedLayout; // Views in feed layout
        public ImageView feedIcon;
        public TextView feedTitle;
        public TextView feedReward;
        public TextView feedPrice;
        public TextView feedSubtitle;
        public TextView feedButton;
    }
}
