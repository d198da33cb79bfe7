/*
 * What the search presenter needs from its screen: the typed number, display of results and
 * messages, and the progress indicator.
 */
package in.telnovex.report.searchMobile;

import java.util.ArrayList;

public interface SearchNumberView {
    String getNumber();
    void showResults(ArrayList<TransactionRecord> records);
    void showMessage(String message);
    void showInvalidNumber();
    void showProgress();
    void hideProgress();
}
