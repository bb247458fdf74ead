package com.chat.ychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.ychat.chat.ChatDetailActivity;
import com.chat.ychat.chat.PhotoViewerScreen;
import com.chat.ychat.chat.ProfileInputScreen;
import com.chat.ychat.model.ChatEntry;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

import app.tab.ChatMainFragment;
import db.Session;
import server.Backend;
import server.ChatPaths;
import start.AppStart;

/**
 * Chat flows against an in-process Backend. Each test starts signed in as "Mina", with "Yuna" as
 * the other user in every room.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private Backend backend;
    private final AppStart app = new AppStart();
    private Backend.User other;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        AppUtil.prefs.setAgreedTerms(true);
        app.launch();
        // The first launch creates the user id, so the nickname can only be set after it. The
        // second launch then starts with a profile that has a nickname.
        backend.user(AppUtil.prefs.getUserId()).nickname = "Mina";
        app.launch();
        other = backend.user("uid-yuna");
        other.nickname = "Yuna";
        other.gender = 1;
    }

    /** A message from the other user, as the push side delivers it. */
    private ChatEntry arrive(String channelId, String msg) {
        // The channel and its two members are created only on a room's first arrival, so later
        // arrivals in the same room reuse it.
        backend.chat.channels.computeIfAbsent(channelId, id -> new java.util.HashSet<>(Set.of(other.uid, AppUtil.prefs.getUserId())));
        ChatEntry entry = new ChatEntry();
        entry.channelId = channelId;
        entry.otherUid = other.uid;
        entry.nickname = other.nickname;
        entry.nickAge = "Yuna(여22세)";
        entry.gender = 1;
        entry.location = "37.5665|126.9780";
        entry.msg = msg;
        entry.sendDate = ChatEntry.now();
        // Store first, then broadcast, then settle, so receivers that read the store when the
        // broadcast comes find the entry.
        Session.saveChat(entry);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.chat.ychat.ACTION_CHAT")
                .putExtra("channelId", channelId).setPackage("com.chat.ychat"));
        AppStart.settle();
        return entry;
    }

    private ChatDetailActivity openChat(ChatEntry room) {
        app.open(new Intent(AppUtil.appContext, ChatDetailActivity.class).putExtra(IntentUtils.EXTRA, room));
        return (ChatDetailActivity) app.current();
    }

    private int rows(String id) {
        return ((RecyclerView) AppStart.find(app.current(), id)).getAdapter().getItemCount();
    }

    @Test
    public void theStoreKeepsRoomsWithTheirUnreadCounts() {
        arrive("c1", "hi");
        arrive("c1", "are you there?");
        arrive("c2", "hello");
        assertEquals(3, Session.getBadgeCount());
        List<ChatEntry> rooms = Session.getChats((Set<String>) null);
        assertEquals("c2", rooms.get(0).channelId);
        assertEquals(2, rooms.get(1).unreadCount);
        Session.markRead("c1");
        assertEquals(1, Session.getBadgeCount());
        assertEquals("hi\nare you there?", Session.getRecentMessage(20, "c1", 1));
        // A member filter matching no other uid gives no rooms, while the null filter above gives
        // all of them.
        assertTrue(Session.getChats(Set.of("someone-else")).isEmpty());
        Session.removeChannel("c1");
        assertNull(Session.findChat("c1"));
    }

    @Test
    public void theChatScreenSendsFilteredTextAndShowsWhatArrives() {
        ChatDetailActivity chat = openChat(arrive("c1", "hi"));
        assertTrue(((TextView) AppStart.find(chat, "txtBlocked")).getText().toString().startsWith("Yuna(여22세)"));
        assertEquals(1, rows("recycler_view"));
        app.play("editChatMsg=nice to meet you");
        app.play("btnSend");
        ChatPaths.Message sent = backend.chat.inbox(other.uid).get(0);
        assertEquals("nice to meet you", sent.msg);
        assertEquals("Mina", sent.senderNickname);
        // 0 is a text message. The photo test below expects 1.
        assertEquals(0, sent.msgContentType);
        // One arrived row plus the sent one makes 2. A reply arriving while the room is open makes
        // 3 and leaves the badge at 0.
        assertEquals(2, rows("recycler_view"));

        arrive("c1", "me too");
        assertEquals(3, rows("recycler_view"));
        assertEquals(0, Session.getBadgeCount());
    }

    @Test
    public void blockUnblockFriendReportAndDeleteReachTheBackendAndTheStore() {
        // The steps depend on order: unblocking needs the block first. The report carries the
        // other user's arrived text, because nothing has been sent yet.
        ChatEntry room = arrive("c1", "buy followers here");
        openChat(room);
        app.play("txtAddFriend");
        assertTrue(AppUtil.prefs.getFriends().contains(other.uid));
        app.play("txtBlock");
        assertTrue(backend.chat.blocked.get(AppUtil.prefs.getUserId()).contains(other.uid));
        assertTrue(AppUtil.prefs.isBlocked(other.uid));
        assertEquals(View.VISIBLE, AppStart.find(app.current(), "txtUnBlock").getVisibility());
        app.play("txtUnBlock");
        assertFalse(AppUtil.prefs.isBlocked(other.uid));

        app.play("btnAction");
        app.play("llAlert");
        assertEquals(AppUtil.prefs.getUserId() + ">" + other.uid + ": buy followers here", backend.chat.reports.get(0));

        app.play("editChatMsg=bye");
        app.play("btnSend");
        app.play("txtDelChat");
        app.play("btnOk");
        assertFalse(backend.chat.channels.containsKey("c1"));
        assertNull(Session.findChat("c1"));
        // Deleting either closes the chat screen or leaves only one screen.
        assertTrue(app.screens.size() == 1 || !(app.current() instanceof ChatDetailActivity));
    }

    @Test
    public void refusedMessagesAreTakenBackOrAskForTheProfile() {
        openChat(arrive("c1", "hi"));
        // The blocked map is keyed by the blocker, so this is Yuna refusing Mina. The refused
        // message is taken back, and the store keeps only the arrived entry.
        backend.chat.blocked.computeIfAbsent(other.uid, uid -> java.util.concurrent.ConcurrentHashMap.newKeySet())
                .add(AppUtil.prefs.getUserId());
        app.play("editChatMsg=hello?");
        app.play("btnSend");
        assertEquals("Yuna님이 메시지를 받지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Session.getChats("c1", -1).size());

        backend.chat.blocked.clear();
        // With the blocks cleared and no nickname on the backend profile, sending leads to the
        // profile input screen instead.
        backend.users.get(AppUtil.prefs.getUserId()).nickname = null;
        app.play("editChatMsg=hello?");
        app.play("btnSend");
        assertEquals(ProfileInputScreen.class, app.current().getClass());
    }

    @Test
    public void theChatListOpensDeletesAndMarksRooms() {
        arrive("c1", "hi");
        arrive("c2", "hello");
        ActivityController<AdTest.Host> host = Robolectric.buildActivity(AdTest.Host.class).setup();
        ChatMainFragment list = new ChatMainFragment();
        host.get().replaceFragment(android.R.id.content, list);
        AppStart.settle();
        RecyclerView rooms = list.getView().findViewById(R.id.recycler_view);
        assertEquals(2, rooms.getAdapter().getItemCount());

        // Yuna is not a friend, so the friend filter shows no rooms. The second tap shows all of
        // them again.
        list.onViewClick(R.id.txtFriendChat);
        assertEquals(0, rooms.getAdapter().getItemCount());
        list.onViewClick(R.id.txtFriendChat);

        // RecyclerView binds no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null.
        rooms.measure(0, 0);
        rooms.layout(0, 0, 480, 800);
        // Position 0 is c2, the newest room.
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c2", ((ChatEntry) opened.getSerializableExtra(IntentUtils.EXTRA)).channelId);

        list.onViewClick(R.id.txtAllRead);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(0, Session.getBadgeCount());

        // A pending "channelId" value makes layout() open that room directly.
        AppUtil.putValue("channelId", "c1");
        list.layout();
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("c1", ((ChatEntry) opened.getSerializableExtra(IntentUtils.EXTRA)).channelId);
    }

    @Test
    public void aPickedPhotoIsSentAndOpensInThePhotoViewer() throws Exception {
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        AccountTest.Gallery.path = photo.getPath();
        Robolectric.setupContentProvider(AccountTest.Gallery.class, "gallery");
        openChat(arrive("c1", "send me a picture"));
        app.play("btnAction");
        app.play("llGallery");
        // Delivers the gallery pick to the chat screen as the activity result.
        shadowOf(app.current()).receiveResult(app.outside, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://gallery/1")));
        AppStart.settle();
        ChatPaths.Message sent = backend.chat.inbox(other.uid).get(0);
        // 1 is a photo. msg holds the key under which the backend stored the image.
        assertEquals(1, sent.msgContentType);
        assertTrue(backend.chat.images.containsKey(sent.msg));

        RecyclerView messages = (RecyclerView) AppStart.find(app.current(), "recycler_view");
        messages.measure(0, 0);
        messages.layout(0, 0, 480, 2000);
        // Position 1 is the sent photo, after the arrived text at 0.
        messages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgMeChat).performClick();
        app.follow();
        assertEquals(PhotoViewerScreen.class, app.current().getClass());
        assertTrue(app.current().getIntent().getStringExtra("big").endsWith(sent.msg));
    }
}
