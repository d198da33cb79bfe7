/*
 * Screen side used by the change-number presenter: getters for the three inputs, plus alerts,
 * field-required prompts, confirmation and progress.
 */
package in.telnovex.changeMobileNumber;

public interface ChangeMobileNumberView {
    void showError(String message);
    void showMessage(String message);
    void showConfirmDialog();
    void showOldMobileRequired();
    String getOldMobileNumber();
    String getNewMobileNumber();
    String getConfirmMobileNumber();
    void showProgress();
    void hideProgress();
    void showNewMobileRequired();
    void showConfirmMobileRequired();
}
