/*
 * Callbacks a recharge presenter offers: loading and message relays plus handlers for recharge,
 * operator and transaction replies.
 */
package in.telnovex.recharge;

public interface RechargePresenter {
    void hideLoading();
    void showMessage(String message);
    void handleRechargeResponse(String response);
    void handleOperatorResponse(String responseBody);
    void handleTransactionsResponse(String responseBody);
    void handleTransactionsFailure(String responseBody);
}
