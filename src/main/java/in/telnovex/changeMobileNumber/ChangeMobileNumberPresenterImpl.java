/*
 * Validates the change-number form through ChangeMobileNumberView. It then sends the new number as
 * encrypted JSON under the ChangeMobileNo operation, with itself set as changeMobileNumberHandler.
 * Replies are decrypted and shown, success text as a message and failure text as an error.
 * Progress is shown after dispatch and hidden only through dismissProgress.
 */
package in.telnovex.changeMobileNumber;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.logging.LogWriter;
import in.telnovex.api.RequestDispatcher;

public class ChangeMobileNumberPresenterImpl implements ChangeMobileNumberPresenter {
    ChangeMobileNumberView view;
    LogWriter logger = new LogWriter();

    public ChangeMobileNumberPresenterImpl(ChangeMobileNumberView view){
        this.view = view;
    }

    @Override
    public void requestConfirmation() {
        if(validateInput() == true) {
            view.showConfirmDialog();
        }
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    /**
     * Checks run in the order old, new, confirm, then equality, and stop at the first failure. For
     * example, new "98765" with confirm "98756" passes the three empty checks but fails the match,
     * showing the same-number error.
     */
    public boolean validateInput() {
        if (view.getOldMobileNumber().isEmpty()) {
            logger.log("old no",view.getOldMobileNumber());
            view.showOldMobileRequired();
            return false;
        }if (view.getNewMobileNumber().isEmpty()) {
            view.showNewMobileRequired();
            return false;
        }if (view.getConfirmMobileNumber().isEmpty()) {
            view.showConfirmMobileRequired();
            return false;
        }if (!view.getConfirmMobileNumber().equals(view.getNewMobileNumber())) {
            view.showError("New Mobile No And Confirm Mobile No Should be Same");
            return false;
        }
        return true;

    }

    @Override
    public void handleChangeResponse(String response) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        // body starts empty, so if decryption throws, the error alert is shown with an empty
        // string.
        String body = "";

        try {
            body = cryptoHelper.decrypt(response);
            Log.i("body", body);
            view.showMessage(body);

        } catch (Exception e) {
            view.showError(body);
        }
    }

    @Override
    public void submitChange() {
        KeyProvider keyProvider = new KeyProvider();
        String clientKey = keyProvider.getKey();
        CryptoHelper cryptoHelper = new CryptoHelper();

        JSONObject requestObject = new JSONObject();
        try {
            // Only the new number is sent; the old number is used just for the non-empty check in
            // validateInput.
            requestObject.put("MobileNo", view.getNewMobileNumber());
            String encrypted = cryptoHelper.encrypt(requestObject.toString());
            logger.log("encrypted String", encrypted);
            RequestDispatcher requestDispatcher = new RequestDispatcher();
            requestDispatcher.changeMobileNumberHandler = this;
            requestDispatcher.sendRequest(encrypted, clientKey, "ChangeMobileNo");
            showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleChangeFailure(String response) {
        CryptoHelper cryptoHelper = new CryptoHelper();

        String body = "";
        try {
            // The decrypted failure text becomes the error message. If decryption throws, body is
            // still empty and an empty error alert is shown.
            body = cryptoHelper.decrypt(response);
            view.showError(body);
            logger.log("ChangePasswordFailureResponse", body);
        } catch (Exception e) {
            view.showError(body);
        }
    }

    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void dismissProgress() {
        view.hideProgress();
    }

}
