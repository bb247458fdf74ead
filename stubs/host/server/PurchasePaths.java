// Stand-in for the app's backend (continued): the paths of the point recharge screen. An order is
// reserved per product; a Google Play purchase grants its points only when its data carries the
// signature of the Play Billing stand-in's store (HMAC-SHA256 with the store's key), once per
// purchase token; an offerwall reward adds the points the app reports. A blocked user's session is
// over: these paths answer 600, and signing in again answers 406.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PurchasePaths {
    /** The key the store signs purchase data with (the same as in the billing stand-in). */
    private static final String STORE_KEY = "ychat-stand-in-store-key";
    /** The points each product grants. */
    static final Map<String, Integer> POINTS = Map.of(
            "youngchat.point.3000", 3000, "youngchat.point.5000", 5000,
            "youngchat.point.10000", 10000, "youngchat.point.30000", 30000,
            "youngchat.point.50000", 50000, "youngchat.point.100000", 100000);
    /** How new orders are paid: "google" (Play Billing) or "pg" (the card-payment page). */
    public static volatile String orderType = "google";

    static void register(Backend backend) {
        orderType = "google";
        Set<String> spentTokens = ConcurrentHashMap.newKeySet();
        backend.handlers.put("PUT purchasehistory/reserve", call -> {
            if (call.user.isBlock) return Backend.result(600);
            if (!POINTS.containsKey(call.text("itemId"))) return Backend.result(400);
            Map<String, Object> reply = Backend.result(200);
            reply.put("id", UUID.randomUUID().toString());
            reply.put("type", orderType);
            return reply;
        });
        backend.handlers.put("POST purchasehistory/android_verify", call -> {
            if (call.user.isBlock) return Backend.result(600);
            String data = call.text("purchaseData");
            String signature = call.text("dataSignature");
            if (data == null || signature == null || !signedByStore(data, signature)) return Backend.result(400);
            JsonObject purchase = JsonParser.parseString(data).getAsJsonObject();
            Integer points = POINTS.get(purchase.get("productId").getAsString());
            if (points == null || !spentTokens.add(purchase.get("purchaseToken").getAsString())) return Backend.result(400);
            return credit(call.user, points);
        });
        backend.handlers.put("POST ads/reward", call -> {
            if (call.user.isBlock) return Backend.result(600);
            int points;
            try {
                points = Integer.parseInt(call.text("key"));
            } catch (NumberFormatException e) {
                return Backend.result(400);
            }
            return points < 0 ? Backend.result(400) : credit(call.user, points);
        });
    }

    private static Object credit(Backend.User user, int points) {
        synchronized (user) {
            user.point += points;
            Map<String, Object> reply = Backend.result(200);
            reply.put("afterPoint", user.point);
            return reply;
        }
    }

    private static boolean signedByStore(String data, String signature) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(STORE_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return MessageDigest.isEqual(expected, Base64.getDecoder().decode(signature));
        } catch (IllegalArgumentException e) {
            return false;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
