package callback;

/**
 * Callbacks of the SDK's network tasks.
 */
public final class Callbacks {
    /**
     * Only a holder for the nested callback type. The private constructor prevents instances.
     */
    private Callbacks() {
    }

    /**
     * The answer to one request: the parsed response and its status code, or the failing status
     * code and a message.
     */
    public interface ResponseCallback<T> {
        void onFailure(int statusCode, String message);

        void onResponse(T response, int statusCode);
    }
}
