/*
 * The screen side of the report: the presenter reads the chosen dates from it and sends back a
 * report list or a message.
 */
package in.telnovex.moneyTransfer.report;

import in.telnovex.moneyTransfer.model.response.MoneyTransferItem;

import java.util.ArrayList;

public interface MoneyTxReportView {

    void showMessage(String message);

    void showReport(ArrayList<MoneyTransferItem> reportItems);

    String getToDate();

    String getFromDate();

}
