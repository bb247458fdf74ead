/*
 * Drives a menu tab whose buttons open other screens, claim a daily attendance reward, message
 * support, or open a notice link sent by the server. init inflates the binding, installs the
 * default code listener and starts a notice request whose callback fills noticeText and noticeUrl.
 * Support messages pass through WordFilter and are sent to the server; on success they are also
 * saved into Session as a chat. Certain failure codes start a re-authentication that can clear the
 * session, while layout does nothing and onResume only reports a pending review reward.
 */
package app.tab;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.chat.ManualActivity;
import com.chat.ychat.chat.PenaltyScreen;
import com.chat.ychat.chat.PointRechargeActivity;
import com.chat.ychat.chat.ProfileInputScreen;
import com.chat.ychat.chat.SettingsActivity;
import com.chat.ychat.chat.WebViewActivity;
import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.model.ChatEntry;
import com.chat.ychat.model.NoticeResponse;
import com.chat.ychat.model.ResultResponse;
import com.chat.ychat.model.SendChatResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.DefaultListeners;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;
import com.chat.ychat.util.WordFilter;

import app.binding.MoreMainBinding;

import action.InputAction;

import db.Session;

import logging.Logger;

import base.NotificationItemBindingBase;

import dialog.SupportMessageDialog;

public class MoreFragment extends NotificationItemBindingBase
{
	private MoreMainBinding binding;
	/**
	 * Read in onResume, which shows the review reward toast once and then sets it back to false.
	 */
	private boolean reviewPointAwarded = false;
	/**
	 * Null until the notice request returns, then the server URL on success or "" on failure;
	 * imgWarning opens it only when it is non-empty.
	 */
	private String noticeUrl;

	/**
	 * 일일접속 포인트
	 */
	private void claimAttendance()
	{
		AppUtil.apiService.createEvent(new ApiClient.ResponseCallback<ResultResponse>()
		{
			@Override
			public void onResult(boolean isSuccess, ResultResponse response)
			{
				if (isSuccess)
				{
					// A positive eventRewardPoint means points were granted, and afterPoint
					// becomes the stored balance; a success with zero points or no response body
					// means today's reward was already taken.
					if (response != null && response.eventRewardPoint > 0) // 포인트 지급
					{
						AppUtil.prefs.setPoint(response.afterPoint);

						ViewUtils.showToastResource(R.string.point_awarded);
					}
					else
					{
						ViewUtils.showToastResource(R.string.today_attend_already);
					}
				}
				else
				{
					ViewUtils.showToastResource(R.string.try_again_later);
				}
			}
		});
	}

	/**
	 * 고객센터 쪽지보내기
	 */
	private void sendSupportChat()
	{
		SupportMessageDialog.create(context).setListener(new InputAction()
		{
			@Override
			public void onInput(String txt)
			{
				// The filtered text, not the raw input, is both sent and stored, so the saved last
				// message and the Session entry match what the server received.
				final String text = WordFilter.filter(txt);

				AppUtil.apiService.sendSupportMessage(text, new ApiClient.ResponseCallback<SendChatResponse>(MoreFragment.this.context)
				{
					@Override
					public void onResult(boolean isSuccess, SendChatResponse response)
					{
						if (isSuccess)
						{
							ViewUtils.showToastResource(R.string.send_chat_success);
							AppUtil.prefs.setLastSupportChat(text);

							// A chat entry is saved locally only when exactly one channel comes
							// back; zero or several channels leave Session unchanged.
							if (response.channelResponseList != null
									&& response.channelResponseList.size() == 1)
							{
								Session.saveChat(ChatEntry.getSupportEnty(
										response.channelResponseList.get(0).receivedUserPublicInfoDTO,
										response.channelResponseList.get(0).channelId,
										response.sendDate,
										text));
							}
						}
						else
						{
							// On failure, a "blocked" desc adds no toast, a 400 with the
							// missing-profile desc sends the user to profile input, and anything
							// else shows the generic failure toast.
							if (response != null && "blocked".equalsIgnoreCase(response.desc))
							{
								// TODO: block 처리?
							}
							else if (response != null
									&& response.responseMsgCode == 400
									&& "Profile Info is null".equals(response.desc))
							{
								ViewUtils.showToastResource(R.string.input_profile);
								IntentUtils.startActivity(ProfileInputScreen.class);
							}
							else
							{
								ViewUtils.showToastResource(R.string.send_chat_fail);
							}

							// Code 600 is checked separately from the branches above, so the
							// re-auth request follows whichever toast was shown.
							if (response != null && response.responseMsgCode == 600)
							{
								AppUtil.apiService.requestAuth(new ApiClient.ResponseCallback<AuthResponse>()
								{
									@Override
									public void onResult(boolean isSuccess, AuthResponse authResponse)
									{
										if (isSuccess)
										{
											// A blocked profile clears the stored session and
											// opens the penalty screen as a new task; otherwise
											// the refreshed profile is saved, and the token is
											// saved only when one is returned.
											if (authResponse.userProfile.isBlock)
											{
												ViewUtils.showToastResource(R.string.penalty_basic);
												AppUtil.prefs.clearSession();
												IntentUtils.startActivityNewTask(PenaltyScreen.class);
											}
											else
											{
												AppUtil.prefs.saveUserProfile(authResponse);

												if (authResponse.token != null)
												{
													AppUtil.prefs.saveToken(authResponse.token);
												}
											}
										}
										else if (authResponse != null && authResponse.responseMsgCode == 406)
										{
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
		}).show();
	}

	@Override
	public void onViewClick(int id)
	{
		switch (id)
		{
			case R.id.imgAdvice:
			{
				IntentUtils.startActivityWithExtra(WebViewActivity.class, "https://www.1388.go.kr");
				break;
			}
			case R.id.imgAttendance:
				claimAttendance();
				break;
			// imgDeposit, imgFree and llPayment all open the same recharge screen.
			case R.id.imgDeposit:
			{
				IntentUtils.startActivity(PointRechargeActivity.class);
				break;
			}
			case R.id.imgFree:
			{
				IntentUtils.startActivity(PointRechargeActivity.class);
				break;
			}
			case R.id.imgWarning:
				Log.d("=======공지사항 클릭", "");
				// noticeUrl is still null if this is tapped before getNotices answers, and then
				// only a log line is written.
				if (noticeUrl != null && !noticeUrl.equals(""))
					startActivity(new Intent("android.intent.action.VIEW", Uri.parse(noticeUrl)));
				else
					Log.d("======", "공지사항에 url 없음");
				break;
			case R.id.imgWarningSupport:
				sendSupportChat();
				break;
			case R.id.llInfo:
			{
				IntentUtils.startActivity(ManualActivity.class);
				break;
			}

			case R.id.llPayment:
			{
				IntentUtils.startActivity(PointRechargeActivity.class);
				break;
			}

			case R.id.llProfile:
			{
				IntentUtils.startActivity(ProfileInputScreen.class);
				break;
			}

			case R.id.llSetting:
			{
				IntentUtils.startActivity(SettingsActivity.class);
				break;
			}
		}
	}

	@Override
	public View init(LayoutInflater inflater, @Nullable ViewGroup container)
	{
		binding = (MoreMainBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_more1_main, container, false);
		binding.setModel(this);

		DefaultListeners.initCodeListener();
		DefaultListeners.countListener.onCount(1);

		// This call is asynchronous, so the notice text and noticeUrl are set only when the
		// callback runs; on failure the built-in notice string is shown instead.
		AppUtil.apiService.getNotices(new ApiClient.ResponseCallback<NoticeResponse>()
		{
			@Override
			public void onResult(boolean isSuccess, NoticeResponse response)
			{
				if (isSuccess)
				{
					binding.noticeText.setText(response.noticeMoreDTO.msg);
					noticeUrl = response.noticeMoreDTO.url;
				}
				else
				{
					binding.noticeText.setText(R.string.atalk_notice);
					noticeUrl = "";
				}
			}
		});

		return binding.getRoot();
	}

	@Override
	public void layout()
	{
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Logger.debug("onResume:");
		// Shows the review reward toast at most once each time the flag is set.
		if (true == reviewPointAwarded)
		{
			ViewUtils.showToastResource(R.string.review_point_awarded);
			reviewPointAwarded = false;
		}
	}
}
