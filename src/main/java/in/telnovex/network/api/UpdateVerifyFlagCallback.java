package in.telnovex.network.api;

/**
 * Receives the reply to marking a beneficiary's account verified.
 */
public interface UpdateVerifyFlagCallback {

    void handleUpdateVerifyFlagResponse(String data);

    void handleUpdateVerifyFailResponse(String data);

    /**
     * Gets the status text, or the generic message when the reply is not a SUCCESS or FAILURE with
     * a body.
     */
    void showError(String message);
}
