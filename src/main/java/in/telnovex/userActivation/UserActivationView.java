package in.telnovex.userActivation;

/**
 * What the activation presenter reads from and shows on the activation form.
 */
public interface UserActivationView {
    /**
     * There is one error callback per required field, so each field can be flagged on its own.
     */
    void showNameError();
    void showShopNameError();
    void showAddressError();
    void showMobileError();
    void showMessage(String message);
    void showResponse(String message);
    String getUserType();
    String getShopName();
    String getName();
    String getAddress();
    String getMobileNumber();
    void showConfirmDialog();
    void showProgress();
    void hideProgress();
}
