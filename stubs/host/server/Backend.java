// Stand-in for the app's backend (out of reach here): a small HTTP server on this machine
// (R.string.server_url_enc_live points at it) answering the "api/…" paths that ApiService sends,
// on in-memory state. Sign-in issues a token bound to the user's uid; every other path needs it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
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
    }

    /** The request being answered: who sent it, its query and its JSON body. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final JsonObject body;
        public final User user;

        Call(String method, String path, String rawQuery, JsonObject body, User user) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.user = user;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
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
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Gson gson = new Gson();

    private Backend() {
        handlers.put("POST auth", this::auth);
    }

    /** Starts the server on this machine, or empties its state when it already runs. */
    public static synchronized Backend start() throws IOException {
        state = new Backend();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/api/", exchange -> state.handle(exchange));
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
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = raw.trim().startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : null;
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("bearer ") ? auth.substring("bearer ".length()) : "";
        String uid = tokens.get(token);
        Call call = new Call(exchange.getRequestMethod(), path, uri.getRawQuery(), body, uid == null ? null : users.get(uid));

        Handler handler = null;
        for (Map.Entry<String, Handler> entry : handlers.entrySet()) {
            String[] key = entry.getKey().split(" ", 2);
            if (key[0].equals(call.method) && (path.equals(key[1]) || path.startsWith(key[1] + "/"))) {
                handler = entry.getValue();
                break;
            }
        }
        int status = 200;
        Object reply;
        if (call.user == null && !path.equals("auth")) {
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

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
