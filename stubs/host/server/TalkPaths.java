// Stand-in for the app's backend (continued): the talk paths and the user's location. Talks are
// kept with their author's sex, position and time; the lists are filtered by distance and sex,
// ordered by time or distance, paged, and leave out the talks of users the caller blocked or
// reported. Writing a talk earns points once a day as the attendance talk; the review point is
// given once.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TalkPaths {
    public static final int TALK_POINT = 50;
    public static final int REVIEW_POINT = 300;

    /** A talk as the backend keeps it. */
    public static class Talk {
        public String uid;
        public String title;
        public String updateDate;
        public long time;
        public byte[] image;
    }

    public final List<Talk> talks = new CopyOnWriteArrayList<>();
    /** Where each user is: uid to {latitude, longitude}. */
    public final Map<String, double[]> locations = new java.util.concurrent.ConcurrentHashMap<>();
    private final Set<String> reviewed = java.util.concurrent.ConcurrentHashMap.newKeySet();

    static TalkPaths register(Backend backend) {
        TalkPaths t = new TalkPaths();
        backend.handlers.put("POST userprofile/location", call -> {
            t.locations.put(call.user.uid, new double[]{Double.parseDouble(call.text("locationY")),
                    Double.parseDouble(call.text("locationX"))});
            return Backend.result(200);
        });
        backend.handlers.put("PUT talk/upload", call -> t.write(call, call.text("title")));
        backend.handlers.put("PUT talk", call -> t.write(call, call.text("title")));
        backend.handlers.put("POST talk/imageupload", call -> t.image(call));
        backend.handlers.put("POST talk/thumbnailimageupload", call -> Backend.result(t.mine(call.user.uid) == null ? 404 : 200));
        backend.handlers.put("DELETE talk", call -> Backend.result(t.talks.removeIf(talk -> talk.uid.equals(call.user.uid)) ? 200 : 404));
        backend.handlers.put("GET talk/myinfo", call -> {
            Map<String, Object> reply = Backend.result(200);
            Talk mine = t.mine(call.user.uid);
            reply.put("myTalkDto", mine == null ? List.of() : List.of(t.dto(backend, call.user, mine)));
            return reply;
        });
        backend.handlers.put("GET talk/region", call -> t.list(backend, call, Integer.parseInt(call.text("TalkHostSex")),
                Integer.parseInt(call.text("SortType"))));
        backend.handlers.put("GET talk/list", call -> t.list(backend, call, Integer.parseInt(call.text("TalkHostSex")),
                Integer.parseInt(call.text("SortType"))));
        backend.handlers.put("POST review/point", call -> {
            Map<String, Object> reply = Backend.result(200);
            if (t.reviewed.add(call.user.uid)) {
                call.user.point += REVIEW_POINT;
                reply.put("desc", "reviewSuccess");
            } else {
                reply.put("desc", "already");
            }
            reply.put("afterPoint", call.user.point);
            return reply;
        });
        return t;
    }

    private Talk mine(String uid) {
        for (Talk talk : talks) if (talk.uid.equals(uid)) return talk;
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(new Date());
    }

    /** One talk a user: a new one replaces the old; the first of the day earns points. */
    private Object write(Backend.Call call, String title) {
        if (title == null || title.trim().isEmpty()) return Backend.result(400);
        Talk old = mine(call.user.uid);
        if (old == null || !old.updateDate.startsWith(today())) call.user.point += TALK_POINT;
        if (old != null) talks.remove(old);
        Talk talk = new Talk();
        talk.uid = call.user.uid;
        talk.title = title.trim();
        talk.time = System.currentTimeMillis();
        talk.updateDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(new Date(talk.time));
        talks.add(talk);
        Map<String, Object> reply = Backend.result(200);
        reply.put("afterPoint", call.user.point);
        return reply;
    }

    private Object image(Backend.Call call) {
        Talk mine = mine(call.user.uid);
        if (mine == null) return Backend.result(404);
        mine.image = call.file();
        return Backend.result(200);
    }

    /** The distance in km between two users, or 0 when a position is unknown. */
    double distance(String a, String b) {
        double[] p = locations.get(a), q = locations.get(b);
        if (p == null || q == null) return 0;
        double dLat = Math.toRadians(q[0] - p[0]), dLng = Math.toRadians(q[1] - p[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(q[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private Map<String, Object> dto(Backend backend, Backend.User me, Talk talk) {
        Backend.User author = backend.users.get(talk.uid);
        Map<String, Object> dto = new java.util.LinkedHashMap<>();
        dto.put("uid", talk.uid);
        dto.put("nickname", author.nickname);
        dto.put("gender", author.gender);
        dto.put("age", author.age);
        dto.put("title", talk.title);
        dto.put("updateDate", talk.updateDate);
        dto.put("distance", distance(me.uid, talk.uid));
        return dto;
    }

    /** Sex 2 is everyone; sort 0 is newest first, 1 nearest first; pages of PageSize from PageIdx 1. */
    private Object list(Backend backend, Backend.Call call, int sex, int sort) {
        Backend.User me = call.user;
        double range = call.query.containsKey("Distance") ? Double.parseDouble(call.text("Distance")) : 1000;
        Set<String> blocked = backend.chat.blocked.getOrDefault(me.uid, Set.of());
        List<Talk> found = new ArrayList<>();
        for (Talk talk : talks) {
            Backend.User author = backend.users.get(talk.uid);
            if (author == null || talk.uid.equals(me.uid) || blocked.contains(talk.uid)) continue;
            if (backend.chat.reports.stream().anyMatch(r -> r.startsWith(me.uid + ">" + talk.uid + ":"))) continue;
            if (sex != 2 && author.gender != sex) continue;
            if (distance(me.uid, talk.uid) > range) continue;
            found.add(talk);
        }
        found.sort(sort == 1 ? Comparator.comparingDouble(talk -> distance(me.uid, talk.uid))
                : Comparator.comparingLong((Talk talk) -> talk.time).reversed());
        int size = Integer.parseInt(call.query.getOrDefault("PageSize", "50"));
        int page = Integer.parseInt(call.query.getOrDefault("PageIdx", "1"));
        List<Object> dtos = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) dtos.add(dto(backend, me, found.get(i)));
        Map<String, Object> reply = Backend.result(200);
        reply.put("talkDtoList", dtos);
        return reply;
    }
}
