package in.telnovex.freeUserRegistration;

/**
 * Callbacks the dispatcher uses for the free user registration.
 */
public interface FreeUserRegistrationContract {
    void hideProgress();
    /**
     * Receives the encrypted reply, which the presenter decrypts; showErrorMessage shows its text
     * as is.
     */
    void onMessageReceived(String message);
    void showErrorMessage(String message);
}
