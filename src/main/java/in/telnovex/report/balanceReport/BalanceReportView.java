/*
 * Screen side of the balance report: alerts, progress, the result list, the chosen type and dates,
 * and per-field date errors.
 */
package in.telnovex.report.balanceReport;

import in.telnovex.model.Transaction;

import java.util.ArrayList;

public interface BalanceReportView {
    void showMessage(String message);
    void showReport(ArrayList<Transaction> reports);
	void showProgress();
	void hideProgress();
	String getTransactionType();
	String getFromDate();
	String getToDate();
	void showFromDateError();
	void showToDateError();
}
