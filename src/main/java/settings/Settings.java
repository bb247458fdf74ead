package settings;

/**
 * A typed SDK setting with its default value; the SDK instance answers a setting's value.
 */
public final class Settings<T> {
    /**
     * Keys ending in _millis hold milliseconds: 30000 is 30 seconds, 2000 is 2.
     */
    public static final Settings<Integer> JSON_POST_TIMEOUT = new Settings<>("json_post_timeout_millis", 30000);
    public static final Settings<Boolean> POST_REQUEST_FLAG = new Settings<>("post_request_flag", false);
    public static final Settings<Integer> POST_RETRY_ATTEMPTS = new Settings<>("post_retry_attempts", 3);
    public static final Settings<Integer> POST_RETRY_DELAY = new Settings<>("post_retry_delay_millis", 2000);
    public static final Settings<Boolean> INCLUDE_CUID = new Settings<>("include_cuid", true);
    public static final Settings<Boolean> INCLUDE_COMPASS_RANDOM_TOKEN = new Settings<>("include_compass_random_token", true);
    public static final Settings<Boolean> INCLUDE_APPLOVIN_RANDOM_TOKEN = new Settings<>("include_applovin_random_token", true);
    /**
     * buildUrl appends the endpoint straight after this value, so it must end in "/".
     */
    public static final Settings<String> API_URL = new Settings<>("api_url", "https://127.0.0.1/");
    public static final Settings<String> API_BACKUP_URL = new Settings<>("api_backup_url", "https://127.0.0.1/");

    private final String name;
    private final T defaultValue;

    /**
     * Private, so the constants above are the only settings there are.
     */
    private Settings(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
