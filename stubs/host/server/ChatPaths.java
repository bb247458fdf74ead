// Stand-in for the app's backend (continued): the message paths. A message opens (or reuses) the
// channel between its sender and receiver and is kept in the receiver's inbox, which stands for
// what the push side delivers; a first message to a poster (message/new) costs points, a blocked
// sender is refused (406) and a sender without a profile too (400). Blocks, reports and chat
// pictures are kept.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatPaths {
    /** What a first message to a poster costs. */
    public static final int NEW_MESSAGE_POINT = 100;

    /** A message as the receiver gets it. */
    public static class Message {
        public String channelId;
        public String senderUid;
        public String senderNickname;
        public int msgContentType;
        public String msg;
        public String sendDate;
    }

    /** The channels, by id, each the uids of its two users. */
    public final Map<String, Set<String>> channels = new ConcurrentHashMap<>();
    public final Map<String, List<Message>> inboxes = new ConcurrentHashMap<>();
    /** Who blocked whom: uid to the uids they blocked. */
    public final Map<String, Set<String>> blocked = new ConcurrentHashMap<>();
    public final List<String> reports = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();

    static ChatPaths register(Backend backend) {
        ChatPaths chat = new ChatPaths();
        backend.handlers.put("POST message/new", call -> chat.send(backend, call, NEW_MESSAGE_POINT));
        backend.handlers.put("POST message", call -> chat.send(backend, call, 0));
        backend.handlers.put("PUT message/imageupload", call -> {
            String imageId = UUID.randomUUID().toString();
            chat.images.put(imageId, call.file());
            Map<String, Object> reply = Backend.result(200);
            reply.put("imageId", imageId);
            return reply;
        });
        backend.handlers.put("DELETE message/alldelete", call -> {
            chat.channels.values().removeIf(users -> users.contains(call.user.uid));
            return Backend.result(200);
        });
        backend.handlers.put("DELETE message", call -> {
            String id = Backend.decode(call.path.substring("message/".length()));
            boolean removed = chat.channels.remove(id) != null
                    || chat.channels.values().removeIf(users -> users.contains(id) && users.contains(call.user.uid));
            return Backend.result(removed ? 200 : 404);
        });
        backend.handlers.put("PUT dismiss", call -> {
            chat.blocked.computeIfAbsent(call.user.uid, uid -> ConcurrentHashMap.newKeySet()).add(call.text("targetUid"));
            return Backend.result(200);
        });
        backend.handlers.put("DELETE dismiss", call -> {
            boolean removed = chat.blocked.getOrDefault(call.user.uid, Set.of()).remove(call.text("targetUid"));
            return Backend.result(removed ? 200 : 400);
        });
        backend.handlers.put("PUT chatreport", call -> {
            chat.reports.add(call.user.uid + ">" + call.text("toUid") + ": " + call.text("content"));
            return Backend.result(200);
        });
        return chat;
    }

    public List<Message> inbox(String uid) {
        return inboxes.computeIfAbsent(uid, id -> new CopyOnWriteArrayList<>());
    }

    private Object send(Backend backend, Backend.Call call, int cost) {
        Backend.User sender = call.user;
        Backend.User receiver = backend.users.get(call.text("receivedUid"));
        if (receiver == null) return Backend.result(404);
        if (sender.nickname == null) {
            Map<String, Object> reply = Backend.result(400);
            reply.put("desc", "Profile Info is null");
            return reply;
        }
        if (blocked.getOrDefault(receiver.uid, Set.of()).contains(sender.uid)) {
            Map<String, Object> reply = Backend.result(406);
            reply.put("desc", "blocked");
            return reply;
        }
        if (sender.point < cost) return Backend.result(402);
        sender.point -= cost;
        String channelId = null;
        for (Map.Entry<String, Set<String>> channel : channels.entrySet()) {
            if (channel.getValue().equals(Set.of(sender.uid, receiver.uid))) channelId = channel.getKey();
        }
        if (channelId == null) {
            channelId = UUID.randomUUID().toString();
            channels.put(channelId, ConcurrentHashMap.newKeySet());
            channels.get(channelId).addAll(List.of(sender.uid, receiver.uid));
        }
        Message message = new Message();
        message.channelId = channelId;
        message.senderUid = sender.uid;
        message.senderNickname = sender.nickname;
        message.msgContentType = Integer.parseInt(call.text("msgContentType"));
        message.msg = call.text("msg");
        message.sendDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(new Date());
        inbox(receiver.uid).add(message);

        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("channelId", channelId);
        channel.put("receivedUserPublicInfoDTO", receiver);
        List<Object> channelResponseList = new ArrayList<>();
        channelResponseList.add(channel);
        Map<String, Object> reply = Backend.result(200);
        reply.put("afterPoint", sender.point);
        reply.put("sendDate", message.sendDate);
        reply.put("channelResponseList", channelResponseList);
        return reply;
    }
}
