package callback;

import java.io.IOException;

/**
 * The body of an ad request as text.
 */
public interface StringResponseCallback {
    void onSuccess(String response);

    /**
     * Transport failures arrive here as an IOException instead of through onSuccess.
     */
    void onError(IOException e);
}
