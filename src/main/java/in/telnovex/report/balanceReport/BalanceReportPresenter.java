/*
 * Presenter contract for the balance report: fetching, failure and body responses, and view
 * feedback.
 */
package in.telnovex.report.balanceReport;

public interface BalanceReportPresenter {
    void showError(String message);
	void hideLoading();
	void onReportFailure(String response);
    void fetchReport();
    void onReportBodyResponse(String response);
}
