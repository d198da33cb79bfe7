/*
 * Steps of the stock request: validate and confirm, send, receive the encrypted success or failure
 * body, and show progress and failures.
 */
package in.telnovex.stockRequest;

public interface StockRequestPresenter {
    void confirm();
    void sendRequest();
    void handleSuccess(String encryptedResponseBody);
    void handleFailure(String encryptedResponseBody);
    void hideProgress();
    void showFailure(String message);
}
