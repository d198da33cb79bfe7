/*
 * Actions for the change-number screen: validate, submit, handle server replies and close
 * progress.
 */
package in.telnovex.changeMobileNumber;

public interface ChangeMobileNumberPresenter {
    void requestConfirmation();
    void showError(String message);
    void handleChangeResponse(String response);
    void submitChange();
    void handleChangeFailure(String response);
    void dismissProgress();
}
