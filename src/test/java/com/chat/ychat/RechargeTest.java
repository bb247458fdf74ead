package com.chat.ychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.chat.PenaltyScreen;
import com.chat.ychat.chat.PointRechargeActivity;
import com.chat.ychat.model.ResultResponse;
import com.chat.ychat.util.AppUtil;
import com.igaworks.adpopcorn.cores.model.APClientRewardItem;
import com.igaworks.adpopcorn.AdpopcornExtension;
import com.ixvofen.naswall.NASWall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Backend;
import server.PurchasePaths;
import start.AppStart;

/**
 * Point shop flows against the in-process backend's purchase paths.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private Backend backend;
    private final AppStart app = new AppStart();

    @Before
    public void signInAndOpenTheShop() throws Exception {
        backend = Backend.start();
        AppUtil.prefs.setAgreedTerms(true);
        app.launch();
        app.open(new Intent(AppUtil.appContext, PointRechargeActivity.class));
    }

    private Backend.User me() {
        return backend.users.get(AppUtil.prefs.getUserId());
    }

    private String text(View root, String id) {
        // Resolves a view id by its name within the given row or window.
        return ((TextView) root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()))).getText().toString();
    }

    private View row(int position) {
        // getChildAt counts only laid-out children, so a position works only for rows on screen.
        return ((RecyclerView) AppStart.find(app.current(), "recyclerView")).getChildAt(position);
    }

    private void buy(int position) {
        row(position).performClick();
        app.follow();
    }

    @Test
    public void theSixProductsAreListedUnderTheBalance() {
        // The balance reads "[0 P]" before any charge but "5,000" or "420" after one.
        assertEquals("[0 P]", text(app.current().getWindow().getDecorView(), "txtPoint"));
        assertEquals(6, ((RecyclerView) AppStart.find(app.current(), "recyclerView")).getAdapter().getItemCount());
        // Row 0 is 3,000P for 3,300 won, and row 1 is the 5,000-point product.
        assertEquals("3,000P (3,300원)", text(row(0), "txtPoint"));
        assertEquals("결제", text(row(0), "txtPointPrice"));
        assertEquals("5500", text(row(1), "txtItemPrice"));
    }

    @Test
    public void theStoreAnswersUnpaidAndTheBackendRefusesUnsignedData() {
        // Without payNextPurchaseForTest the store reports the purchase unpaid, so no points are
        // granted.
        buy(0);
        assertEquals(0, me().point);

        List<ResultResponse> replies = new ArrayList<>();
        // Purchase data sent with a signature that does not verify gets 400 back, and the balance
        // stays 0.
        AppUtil.apiService.verifyPurchase("{\"productId\":\"youngchat.point.100000\",\"purchaseToken\":\"t\"}", "forged",
                new ApiClient.ResponseCallback<ResultResponse>() {
                    @Override
                    public void onResult(boolean success, ResultResponse result) {
                        replies.add(result);
                    }
                });
        AppStart.settle();
        assertEquals(400, replies.get(0).responseMsgCode);
        assertEquals(0, me().point);
    }

    @Test
    public void aPaidPurchaseIsVerifiedAndGrantsItsPoints() {
        BillingClient.payNextPurchaseForTest();
        buy(1);
        assertEquals(5000, me().point);
        assertEquals(5000, AppUtil.prefs.getPoint());
        assertEquals("포인트가 충전되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("5,000", text(app.current().getWindow().getDecorView(), "txtPoint"));
    }

    @Test
    public void aCardPaymentOpensThePaymentPageInAWebView() {
        // The "pg" order type opens a WebView dialog with a JavaScript interface named "android".
        // No page is loaded yet and no points are granted.
        PurchasePaths.orderType = "pg";
        buy(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView page = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(shadowOf(page).getJavascriptInterface("android"));
        assertEquals(null, page.getUrl());
        assertEquals(0, me().point);
    }

    @Test
    public void theOfferwallsCreditWhatTheyReportThroughTheBackend() {
        // Each offerwall's reward is credited through the backend: 300 + 120 = 420. Back returns
        // to the shop with the balance updated.
        AdpopcornExtension.setPendingRewardItems(new APClientRewardItem("c1", "Campaign", "rt1", 300));
        app.play("imgFreeCharge1");
        ShadowDialog.getLatestDialog().dismiss();
        app.follow();
        assertEquals(300, me().point);

        NASWall.addUserPoint(120);
        app.play("imgFreeCharge2");
        app.play("back");
        assertEquals(420, me().point);
        assertEquals(PointRechargeActivity.class, app.current().getClass());
        assertEquals("420", text(app.current().getWindow().getDecorView(), "txtPoint"));
    }

    @Test
    public void aBlockedUsersOrderEndsOnThePenaltyScreen() {
        // A blocked user's order ends on the penalty screen, with the token cleared and the policy
        // toast shown.
        me().isBlock = true;
        buy(0);
        assertEquals(PenaltyScreen.class, app.current().getClass());
        assertEquals("", AppUtil.prefs.getToken());
        assertEquals("운영정책 위반으로 이용이 제한되었습니다.", ShadowToast.getTextOfLatestToast());
    }
}
