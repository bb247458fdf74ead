/*
 * Point-recharge screen that sells six point packages through Google Play Billing or a web payment
 * page, and grants free points from two ad offer walls. A list-row click passes its price into
 * onViewClick, which maps it to a product ID and asks the server to reserve a purchase. The
 * server's reply type then picks the Play billing flow or the payment WebView. A Play purchase
 * goes through onPurchasesUpdated, consumption and server verification, while the web page reports
 * back through JsBridge; each success stores the new balance in prefs and writes it into txtPoint.
 */
package com.chat.ychat.chat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.model.ReserveResponse;
import com.chat.ychat.model.ResultResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.AdManager;
import com.chat.ychat.util.ViewUtils;

import app.binding.ListScreenBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import billing.ConnectionListener;
import billing.ConsumeListener;
import billing.ConsumeRequest;
import billing.ProductDetailsListener;
import billing.PurchasesListener;

import base.BaseActivity;

import adapter.PaymentAdapter;

import item.PaymentItem;

/**
 * Registered as the BillingClient listener in init, so Play purchase results arrive in
 * onPurchasesUpdated.
 */
public class PointRechargeActivity extends BaseActivity implements PurchasesListener {
	public Dialog dialog;
	private ListScreenBinding binding;
	public PaymentState state = PaymentState.waiting;
	/**
	 * Product IDs sent to the server and matched against the IDs of the details loaded by
	 * queryProducts, which come from the iab_point_* string resources; if they differ, no details
	 * are added to the billing flow.
	 */
	String productId3000 = "youngchat.point.3000";
	String productId5000 = "youngchat.point.5000";
	String productId10000 = "youngchat.point.10000";
	String productId30000 = "youngchat.point.30000";
	String productId50000 = "youngchat.point.50000";
	String productId100000 = "youngchat.point.100000";
	private BillingClient billingClient;
	/**
	 * Filled asynchronously by queryProducts once the billing connection is set up; null until
	 * then.
	 */
	private List<ProductDetails> productDetails;
	private String tag = "Aaa_8";
	private int selectedPrice = 0;
	private String purchaseId;
	/**
	 * Set from the purchase in onPurchasesUpdated and read later by the consume callback when
	 * verifying with the server.
	 */
	private String purchaseToken;
	private String orderId;
	private boolean isProcessing = false;
	public PaymentAdapter adapter;
	
	@Override
	public void init() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_more3_payment);
		binding.setActivity(this);
		// The billing library requires enablePendingPurchases before build().
		billingClient = BillingClient.newBuilder(context)
				.setListener(this)
				.enablePendingPurchases()
				.build();
		// Product details are requested once setup finishes, whatever its result code; a
		// disconnect is only logged, so productDetails can stay null.
		billingClient.startConnection(new ConnectionListener() {
			@Override
			public void onSetupFinished(@NonNull BillingResult billingResult) {
				Log.d(tag, "연결 성공");
				queryProducts();
			}
			
			@Override
			public void onDisconnected() {
				Log.d(tag, "연결 실패");
			}
		});
		// These price strings match the integer cases in onViewClick, because a row click parses
		// the row's txtItemPrice text and passes it on as the id.
		ArrayList<PaymentItem> postArray=new ArrayList<PaymentItem>();
		postArray.add(new PaymentItem("3,000P (3,300원)","결제","3300"));
		postArray.add(new PaymentItem("5,000P (5,500원)","결제","5500"));
		postArray.add(new PaymentItem("10,000P (11,000원)","결제","11000"));
		postArray.add(new PaymentItem("30,000P (33,000원)","결제","33000"));
		postArray.add(new PaymentItem("50,000P (55,000원)","결제","55000"));
		postArray.add(new PaymentItem("100,000P (110,000원)","결제","110000"));
		adapter=new PaymentAdapter(context,postArray);
		adapter.setOnItemClickListener(new PaymentAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				LinearLayout layout=(LinearLayout) v;
				TextView txtPrice = layout.findViewById(R.id.txtItemPrice);
				// Example: "5500" becomes 5500, which onViewClick maps to productId5000;
				// non-numeric text would throw NumberFormatException.
				onViewClick(Integer.parseInt(txtPrice.getText().toString()));
				
			}
		});
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.addItemDecoration(new DividerItemDecoration(binding.recyclerView.getContext(), DividerItemDecoration.VERTICAL));
	}
	
	
	@Override
	public void onViewClick(int id) {
		switch (id) {
			case R.id.btnBack:
				finish();
				break;
			case R.id.imgFreeCharge1:
				// Shows the first offer wall for the current user, then claims the earned points
				// on the server; on success the server's afterPoint replaces the stored balance
				// instead of being added locally.
				AdManager.showOfferWall_AdPopcorn(activity, AppUtil.prefs.getUserId(), new AdManager.PointResultListener() {
					@Override
					public void onPointResult(boolean success, int point) {
						AppUtil.apiService.claimAdReward(point, new ApiClient.ResponseCallback<ResultResponse>(){
							@Override
							public void onResult(boolean success, ResultResponse result) {
								if (success){
									ViewUtils.showToastResource(R.string.point_recharge_success);
									AppUtil.prefs.setPoint(result.afterPoint);
									binding.txtPoint.setText(String.format("%,d", AppUtil.prefs.getPoint()));
								} else {
									ViewUtils.showToastResource(R.string.point_recharge_fail);
								}
							}
						});
					}
				});
				break;
			case R.id.imgFreeCharge2:
				// Same claim-and-refresh flow as the first offer wall, using the second provider.
				AdManager.showOfferWall_NAS(activity, AppUtil.prefs.getUserId(), new AdManager.PointResultListener() {
					@Override
					public void onPointResult(boolean success, int point) {
						AppUtil.apiService.claimAdReward(point, new ApiClient.ResponseCallback<ResultResponse>(){
							@Override
							public void onResult(boolean success, ResultResponse result) {
								if (success){
									ViewUtils.showToastResource(R.string.point_recharge_success);
									AppUtil.prefs.setPoint(result.afterPoint);
									binding.txtPoint.setText(String.format("%,d", AppUtil.prefs.getPoint()));
								} else {
									ViewUtils.showToastResource(R.string.point_recharge_fail);
								}
							}
						});
					}
				});
				break;
			// Each price maps to a package with 10% more won than points, e.g. 3300 buys the
			// 3000-point product.
			case 3300:
				selectedPrice=3300;
				requestPurchase(productId3000);
				break;
			case 5500:
				selectedPrice=5500;
				requestPurchase(productId5000);
				break;
			case 11000:
				selectedPrice=11000;
				requestPurchase(productId10000);
				break;
			case 33000:
				selectedPrice=33000;
				requestPurchase(productId30000);
				break;
			case 55000:
				selectedPrice=55000;
				requestPurchase(productId50000);
				break;
			case 110000:
				selectedPrice=110000;
				requestPurchase(productId100000);
				break;
		}
	}
	
	/**
	 * The argument is a product ID such as productId3000, used for the server reservation and to
	 * pick matching ProductDetails. The server chooses the route: type google launches Play
	 * billing, type pg opens the payment WebView, and a null id or failed call shows the
	 * request-failed toast.
	 */
	private void requestPurchase(String price) {
		AppUtil.apiService.reservePurchase(price, new ApiClient.ResponseCallback<ReserveResponse>() {
			@Override
			public void onResult(boolean success, ReserveResponse result) {
				if (success){
					if (result.id!=null){
						// Relies on productDetails already loaded by queryProducts; only entries
						// whose ID equals the argument go into the billing flow.
						if (result.type.equals("google")) {
							purchaseId = result.id;
							List<BillingFlowParams.ProductDetailsParams> productList = new ArrayList<>();
							for (ProductDetails po:productDetails) {
								if (po.getProductId().equals(price))
									productList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(po).build());
							}
							BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
									.setProductDetailsParamsList(productList)
									.build();
							// The outcome arrives asynchronously in onPurchasesUpdated.
							billingClient.launchBillingFlow(PointRechargeActivity.this, billingFlowParams);
						}else if(result.type.equals("pg")){
							// The web route sends the same product ID as prodCode.
							openPaymentWebView(price);
						}
					} else {
						ViewUtils.showToastResource(R.string.point_purchase_request_fail);
					}
				} else {
					ViewUtils.showToastResource(R.string.point_purchase_request_fail);
					// Code 600 triggers re-authentication: a blocked profile or a 406 reply clears
					// the session and opens PenaltyScreen, otherwise the refreshed profile and any
					// returned token are saved; the purchase is not retried.
					if (result!=null && result.responseMsgCode == 600){
						AppUtil.apiService.requestAuth(new ApiClient.ResponseCallback<AuthResponse>() {
							@Override
							public void onResult(boolean success, AuthResponse result) {
								if (success) {
									if (result.userProfile.isBlock){
										ViewUtils.showToastResource(R.string.penalty_basic);
										AppUtil.prefs.clearSession();
										IntentUtils.startActivityNewTask(PenaltyScreen.class);
									} else {
										AppUtil.prefs.saveUserProfile(result);
										String token = result.token;
										if (token != null) {
											AppUtil.prefs.saveToken(token);
										}
									}
								} else if (result != null && result.responseMsgCode == 406) {
									ViewUtils.showToastResource(R.string.penalty_basic);
									AppUtil.prefs.clearSession();
									IntentUtils.startActivityNewTask(PenaltyScreen.class);
								}
							}
						});
					}
				}
			}
		});
	}
	/**
	 * Requests Play details for six in-app products whose IDs come from string resources and
	 * stores the returned list in productDetails for requestPurchase to search.
	 */
	private void queryProducts() {
		List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
		List<String> productIdList=new ArrayList<>();
		productIdList.add(AppUtil.appContext.getString(R.string.iab_point_3000));
		productIdList.add(AppUtil.appContext.getString(R.string.iab_point_5000));
		productIdList.add(AppUtil.appContext.getString(R.string.iab_point_10000));
		productIdList.add(AppUtil.appContext.getString(R.string.iab_point_30000));
		productIdList.add(AppUtil.appContext.getString(R.string.iab_point_50000));
		productIdList.add(AppUtil.appContext.getString(R.string.iab_point_100000));
		if (productIdList.size()>0) {
			for (String productId:productIdList) {
				productList.add(QueryProductDetailsParams.Product.newBuilder()
						.setProductId(productId)
						.setProductType("inapp")
						.build());
			}
			QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
					.setProductList(productList)
					.build();
			
			billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsListener() {
				@Override
				public void onProductDetails(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
					Log.d(tag, String.valueOf(productDetailsList));
					// Stored without checking the billing result code.
					productDetails = productDetailsList;
				}
			});
		}else{
			Log.d(tag,"no list");
		}
	}
	
	/**
	 * Response code 0 is OK; for each purchase the values from a() and c() are kept in
	 * purchaseToken and orderId before the purchase is consumed. Any other code or a null list is
	 * ignored.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		if (billingResult.getResponseCode() == 0 && purchases != null) {
			for (Purchase purchase : purchases) {
				purchaseToken = purchase.a();
				orderId = purchase.c();
				handlePurchase(purchase);
			}
		} else {
			billingResult.getResponseCode();
		}
	}
	
	/**
	 * After a successful consume (code 0) the server verifies purchaseToken and orderId from a
	 * main-thread post, and its afterPoint becomes the stored balance. A failed consume or
	 * verification shows the ask-admin toast, and code 600 on verification runs the same
	 * re-authentication as requestPurchase.
	 */
	ConsumeListener consumeListener=new ConsumeListener() {
		@Override
		public void onConsumed(BillingResult billingResult, String outToken) {
			Log.d(tag,"상품 소모 됨 : "+billingResult.getResponseCode());
			if (billingResult.getResponseCode()==0){
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						AppUtil.apiService.verifyPurchase(purchaseToken, orderId, new ApiClient.ResponseCallback<ResultResponse>() {
							@Override
							public void onResult(boolean success, ResultResponse result) {
								if (success){
									ViewUtils.showToastResource(R.string.point_recharge_success);
									AppUtil.prefs.setPoint(result.afterPoint);
									binding.txtPoint.setText(String.format("%,d", AppUtil.prefs.getPoint()));
								} else {
									ViewUtils.showToastResource(R.string.point_recharge_ask_admin);
									if (result!=null && result.responseMsgCode == 600){
										AppUtil.apiService.requestAuth(new ApiClient.ResponseCallback<AuthResponse>() {
											@Override
											public void onResult(boolean success, AuthResponse result) {
												if (success) {
													if (result.userProfile.isBlock){
														ViewUtils.showToastResource(R.string.penalty_basic);
														AppUtil.prefs.clearSession();
														IntentUtils.startActivityNewTask(PenaltyScreen.class);
													} else {
														AppUtil.prefs.saveUserProfile(result);
														String token = result.token;
														if (token != null) {
															AppUtil.prefs.saveToken(token);
														}
													}
												} else if (result != null && result.responseMsgCode == 406) {
													ViewUtils.showToastResource(R.string.penalty_basic);
													AppUtil.prefs.clearSession();
													IntentUtils.startActivityNewTask(PenaltyScreen.class);
												}
											}
										});
									}
								}
							}
						});
					}
				},0);
			}else{
				ViewUtils.showToastResource(R.string.point_recharge_ask_admin);
			}
		}
	};
	/**
	 * Consumes the purchase with the value from b() as token, so the same product can be bought
	 * again; the result goes to consumeListener.
	 */
	void handlePurchase(Purchase purchase) {
		ConsumeRequest consumeParams = ConsumeRequest.newBuilder()
				.setPurchaseToken(purchase.b())
				.build();
		billingClient.consumeAsync(consumeParams, consumeListener);
		
	}
	public enum PaymentState{
		waiting,
		connected,
		fail,
		disconnected
	}
	@Override
	public void onReady() {
		// The first display is bracketed, e.g. 12500 shows as [12,500 P] with the default locale's
		// grouping; later updates write the bare grouped number.
		binding.txtPoint.setText("["+String.format("%,d", AppUtil.prefs.getPoint())+" P]");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Exposed to JavaScript as the object android, both in the payment WebView and in any popup
	 * window it opens.
	 */
	public class JsBridge {
		
		// Instantiate the interface and set the context
		Context context;
		
		JsBridge(Context c) {
			context = c;
		}
		
		// Called by the payment page when it finishes
		@JavascriptInterface
		public void webview_finish(boolean success, int point) {
			// Dismisses the payment dialog and stores the page-supplied point value as the
			// balance, whether success is true or false.
			dialog.dismiss();
			if (success) ViewUtils.showToastResource(R.string.point_recharge_success);
			else ViewUtils.showToastResource(R.string.point_recharge_fail);
			AppUtil.prefs.setPoint(point);
			binding.txtPoint.setText(String.format("%,d", AppUtil.prefs.getPoint()));
			binding.txtPoint.invalidate();
		}
	}
	
	@SuppressLint("JavascriptInterface")
	private void openPaymentWebView(String price) {
		WebView chargeView = new WebView(this);
		chargeView.clearCache(true);

		String urls = "";
		try {
			// Form-encoded body, e.g. user ID "ab c" gives uid=ab+c&prodCode=youngchat.point.3000;
			// if encoding fails, no dialog is shown.
			urls = "uid=" + URLEncoder.encode(AppUtil.prefs.getUserId(), "UTF-8") + "&prodCode=" + URLEncoder.encode(price, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			ViewUtils.showToastResource(R.string.point_recharge_not_available);
			return;
		}
		// postUrl sends the encoded string as the POST body.
		chargeView.postUrl("https://payment.example/pg/index.php", urls.getBytes());
		final WebSettings settings = chargeView.getSettings();
		settings.setJavaScriptEnabled(true); // 자바 스크립트 사용
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setSaveFormData(true); // 웹뷰가  formData를 저장 할수 있도록 할것인지를 설정
		settings.setAllowFileAccess(true); // 파일시스템에 액세스권한 설정
		settings.setLoadWithOverviewMode(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setSupportMultipleWindows(true);    // 멀티 윈도우사용여부 설정.
		settings.setUseWideViewPort(true); // 와이드뷰포트 설정을 가능하게함
		
		settings.setSavePassword(false);
		settings.setDomStorageEnabled(true);
		
		
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);   // 브라우저 캐시허용여부
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		
		// Kept in the field so JsBridge can dismiss it; its window is stretched to MATCH_PARENT
		// both ways.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(chargeView);
		
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(params);
		dialog.show();
		
		chargeView.setWebChromeClient(new WebChromeClient() {
			
			@Override
			public void onCloseWindow(WebView window) {
				dialog.dismiss();
			}
		});
		chargeView.addJavascriptInterface(new JsBridge(this), "android");
		
		// A WebView holds one WebChromeClient, so this one replaces the client set above; it
		// handles popup requests from the page.
		chargeView.setWebChromeClient(new WebChromeClient() {
			
			@Override
			public void onCloseWindow(WebView window) {
				super.onCloseWindow(window);
			}
			
			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
				Log.d("=======","onCreateWindow : "+view.getUrl()+", "+view.getOriginalUrl());
				WebView child_view = new WebView(context);
				WebView.setWebContentsDebuggingEnabled(true);
				child_view.addJavascriptInterface(new JsBridge(PointRechargeActivity.this), "android");
				child_view.setWebViewClient(new WebViewClient() {     // 이 웹뷰에도 웹뷰클라이언트를 달아주어 페이지 로드시마다 반응할 수 있도록 한다.
					
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
							try {
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								view.getContext().startActivity(intent);
								return true;
							} catch (Exception e) {
								Log.i("======", "shouldOverrideUrlLoading Exception:" + e);
								return true;
							}
						}
						
						
						if (url.contains("payment.example")) return false;
						else {
							return true;
						}
					}
					
				});
				
				
				child_view.setWebChromeClient(new WebChromeClient());
				child_view.setHorizontalScrollBarEnabled(false);    // 가로 스크롤바 설정
				child_view.setVerticalScrollBarEnabled(true);        // 세로 스크롤 바 설정
				final WebSettings settings = child_view.getSettings();
				
				settings.setJavaScriptEnabled(true); // 자바 스크립트 사용
				
				settings.setUseWideViewPort(true); // 와이드뷰포트 설정을 가능하게함
				// Scale 1 with wide viewport and overview mode fits the page to the screen width.
				child_view.setInitialScale(1);
				settings.setLoadWithOverviewMode(true);
				settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 브라우저 캐시허용여부
				settings.setPluginState(WebSettings.PluginState.ON); // 플러그인 사용
				settings.setDefaultTextEncodingName("UTF-8");    // 텍스트 인코딩 설정
				
				settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
				
				settings.setLoadsImagesAutomatically(true);
				
				settings.setJavaScriptCanOpenWindowsAutomatically(true);
				settings.setSupportMultipleWindows(true);    // 멀티 윈도우사용여부 설정.
				
				child_view.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
				settings.setDomStorageEnabled(true);
				
				
				view.addView(child_view);
				child_view.bringToFront();
				
				// The transport must receive the child view and resultMsg must be sent for the new
				// window to bind; returning true tells WebView a window was created.
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				
				transport.setWebView(child_view);
				resultMsg.sendToTarget();
				
				return true;
			}
		});
		chargeView.setNetworkAvailable(true);
	}
}
