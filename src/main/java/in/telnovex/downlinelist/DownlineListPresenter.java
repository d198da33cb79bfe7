package in.telnovex.downlinelist;

/**
 * Callbacks the dispatcher uses for the downline list; the responses are encrypted bodies.
 */
public interface DownlineListPresenter {
    void hideProgress();
    void showMessage(String message);
    /**
     * Success bodies hold the list; failure bodies hold message text.
     */
    void onListResponse(String encryptedBody);
    void onListFailure(String encryptedBody);
}
