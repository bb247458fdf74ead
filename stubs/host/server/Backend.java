// Stand-in for the app's backend (out of reach here): a small HTTP server on this machine
// (R.string.server_url_enc_live points at it) answering the "api/…" paths that ApiService sends,
// on in-memory state. Sign-in issues a token bound to the user's uid; every other path needs it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Base64;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {
    public static final int PORT = 18080;
    private static HttpServer server;
    private static Backend state;

    /** A user's profile as the backend keeps it. */
    public static class User {
        public String uid;
        public String nickname;
        public int gender;
        public int age;
        public int point;
        public boolean isBlock;
        public String title;
        public transient byte[] image;
        public transient byte[] thumbnail;
        public transient String captcha;
        transient boolean captchaPassed;
        public final transient Map<String, String> settings = new HashMap<>();
    }

    /** The request being answered: who sent it, its query and its JSON body. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final JsonObject body;
        public final byte[] raw;
        public final User user;

        Call(String method, String path, String rawQuery, byte[] raw, User user) {
            this.method = method;
            this.path = path;
            this.raw = raw;
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            this.body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
            this.user = user;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }

        /** The content of the first file part of a multipart body. */
        public byte[] file() {
            String head = new String(raw, StandardCharsets.ISO_8859_1);
            String boundary = head.substring(0, head.indexOf("\r\n"));
            int start = head.indexOf("\r\n\r\n") + 4;
            int end = head.indexOf("\r\n" + boundary, start);
            return java.util.Arrays.copyOfRange(raw, start, end);
        }

        public String text(String name) {
            if (body != null && body.has(name) && !body.get(name).isJsonNull()) return body.get(name).getAsString();
            return query.get(name);
        }
    }

    interface Handler {
        Object answer(Call call);
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Tokens that ran out: their requests get 600, and sign-in gives a new one. */
    public final Set<String> expired = ConcurrentHashMap.newKeySet();
    final Map<String, Handler> handlers = new LinkedHashMap<>();
    public final ChatPaths chat;
    public final TalkPaths talk;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    private Backend() {
        handlers.put("POST auth", this::auth);
        handlers.put("GET captcha", this::captcha);
        handlers.put("POST userprofile/captcha", this::captchaAnswer);
        handlers.put("POST userprofile/setting", call -> {
            call.user.settings.put(call.text("key"), call.text("Value"));
            return result(200);
        });
        handlers.put("POST userprofile", this::profile);
        handlers.put("DELETE userprofile", call -> {
            users.remove(call.user.uid);
            tokens.values().removeIf(call.user.uid::equals);
            return result(200);
        });
        handlers.put("PUT userprofileimage/thumbnail", call -> {
            call.user.thumbnail = call.file();
            return result(200);
        });
        handlers.put("PUT userprofileimage", call -> {
            call.user.image = call.file();
            return result(200);
        });
        handlers.put("DELETE userprofileimage", call -> {
            call.user.image = call.user.thumbnail = null;
            return result(200);
        });
        PurchasePaths.register(this);
        chat = ChatPaths.register(this);
        talk = TalkPaths.register(this);
        MorePaths.register(this);
    }

    /** Starts the server on this machine, or empties its state when it already runs. */
    public static synchronized Backend start() throws IOException {
        state = new Backend();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/api/", exchange -> state.handle(exchange));
            server.createContext("/image/", exchange -> {
                byte[] image = state.chat.images.getOrDefault(exchange.getRequestURI().getPath().substring("/image/".length()), new byte[0]);
                exchange.sendResponseHeaders(image.length == 0 ? 404 : 200, image.length == 0 ? -1 : image.length);
                try (OutputStream stream = exchange.getResponseBody()) {
                    stream.write(image);
                }
            });
            server.start();
        }
        return state;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public User user(String uid) {
        return users.computeIfAbsent(uid, id -> {
            User user = new User();
            user.uid = id;
            return user;
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().substring("/api/".length());
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("bearer ") ? auth.substring("bearer ".length()) : "";
        String uid = tokens.get(token);
        Call call = new Call(exchange.getRequestMethod(), path, uri.getRawQuery(), raw, uid == null ? null : users.get(uid));

        Handler handler = null;
        int matched = -1;
        for (Map.Entry<String, Handler> entry : handlers.entrySet()) {
            String[] key = entry.getKey().split(" ", 2);
            if (key[0].equals(call.method) && (path.equals(key[1]) || path.startsWith(key[1] + "/"))
                    && key[1].length() > matched) {
                handler = entry.getValue();
                matched = key[1].length();
            }
        }
        int status = 200;
        Object reply;
        if (expired.contains(token) && !path.equals("auth")) {
            reply = result(600);
        } else if (call.user == null && !path.equals("auth")) {
            status = 401;
            reply = result(401);
        } else if (handler == null) {
            status = 404;
            reply = result(404);
        } else {
            reply = handler.answer(call);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    static Map<String, Object> result(int code) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("responseMsgCode", code);
        return reply;
    }

    /** POST auth: signs the uid in with a new token; a blocked user gets 406 and no token. */
    private Object auth(Call call) {
        String uid = call.text("uid");
        if (uid == null || uid.isEmpty()) return result(400);
        User user = user(uid);
        Map<String, Object> reply = result(user.isBlock ? 406 : 200);
        reply.put("userProfile", user);
        if (!user.isBlock) {
            String token = UUID.randomUUID().toString();
            tokens.put(token, uid);
            reply.put("token", token);
        }
        return reply;
    }

    /** GET captcha: a new four-digit captcha for the user, as a PNG picture. */
    private Object captcha(Call call) {
        String digits = String.format("%04d", random.nextInt(10000));
        call.user.captcha = digits;
        call.user.captchaPassed = false;
        BufferedImage image = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 160, 60);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 36));
        g.drawString(digits, 30, 44);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> reply = result(200);
        reply.put("captchaImage", Base64.getEncoder().encodeToString(png.toByteArray()));
        return reply;
    }

    /** POST userprofile/captcha: the answer must be the digits of the user's last captcha. */
    private Object captchaAnswer(Call call) {
        User user = call.user;
        user.captchaPassed = user.captcha != null && user.captcha.equals(call.text("Answer"));
        user.captcha = null;
        return result(user.captchaPassed ? 200 : 400);
    }

    /** POST userprofile: saves nickname, sex, age and title once the captcha was passed. */
    private Object profile(Call call) {
        User user = call.user;
        String nickname = call.text("nickname");
        if (!user.captchaPassed || nickname == null || nickname.trim().isEmpty()) return result(400);
        user.nickname = nickname.trim();
        user.gender = Integer.parseInt(call.text("gender"));
        user.age = Integer.parseInt(call.text("age"));
        user.title = call.text("title");
        user.captchaPassed = false;
        return result(200);
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
