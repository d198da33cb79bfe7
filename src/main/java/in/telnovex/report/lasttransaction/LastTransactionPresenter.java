/*
 * Operations of the transaction report flow: starting the fetch, and the callbacks that receive
 * the encrypted reply or failure body.
 */
package in.telnovex.report.lasttransaction;

public interface LastTransactionPresenter {
    void fetchTransactions();
    void showMessage(String message);
    void hideProgress();
    void handleResponse(String encryptedResponseBody);
    void handleFailure(String encryptedResponseBody);
}
