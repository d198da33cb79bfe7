package in.telnovex.login;

public interface LoginPresenter {
    void attemptLogin();
    void onLoginResponse(String s);

    void submitForgotPassword();

    void onLoginDataResponse(String s);

    void hideProgress();

    void onResponseBody(String  body);

    void requestPasswordReset();

    void onLoginError(String errorMessage);

    void onForgotPasswordResponse(String  response);

    void submitOtp(String toString);
}
