package in.telnovex.network.api;

/**
 * Receives the reply to an OTP submitted for a sender action.
 */
public interface VerifyOtpCallback {

    void handleVerifyOtpResponse(String data);

    void handleVerifyOtpFailResponse(String data);

    /**
     * Gets the status text, or the generic message when the reply is not a SUCCESS or FAILURE with
     * a body.
     */
    void showError(String message);
}
