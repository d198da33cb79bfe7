/*
 * Presenter contract for the stock report: sending the request, handling responses and giving view
 * feedback.
 */
package in.telnovex.report.StockReport;

public interface StockReportPresenter {
    void requestReport();
    void showError(String message);
    void hideLoading();
    void onReportResponse(String response);
    void onMessageResponse(String response);
}
