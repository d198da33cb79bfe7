/*
 * Contract for loading available balances and handling the server's success or failure replies.
 */
package in.telnovex.availableBalance;

public interface AvailableBalancePresenter {
    void loadAvailableBalance();
    void showMessage(String message);
    void hideProgress();
    void handleBalanceFailure(String response);
    void handleBalanceResponse(String response);
}
