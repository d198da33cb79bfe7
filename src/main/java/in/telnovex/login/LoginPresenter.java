/*
 * Declares the login actions the screen triggers and the callbacks through which the request layer
 * returns server replies and errors.
 */
package in.telnovex.login;

public interface LoginPresenter {
    void attemptLogin();
    void showLoginMessage(String message);

    void submitForgotPassword();

    void onLoginDataResponse(String body);

    void hideProgress();

    void onForgotPasswordFailure(String  body);

    void requestPasswordReset();

    void onLoginError(String errorMessage);

    void onForgotPasswordResponse(String  response);

    void submitOtp(String otp);
}
