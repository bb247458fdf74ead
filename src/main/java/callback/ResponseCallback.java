package callback;

/**
 * The result of an ad request, parsed into its model.
 */
public interface ResponseCallback {
    /**
     * response is typed Object, so the receiver must know which model it asked for.
     */
    void onSuccess(Object response);

    void onFailure(Exception exception);
}
