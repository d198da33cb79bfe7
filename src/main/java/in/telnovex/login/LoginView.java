/*
 * The contract the presenter drives: getters for the typed input, and calls that show errors,
 * alerts, progress, dialogs and the profiles from a successful login; LoginActivity implements it.
 */
package in.telnovex.login;

import in.telnovex.model.UserProfile;

import java.util.ArrayList;

public interface LoginView {
    void showLoginMessage(String message);
    void onLoginDataReceived(ArrayList<UserProfile> userProfiles);

    String getPassword();

    void showMessage(String message);

    void showUsernameError();

    String getUsername();

    void showPasswordError();

    void showProgress();

    void hideProgress();

    String getMobileNumber();

    String getUserType();

    void showMobileError();

    void showForgotPasswordDialog();

    void showOtpDialog();

    void showOtpRequired();
}
