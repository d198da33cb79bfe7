package in.telnovex.report.complaintReport;

import in.telnovex.model.RechargeRecord;

import java.util.ArrayList;

/**
 * Callbacks the presenter uses to update the complaint report screen.
 */
public interface ComplaintReportView {
    void showMessage(String message);
    void hideProgress();
    /**
     * This presenter calls it only with a non-null list.
     */
    void showComplaints(ArrayList<RechargeRecord> complaints);
}
