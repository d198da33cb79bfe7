/*
 * Screen side of the stock report: progress and alert display, the result list, and the user's
 * chosen status and date range.
 */
package in.telnovex.report.StockReport;

import in.telnovex.model.PaymentRequest;

import java.util.ArrayList;

public interface StockReportView {
    void showProgress();
    void showMessage(String message);
    void showReport(ArrayList<PaymentRequest> reports);
    void hideProgress();

    String getStatus();

    String getFromDate();

    String getToDate();
}
