package in.telnovex.report.dayreport;

/**
 * Callbacks the dispatcher uses for the day report; the responses are encrypted bodies.
 */
public interface DayReportPresenter {
    void hideProgress();
    void showMessage(String message);
    /**
     * Gets the reply still encrypted; decrypting it is the implementation's job.
     */
    void onReportResponse(String encryptedBody);
    void onReportFailure(String encryptedBody);
}
