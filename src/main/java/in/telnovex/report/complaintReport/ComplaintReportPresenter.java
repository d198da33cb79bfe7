package in.telnovex.report.complaintReport;

/**
 * Callbacks the dispatcher uses for the complaint report; the responses are encrypted bodies.
 */
public interface ComplaintReportPresenter {
    /**
     * Sends the request; the reply arrives through onComplaintsResponse or onComplaintsFailure.
     */
    void fetchComplaints();
    void hideProgress();
    void showMessage(String message);
    void onComplaintsResponse(String encryptedBody);
    void onComplaintsFailure(String encryptedBody);
}
