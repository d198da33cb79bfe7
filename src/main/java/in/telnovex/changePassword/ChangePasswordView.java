package in.telnovex.changePassword;

/**
 * What the password and PIN presenter shows on the screen.
 */
public interface ChangePasswordView {
    void showMessage(String message);
    void showError(String message);
    /**
     * Called with the decrypted reply once the server accepts a change.
     */
    void showSuccess(String message);
    void showProgress();
    void hideProgress();
}
