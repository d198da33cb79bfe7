/*
 * Screen-side contract the report presenter drives: it reads inputs through the getters and pushes
 * results and errors back through the show calls.
 */
package in.telnovex.purchaseReport;

import in.telnovex.model.BalanceTransfer;

import java.util.ArrayList;

public interface PurchaseReportView {
    void showLoading();
    void showMessage(String message);
    void showReport(ArrayList<BalanceTransfer> data);
    void hideLoading();

    String getSelectedType();
    String getFromDate();
    String getToDate();

    void showFromDateError();
    void showToDateError();
}
