/*
 * Validates login, OTP and password-reset input read from LoginView, builds a JSON body, encrypts
 * it with CryptoHelper and hands it to a new RequestDispatcher with this presenter as
 * loginHandler, so replies come back through the onXxx callbacks. A login reply is decrypted: a
 * fixed OTP notice opens the OTP dialog, and any other text is parsed by Gson as a list of
 * UserProfile and passed to the view. The device id and app version are read from UserSession when
 * a request is built, so they must be set first.
 */
package in.telnovex.login;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.model.UserProfile;
import in.telnovex.logging.LogWriter;
import in.telnovex.api.RequestDispatcher;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl implements LoginPresenter {
    LoginView view;
    String username,password;
    LogWriter  logger=new LogWriter();
    /**
     * Only onForgotPasswordFailure uses this field; the other methods create a local CryptoHelper.
     */
    CryptoHelper cipher;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }



    private void showOtpDialog() {

        view.showOtpDialog();
    }

    @Override
    public void attemptLogin() {

        username=view.getUsername();
        password=view.getPassword();
        // The username is checked first, so when both fields are empty only the username error
        // shows.
        if(username.isEmpty())
        {
            view.showUsernameError();
        }
        else
        if(password.isEmpty())
        {
            view.showPasswordError();
        }else
        {
            // The view is read again here rather than using the fields just stored, and the device
            // id travels under the "IpAddress" key.
            sendLoginRequest(view.getUsername(),view.getPassword(), UserSession.imei,view.getUserType());
        }
    }

    public void showLoginMessage(String message) {
        view.showLoginMessage(message);
    }

    public void onUserListReceived(ArrayList<UserProfile> userProfileArrayList) {
            view.onLoginDataReceived(userProfileArrayList);
    }

    /**
     * Returns true only when encryption gives non-empty text and the request has been dispatched;
     * a null or empty ciphertext or any exception returns false without a message to the user.
     */
    public boolean sendLoginRequest(String userName,String password,String imei,String userType) {

        CryptoHelper cipher=new CryptoHelper();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("UserName", userName);
            jsonObject.put("Password", password);
            jsonObject.put("IpAddress",imei);
            jsonObject.put("UserType",userType);
            jsonObject.put("AndroidVersion",UserSession.appVersion);

            String jsonRequest=jsonObject.toString();

            String encryptedString=cipher.encrypt(jsonRequest);
            logger.log("encrypted String",encryptedString);
            if(encryptedString!=null&&!encryptedString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.loginHandler=this;
                requestDispatcher.sendRequest(encryptedString,"","Login");
            showProgress();
                return true;
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (Exception e){
        e.printStackTrace();}
        return false;
    }

    @Override
    public void submitForgotPassword() {
        // The mobile number is trimmed by the view, so a field of only spaces counts as empty.
        if(view.getMobileNumber().isEmpty())
        {
            view.showMobileError();
        }
        else
        {

            // Only asks for confirmation; the request itself is sent later by
            // requestPasswordReset.
            view.showForgotPasswordDialog();
        }
    }

    @Override
    public void onLoginDataResponse(String body) {

        CryptoHelper cipher=new CryptoHelper();

        try {
            String decryptedString=cipher.decrypt(body);
            Log.i("body:", decryptedString);

            // The comparison includes the surrounding double quotes, so it matches the notice as a
            // JSON string literal, ignoring case.
            if(decryptedString.equalsIgnoreCase("\"OTP send on registered mobile number\""))
            {
                showOtpDialog();
            }else {


                Gson gson = new Gson();
                logger.log("DecryptedS body", decryptedString);

                // A TypeToken keeps the ArrayList<UserProfile> element type, which a plain class
                // literal would lose to erasure.
                ArrayList<UserProfile> userProfileArrayList = gson.fromJson(decryptedString, new TypeToken<ArrayList<UserProfile>>() {
                }.getType());


                onUserListReceived(userProfileArrayList);

            }
        }
            catch(Exception e){
                // Any failure in decrypting, parsing or the view callbacks ends here, and the user
                // sees only the generic wrong-response message.
                view.showLoginMessage(Messages.wrongResponseMessage);
            }
        }






    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void onForgotPasswordFailure(String body) {
        cipher=new CryptoHelper();
        Gson gson = new Gson();
        String decryptedString="";

        try {
            decryptedString = cipher.decrypt(body);
            logger.log("DecryptedF body", decryptedString);
            LoginResponse loginResponse = gson.fromJson(decryptedString, new TypeToken<LoginResponse>() {
            }.getType());
            if(decryptedString!=null)
                view.showLoginMessage(loginResponse.getBody());
            else
                showLoginMessage(decryptedString);


        } catch (Exception e) {
            showLoginMessage(decryptedString);

        }


    }

    @Override
    public void requestPasswordReset() {
        CryptoHelper cipher=new CryptoHelper();
        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("MobileNo",view.getMobileNumber());
            String encryptedString=cipher.encrypt(jsonObject.toString());
            logger.log("encrypted String",encryptedString);
            if(encryptedString!=null&&!encryptedString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.loginHandler=this;
                requestDispatcher.sendRequest(encryptedString,"","ForgotPassword");
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        catch (Exception e){
            e.printStackTrace();

        }

    }



    @Override
    public void onLoginError(String errorMessage) {

        logger.log("Login FDetails", errorMessage);
        // Passed to the view, which replaces "Invalid User" and "FAILURE" with the generic
        // invalid-credentials message.
        view.showLoginMessage(errorMessage);

    }

    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onForgotPasswordResponse(String forgotPasswordResponse) {
        // Hidden first, so the progress dialog closes even when decryption fails.
        hideProgress();
        CryptoHelper cipher=new CryptoHelper();
        try {
            String decryptedString=cipher.decrypt(forgotPasswordResponse);
            logger.log("forgotPasswordResponseDe", decryptedString);
            onForgotPasswordDecrypted(decryptedString);
        }
        catch (Exception e)
        {
            view.showMessage(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void submitOtp(String otp) {
        // An empty OTP stops here with an alert, and nothing is sent.
        if(otp.isEmpty()){
            view.showOtpRequired();
            return;
        }

        CryptoHelper cipher=new CryptoHelper();
        JSONObject jsonObject=new JSONObject();
        try {

            // The same body as the login request plus the OTP but without UserType, sent under
            // "LoginWithOTP"; the username and password are read again from the view.
            jsonObject.put("UserName", view.getUsername());
            jsonObject.put("Password", view.getPassword());
            jsonObject.put("IpAddress",UserSession.imei);
            jsonObject.put("OTP",otp);
            jsonObject.put("AndroidVersion", UserSession.appVersion);

            String jsonRequest=jsonObject.toString();

            String encryptedString=cipher.encrypt(jsonRequest);
            logger.log("encrypted String",encryptedString);
            if(encryptedString!=null&&!encryptedString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.loginHandler=this;
                requestDispatcher.sendRequest(encryptedString,"","LoginWithOTP");
                showProgress();
                return;
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

     /**
      * Shows the decrypted reply text verbatim, without parsing it.
      */
     public void onForgotPasswordDecrypted(String message)
    {
        view.showMessage(message);
    }
}
