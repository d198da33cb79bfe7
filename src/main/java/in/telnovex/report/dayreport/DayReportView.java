package in.telnovex.report.dayreport;

import in.telnovex.model.BillTransaction;

import java.util.ArrayList;

/**
 * The day report screen: the chosen date range, progress, messages and the recharge list.
 */
public interface DayReportView {
    /**
     * Both dates are returned as shown, dd/MM/yyyy, and the presenter sends them without parsing.
     */
    String getFromDate();
    String getToDate();
    void showProgress();
    void hideProgress();
    void showMessage(String message);
    void showReport(ArrayList<BillTransaction> transactions);
}
