package firebase.auth.internal;

import android.util.Base64;

import com.google.firebase.auth.GetTokenResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the claims of an ID token (a JWT: the middle part is base64url JSON).
 */
public class IdTokenParser {

  /** The token's claims, or null when it is not a readable JWT. */
  public static GetTokenResult parse(String idToken) {
    // A null token gives no parts and so null.
    String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
    if (parts.length < 2) {
      return null;
    }
    try {
      // Only the middle part, the claims, is read. The other parts are not used here.
      byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
      return new GetTokenResult(toMap(new JSONObject(new String(payload, StandardCharsets.UTF_8))));
    } catch (JSONException | IllegalArgumentException e) {
      return null;
    }
  }

  private static Map<String, Object> toMap(JSONObject json) throws JSONException {
    Map<String, Object> map = new HashMap<>();
    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
      String key = keys.next();
      map.put(key, toValue(json.get(key)));
    }
    return map;
  }

  /**
   * Nested objects and arrays become Map and List, recursively. Other values, JSONObject.NULL
   * among them, pass through unchanged.
   */
  private static Object toValue(Object value) throws JSONException {
    if (value instanceof JSONObject) {
      return toMap((JSONObject) value);
    }
    if (value instanceof JSONArray) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < ((JSONArray) value).length(); i++) {
        list.add(toValue(((JSONArray) value).get(i)));
      }
      return list;
    }
    return value;
  }
}
