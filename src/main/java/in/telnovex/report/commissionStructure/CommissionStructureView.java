package in.telnovex.report.commissionStructure;

import java.util.ArrayList;

/**
 * Callbacks the presenter uses to update the commission structure screen.
 */
public interface CommissionStructureView {
    void showMessage(String message);
    void hideProgress();
    /**
     * Each call replaces the list shown, and the presenter passes only a non-null list.
     */
    void showStructure(ArrayList<CommissionEntry> entries);
}
