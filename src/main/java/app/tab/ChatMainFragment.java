/*
 * Shows the chat channel list from the local Session store, optionally filtered to friends, and
 * lets the user open, delete or mark chats as read. init inflates the binding and puts
 * actionListener into the shared static code listener slot. layout rebuilds chatList and a fresh
 * adapter from Session, and it runs again after each refresh, filter toggle, delete, read-all or
 * matching action code. Deletes go to the server first and change Session only on success, while
 * onPause and onResume save and restore the scroll position. layout uses the binding created in
 * init, so init must run first.
 */
package app.tab;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.chat.ChatDetailActivity;
import com.chat.ychat.chat.PhotoViewerScreen;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.model.ChatEntry;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.DefaultListeners;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;

import app.binding.ListPanelBinding;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import action.ConfirmAction;

import adapter.ChatListAdapter;

import decoration.GridSpacingDecoration;

import dialog.DeleteAllChatsDialog;
import dialog.ProfileConfirmDialog;
import dialog.ReadAllChatsDialog;

import listener.PhotoClickListener;

import db.Session;

import java.util.List;

import base.NotificationItemBindingBase;

public class ChatMainFragment extends NotificationItemBindingBase
{
	private ChatListAdapter adapter;
	private ListPanelBinding binding;
	/**
	 * Snapshot from the last layout call; item clicks, deletes and the push check in onResume all
	 * index into it, so it has to match the list the adapter was built with.
	 */
	private List<ChatEntry> chatList;
	private GridSpacingDecoration itemDecoration;
	/**
	 * When true, layout passes the saved friends list to Session.getChats; it is flipped only by
	 * the txtFriendChat button.
	 */
	private boolean friendChatOn = false;
	/**
	 * A scrollPosition of -1 means nothing was saved; onPause fills both values from the first
	 * visible row and its pixel offset.
	 */
	private int scrollPosition = -1, scrollOffset;

	/**
	 * 프로필 사진 클릭
	 */
	private PhotoClickListener photoListener = new PhotoClickListener()
	{
		@Override
		public void onPhotoClick(String small, String big)
		{
			// Passes both image addresses to the photo viewer as the "small" and "big" extras.
			IntentUtils.startActivityWithExtras(
					PhotoViewerScreen.class,
					new BasicNameValuePair("small", small),
					new BasicNameValuePair("big", big));
		}
	};

	private DefaultListeners.CodeListener actionListener = new DefaultListeners.CodeListener()
	{
		@Override
		public void onCode(String action)
		{
			// Only the refresh, chat and delete action codes rebuild the list; any other code is
			// ignored, and onDone does nothing.
			if (getString(R.string.const_action_refresh).equals(action)
					|| getString(R.string.const_action_chat).equals(action)
					|| getString(R.string.const_action_delete).equals(action)) layout();
		}

		@Override
		public void onDone()
		{
		}
	};

	/**
	 * 전체 대화끊기
	 */
	private void deleteAllChats()
	{
		DeleteAllChatsDialog.create(context).setConfirmAction(new ConfirmAction()
		{
			@Override
			public void onConfirm()
			{
				// The server call is made only after layout has loaded a list at least once;
				// before that, confirming does nothing.
				if (chatList != null)
				{
					AppUtil.apiService.deleteAllMessages(new ApiClient.ResponseCallback<AccountResponse>()
					{
						@Override
						public void onResult(boolean isSuccess, AccountResponse response)
						{
							if (isSuccess)
							{
								// Local channels are cleared only after the server confirms, so a
								// failed request leaves the list and the badge unchanged.
								Session.clear();
								AppUtil.refreshBadge();
								ViewUtils.showToastResource(R.string.all_chat_delete_success);
								layout();
							}
							else
							{
								ViewUtils.showToastResource(R.string.all_chat_delete_fail);
							}
						}
					});
				}
			}
		}).show();
	}

	/**
	 * 전체 읽음처리
	 */
	private void readAllChats()
	{
		ReadAllChatsDialog.create(context).setConfirmAction(new ConfirmAction()
		{
			@Override
			public void onConfirm()
			{
				// Read state changes only in the local Session, with no server call; the badge is
				// recounted before the list is rebuilt.
				Session.markAllRead();
				AppUtil.refreshBadge();
				ViewUtils.showToastResource(R.string.all_chat_read);
				layout();
			}
		}).show();
	}

	private void confirmDeleteChat(String pk, boolean isMan, String nickAge)
	{
		ProfileConfirmDialog.create(context, isMan, nickAge).setConfirmAction(new DeleteChatAction(this, pk)).show();
	}

	/**
	 * Confirm action for deleting one channel; it keeps the fragment so the server callback can
	 * rebuild that fragment's list.
	 */
	class DeleteChatAction implements ConfirmAction
	{
		final ChatMainFragment fragment;
		final String pk;

		DeleteChatAction(ChatMainFragment fragment, String pk)
		{
			this.fragment = fragment;
			this.pk = pk;
		}

		@Override
		public void onConfirm()
		{
			AppUtil.apiService.deleteMessage(pk, new ApiClient.ResponseCallback<AccountResponse>()
			{
				@Override
				public void onResult(boolean isSuccess, AccountResponse response)
				{
					if (isSuccess)
					{
						Session.removeChannel(pk);
						AppUtil.refreshBadge();
						ViewUtils.showToastResource(R.string.chat_delete_success);
						fragment.layout();
					}
					else if (response != null && response.responseMsgCode == 404) // 채널 없어도 성공처리
					{
						Session.removeChannel(pk);
						AppUtil.refreshBadge();
						ViewUtils.showToastResource(R.string.chat_delete_success);
						fragment.layout();
					}
					else
					{
						ViewUtils.showToastResource(R.string.chat_delete_fail);
					}
				}
			});
		}
	}

	@Override
	protected void onRefresh()
	{
		super.onRefresh();
		Log.d("======Chat1MainFrag", "onRefresh()");
		layout();
	}

	@Override
	public void onViewClick(int id)
	{
		switch (id)
		{
			case R.id.txtAllDelete:
				deleteAllChats();
				break;

			case R.id.txtAllRead:
				readAllChats();
				break;

			case R.id.txtFriendChat:
				// Each tap flips the filter. The label gets the fixed menu color while the filter
				// is on and the selector color list while it is off, and then the list reloads.
				friendChatOn = !friendChatOn;

				if (friendChatOn) binding.thirdText.setTextColor(getColorInt(R.color.menu));
				else binding.thirdText.setTextColor(getColorList(R.color.selector_color_menu));
				layout();
				break;
		}
	}

	@Override
	public View init(LayoutInflater inflater, @Nullable ViewGroup container)
	{
		Log.d("======Chat1MainFrag", "init()");

		binding = (ListPanelBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chat1_main, container, false);

		binding.setModel(this);

		// Puts this fragment's listener into the shared static slot, replacing whatever listener
		// was there before.
		DefaultListeners.codeListener = actionListener;
		DefaultListeners.countListener.onCount(1);

		itemDecoration = new GridSpacingDecoration(context);
		binding.recyclerView.addItemDecoration(itemDecoration);
		binding.recyclerView.setItemAnimator(null);
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

		return binding.getRoot();
	}

	@Override
	public void layout()
	{
		Log.d("======Chat1MainFrag", "layout()");

		// Reloads from Session on every call; with the filter on, the friends list is passed,
		// otherwise null.
		chatList = Session.getChats(friendChatOn ? AppUtil.prefs.getFriends() : null);

		if (chatList.isEmpty()) // 현재 채팅기록이 없습니다.
		{
			binding.recyclerView.setVisibility(View.GONE);
			binding.containerLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.recyclerView.setVisibility(View.VISIBLE);
			binding.containerLayout.setVisibility(View.GONE);
		}

		// A new adapter is built on each call instead of updating the old one, so the click
		// listener below indexes into this call's chatList.
		adapter = new ChatListAdapter(context, photoListener, chatList);

		binding.recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new ChatListAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int position)
			{
				// Rows whose isMine equals 2 do not open the detail screen.
				if (2 == chatList.get(position).isMine) return;
				IntentUtils.startActivityWithSerializable(ChatDetailActivity.class, chatList.get(position));
			}

			@Override
			public void onItemDelete(View view, int position)
			{
				ChatEntry item = chatList.get(position);
				// The delete request is keyed by channelId; isMan and nickAge only feed the
				// confirmation dialog.
				confirmDeleteChat(item.channelId, item.isMan(), item.nickAge);
			}
		});

		// A channel id stored in AppUtil under "channelId" opens that chat right after the list is
		// built, but only if Session still holds a matching entry.
		final String fromScheduler = AppUtil.popValue("channelId");
		if (AppUtil.isNotEmpty(fromScheduler))
		{
			ChatEntry item = Session.findChat(fromScheduler);
			if (item != null) IntentUtils.startActivityWithSerializable(ChatDetailActivity.class, item);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		Log.d("======Chat1MainFrag", "onPause()");
		// findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no row is shown,
		// so onResume then skips the restore.
		scrollPosition = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
		View item = binding.recyclerView.getChildAt(0);
		// The offset is the first child's top minus the top padding. For example, a top of 40 with
		// padding 16 saves 24, and scrollToPositionWithOffset puts the row back at that same pixel
		// spot.
		scrollOffset = item != null ? (item.getTop() - binding.recyclerView.getPaddingTop()) : 0;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Log.d("======Chat1MainFrag", "onResume()");
		// After a push, every listed chat whose nickAge equals the saved nickAge opens the detail
		// screen. Both prefs are then reset, so this runs once per push.
		if (AppUtil.prefs.isPushed())
		{
			Log.d("======Chat1MainFrag", "onResume 푸시 받음");
			String readyChat = AppUtil.prefs.getNickAge();

			for (int i = 0; i < chatList.size(); i++)
			{
				if (chatList.get(i).nickAge.equals(readyChat))
				{
					IntentUtils.startActivityWithSerializable(ChatDetailActivity.class, chatList.get(i));
				}
			}
			AppUtil.prefs.putBoolean("isPushed", false);
			AppUtil.prefs.putString("nickAge", "");
		}

		if (scrollPosition != -1)
		{
			((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, scrollOffset);
		}
	}
}
