package androidx.databinding;

import android.view.View;

import com.chat.ychat.R;

/**
 * The project's binding mapper, as the data-binding compiler would generate it: the binding class
 * of each layout.
 */
public class DataBinderMapperImpl {
    /**
     * Builds a new binding for the view of the given layout, or returns null for any layout
     * without a case below. A new bound layout needs its own case here. The binding names do not
     * follow the layout names (activity_intro gives ProgressButtonsBinding), so look a layout's
     * class up here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A switch on R.layout values compiles only while they are constants, as in an app module;
        // in a library module the R fields are not final.
        switch (layoutId) {
            case R.layout.activity_intro:
                return new app.binding.ProgressButtonsBinding(component, view);
            case R.layout.activity_warning:
                return new databinding.WarningBindingImpl(component, view);
            case R.layout.activity_more8_info_new_more:
                return new app.binding.BackContentBindingBaseImpl(component, view);
            case R.layout.activity_terms:
                return new app.binding.WebPageBindingImpl(component, view);
            case R.layout.activity_profile_input:
                return new app.binding.RegisterFormBindingImpl(component, view);
            case R.layout.activity_settings:
                return new app.binding.CheckBoxSettingsBinding(component, view);
            case R.layout.activity_webview:
                return new app.binding.WebViewBinding(component, view);
            case R.layout.activity_more8_info_new:
                return new app.binding.LogoDetailBinding(component, view);
            case R.layout.activity_more8_info:
                return new app.binding.BackContentBinding(component, view);
            case R.layout.fragment_chat1_main:
                return new app.binding.ListPanelBindingImpl(component, view);
            case R.layout.item_chat_room:
                return new app.binding.ChatRoomItemBinding(component, view);
            case R.layout.item_chat_message:
                return new app.binding.ChatMessageItemBinding(component, view);
            case R.layout.activity_chat2_detail:
                return new app.binding.ChatBinding(component, view);
            case R.layout.dialog_action_menu:
                return new app.binding.ButtonQuadBinding(component, view);
            case R.layout.dialog_talk_action:
                return new app.binding.ReportDialogBinding(component, view);
            case R.layout.activity_photo_viewer:
                return new app.binding.PhotoItemBinding(component, view);
            case R.layout.activity_main:
                return new binding.MainBindingImpl(component, view);
            case R.layout.fragment_talk1_main:
                return new app.binding.FragmentTalk1MainBindingImpl(component, view);
            case R.layout.fragment_around1_main:
                return new app.binding.RecyclerPanelBindingImpl(component, view);
            // Both talk layouts share one binding class, so item_talk_grid must keep every view id
            // that TalkItemBinding expects from item_talk.
            case R.layout.item_talk:
            case R.layout.item_talk_grid:
                return new app.binding.TalkItemBinding(component, view);
            case R.layout.activity_write_talk:
                return new app.binding.ProfileFormBindingImpl(component, view);
            case R.layout.activity_chat3_lock_screen:
                return new databinding.ChatLockBindingImpl(component, view);
            case R.layout.dialog_confirm:
                return new app.binding.AuthTitleBinding(component, view);
            case R.layout.activity_more3_payment:
                return new app.binding.ListScreenBindingImpl(component, view);
            case R.layout.item_price:
                return new app.binding.PriceItemBindingImpl(component, view);
            case R.layout.fragment_more1_main:
                return new app.binding.MoreMainBindingImpl(component, view);
            case R.layout.dialog_support_message:
                return new app.binding.CouponBinding(component, view);
            case R.layout.dialog_auth_request:
                return new app.binding.AuthRequestBinding(component, view);
            case R.layout.layout_button:
                return new app.binding.ButtonLayoutBinding(component, view);
            case R.layout.layout_button_row:
                return new app.binding.ButtonRowBinding(component, view);
            case R.layout.dialog_chat_input:
                return new app.binding.ChatInputBinding(component, view);
            case R.layout.dialog_buttons:
                return new app.binding.ConfirmDialogBinding(component, view);
            case R.layout.item_image_text:
                return new app.binding.ImageTextItemBinding(component, view);
            case R.layout.dialog_title_buttons:
                return new app.binding.ItemHeaderBindingImpl(component, view);
            case R.layout.layout_notification:
                return new app.binding.NotificationItemBinding(component, view);
            case R.layout.dialog_info:
                return new app.binding.ProfileItemBinding(component, view);
            case R.layout.layout_single_button:
                return new app.binding.SingleButtonLayoutBinding(component, view);
            case R.layout.item_single_text:
                return new app.binding.SingleTextItemBinding(component, view);
            case R.layout.item_text:
                return new app.binding.TextBinding(component, view);
            case R.layout.dialog_title:
                return new app.binding.TitleListBinding(component, view);
            case R.layout.picker_avatar:
                return new app.binding2.AvatarBindingImpl(component, view);
            case R.layout.picker_badge:
                return new app.binding2.BadgeBindingImpl(component, view);
            case R.layout.picker_summary:
                return new app.binding2.CompactSummaryBinding(component, view);
            case R.layout.picker_header:
                return new app.binding2.HeaderBindingImpl(component, view);
            case R.layout.picker_item:
                return new app.binding2.ItemBindingImpl(component, view);
            case R.layout.list_item:
                return new app.binding2.ListItemBindingImpl(component, view);
            case R.layout.picker_photo:
                return new app.binding2.PhotoBindingImpl(component, view);
        }
        // Also reached for a layout that has a binding class but no case above.
        return null;
    }
}
