package in.telnovex.changePassword;

/**
 * Callbacks the dispatcher uses for the password and PIN change; the responses are encrypted bodies.
 */
public interface ChangePasswordPresenter {
    /**
     * Called from the button handlers.
     */
    void changePassword(String oldPassword, String newPassword, String confirmPassword);
    void changePin(String oldPin, String newPin, String confirmPin);
    void hideProgress();
    void showMessage(String message);
    /**
     * The body is still encrypted here; the implementation decrypts it before showing it.
     */
    void handleSuccessResponse(String encryptedBody);
    void handleFailureResponse(String encryptedBody);
}
