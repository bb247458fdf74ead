// Stand-in for the app's backend (continued): the paths of the More tab. Attendance grants its
// points once a day and otherwise answers success with no reward; a support message goes into the
// inbox of the backend's support user, over the channel between the user and it, and is refused to
// a user without a profile (400) and to a blocked user, whose session is over (600); the notice
// is the one a test gives.
package server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MorePaths {
    /** The points of one day's attendance. */
    public static final int ATTENDANCE_POINT = 50;
    public static final String SUPPORT_UID = "support";
    /** The notice of the More tab. */
    public static volatile String noticeMsg;
    public static volatile String noticeUrl;

    static void register(Backend backend) {
        noticeMsg = "새 공지사항이 없습니다.";
        noticeUrl = "";
        Backend.User support = backend.user(SUPPORT_UID);
        support.nickname = "고객센터";
        Map<String, LocalDate> attended = new ConcurrentHashMap<>();
        backend.handlers.put("POST event", call -> {
            Backend.User user = call.user;
            synchronized (user) {
                boolean first = !LocalDate.now().equals(attended.put(user.uid, LocalDate.now()));
                if (first) user.point += ATTENDANCE_POINT;
                Map<String, Object> reply = Backend.result(200);
                reply.put("eventRewardPoint", first ? ATTENDANCE_POINT : 0);
                reply.put("afterPoint", user.point);
                return reply;
            }
        });
        backend.handlers.put("POST support/send", call -> {
            Backend.User sender = call.user;
            if (sender.isBlock) return Backend.result(600);
            if (sender.nickname == null) {
                Map<String, Object> reply = Backend.result(400);
                reply.put("desc", "Profile Info is null");
                return reply;
            }
            ChatPaths chat = backend.chat;
            String channelId = null;
            for (Map.Entry<String, Set<String>> channel : chat.channels.entrySet()) {
                if (channel.getValue().equals(Set.of(sender.uid, support.uid))) channelId = channel.getKey();
            }
            if (channelId == null) {
                channelId = UUID.randomUUID().toString();
                chat.channels.put(channelId, ConcurrentHashMap.newKeySet());
                chat.channels.get(channelId).addAll(List.of(sender.uid, support.uid));
            }
            ChatPaths.Message message = new ChatPaths.Message();
            message.channelId = channelId;
            message.senderUid = sender.uid;
            message.senderNickname = sender.nickname;
            message.msgContentType = Integer.parseInt(call.text("msgContentType"));
            message.msg = call.text("msg");
            message.sendDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(new Date());
            chat.inbox(support.uid).add(message);

            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("channelId", channelId);
            channel.put("receivedUserPublicInfoDTO", support);
            List<Object> channelResponseList = new ArrayList<>();
            channelResponseList.add(channel);
            Map<String, Object> reply = Backend.result(200);
            reply.put("sendDate", message.sendDate);
            reply.put("channelResponseList", channelResponseList);
            return reply;
        });
        backend.handlers.put("GET noticemore", call -> {
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("msg", noticeMsg);
            notice.put("url", noticeUrl);
            Map<String, Object> reply = Backend.result(200);
            reply.put("noticeMoreDTO", notice);
            return reply;
        });
    }
}
