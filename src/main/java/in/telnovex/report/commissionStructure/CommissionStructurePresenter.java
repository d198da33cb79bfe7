package in.telnovex.report.commissionStructure;

/**
 * Callbacks the dispatcher uses for the commission structure; the responses are encrypted bodies.
 */
public interface CommissionStructurePresenter {
    void fetchStructure();
    void hideProgress();
    void showMessage(String message);
    /**
     * Both take encrypted bodies. The response decrypts to a JSON array of entries.
     */
    void onStructureResponse(String encryptedBody);
    void onStructureFailure(String encryptedBody);
}
