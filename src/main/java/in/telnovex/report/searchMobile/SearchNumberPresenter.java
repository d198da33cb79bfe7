/*
 * Callbacks through which the search reply (encrypted success or failure body), progress changes
 * and messages reach the presenter.
 */
package in.telnovex.report.searchMobile;

public interface SearchNumberPresenter {
    void hideProgress();
    void showMessage(String message);
    void handleResponse(String encryptedBody);
    void handleFailure(String encryptedBody);

}
