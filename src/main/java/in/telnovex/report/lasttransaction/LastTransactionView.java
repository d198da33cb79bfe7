/*
 * Callbacks the presenter uses to give the screen a message or the parsed transaction list.
 */
package in.telnovex.report.lasttransaction;

import in.telnovex.model.BillTransaction;

import java.util.ArrayList;

public interface LastTransactionView {
    void showMessage(String message);
    void showTransactions(ArrayList<BillTransaction> billTransactions);
}
