// Stand-in for the ad network's server (out of reach here): a small HTTP server on this machine
// (R.string.ad_server_url points at it) answering what the ad code asks, from what it is given:
// the sort list (waterfall) of each ad unit, the refresh interval of each unit, the JSON ad of
// each slot, and the event reports, which it keeps.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class AdServer {
    public static final int PORT = 18081;
    public static final String URL = "http://127.0.0.1:" + PORT + "/";
    private static HttpServer server;
    private static AdServer state;

    private final Map<String, JsonObject> sortLists = new ConcurrentHashMap<>();
    private final Map<String, Integer> intervals = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> ads = new ConcurrentHashMap<>();
    /** Each report received: its path and query, e.g. "report/click?sessionId=…". */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    /** Starts the server on this machine, or empties its state when it already runs. */
    public static synchronized AdServer start() throws IOException {
        state = new AdServer();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", exchange -> state.handle(exchange));
            server.start();
        }
        return state;
    }

    /** A unit of an ad unit's sort list: its network key ("sortlist"), unit id and SDK type code. */
    public static JsonObject unit(String sortList, String unitId, String sdkType) {
        JsonObject unit = new JsonObject();
        unit.addProperty("sortlist", sortList);
        unit.addProperty("unitId", unitId);
        unit.addProperty("sdkType", sdkType);
        return unit;
    }

    /** Gives an ad unit (mediaScriptNo) its sort list, tried in this order. */
    public AdServer sortList(String mediaScriptNo, String advrtsPrdtCode, String size, JsonObject... units) {
        JsonObject data = new JsonObject();
        data.addProperty("advrtsPrdtCode", advrtsPrdtCode);
        data.addProperty("mediaScriptNo", mediaScriptNo);
        data.addProperty("mediaScriptSize", size);
        JsonArray list = new JsonArray();
        for (JsonObject unit : units) list.add(unit);
        data.add("list", list);
        sortLists.put(mediaScriptNo, data);
        return this;
    }

    public AdServer refreshInterval(String mediaScriptNo, int seconds) {
        intervals.put(mediaScriptNo, seconds);
        return this;
    }

    /** Gives a JSON ad slot one product ad; its impression and click come back as reports. */
    public AdServer ad(String slotId, String name, String description, String price, String landingUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("pNm", name);
        item.addProperty("desc", description);
        item.addProperty("pPrice", price);
        item.addProperty("pUrl", landingUrl);
        item.addProperty("pImg", URL + "img/" + slotId + ".png");
        item.addProperty("custom08", URL + "report/track?event=impression&slotId=" + slotId);
        item.addProperty("custom09", URL + "report/track?event=click&slotId=" + slotId);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject zone = new JsonObject();
        zone.addProperty("zone", slotId);
        zone.addProperty("adCnt", 1);
        zone.add("data", items);
        ads.put(slotId, zone);
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new ConcurrentHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        if (path.startsWith("img/")) {
            BufferedImage image = new BufferedImage(320, 100, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xFFB74D));
            g.fillRect(0, 0, 320, 100);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, "image/png", png.toByteArray());
            return;
        }
        JsonObject reply = new JsonObject();
        if (path.equals("sortlist/v3/sdk")) {
            JsonObject data = sortLists.get(params.getOrDefault("mediaScriptNo", ""));
            reply.addProperty("code", data == null ? "99" : "01");
            if (data == null) reply.addProperty("message", "No unit");
            else {
                reply.addProperty("sessionId", UUID.randomUUID().toString());
                reply.add("data", data);
            }
        } else if (path.equals("adlist")) {
            String zone = params.getOrDefault("mediaScriptNo", "");
            reply.addProperty("code", "01");
            JsonArray data = new JsonArray();
            if (intervals.containsKey(zone)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("zone", zone);
                entry.addProperty("refreshInterval", intervals.get(zone));
                data.add(entry);
            }
            reply.add("data", data);
        } else if (path.equals("ad")) {
            JsonObject zone = ads.get(params.getOrDefault("slotId", ""));
            reply.addProperty("code", zone == null ? "9999" : "0000");
            if (zone != null) reply.add("data", zone);
        } else if (path.startsWith("report/")) {
            reports.add(path + (query == null ? "" : "?" + URLDecoder.decode(query, StandardCharsets.UTF_8)));
            reply.addProperty("code", "01");
        } else {
            reply.addProperty("code", "404");
        }
        send(exchange, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }
}
