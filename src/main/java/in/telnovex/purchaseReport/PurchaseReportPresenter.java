/*
 * Presenter contract: start a report fetch and handle the server's success or failure replies.
 */
package in.telnovex.purchaseReport;

public interface PurchaseReportPresenter {
    void fetchReport();
    void showMessage(String message);
    void hideLoading();
    void handleReportFailure(String response);
    void handleReportBodyResponse(String body);
}
