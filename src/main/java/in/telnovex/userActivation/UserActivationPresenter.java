/*
 * Presenter that validates the activation form through UserActivationView getters, then builds a
 * JSON request, encrypts it and passes it to a RequestDispatcher. onSubmitClicked runs
 * isInputValid and only then asks the view for the confirm dialog. submitRegistration sends the
 * request, and onResponse decrypts a reply and shows it. The view reference is set once in the
 * constructor, and all output goes back through it.
 */
package in.telnovex.userActivation;

import android.text.TextUtils;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.logging.LogWriter;
import in.telnovex.api.RequestDispatcher;
import in.telnovex.userContent.Messages;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class UserActivationPresenter  implements UserActivationContract {
    UserActivationView view;
    LogWriter logger = new LogWriter();
    public UserActivationPresenter(UserActivationView view) {
        this.view = view;
    }

    @Override
    public void onSubmitClicked() {
        if (isInputValid()) {
            view.showConfirmDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void submitRegistration(String name, String mobileNo, String address, String shopName, String userType, String parentId, String userName, List<String> services) {
        String key = new KeyProvider().getKey();
        CryptoHelper cryptoHelper = new CryptoHelper();
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("Name", name);
            requestObject.put("ShopeName", shopName);
            requestObject.put("MobileNo",mobileNo);
            requestObject.put("Address",address);
            requestObject.put("EmailId", "");
            requestObject.put("PanNo", "");
            requestObject.put("Adhar","");
            requestObject.put("Gst","");
            requestObject.put("ParentID",parentId);
            // Services is stored as one string, not as a JSON array: the codes ["1","15"] become
            // "[1,15]" and an empty list becomes "[]".
            requestObject.put("Services","[" + TextUtils.join(",", services) + "]");
            requestObject.put("UserName", userName);
            requestObject.put("DateOfBirth", "");
            requestObject.put("RechargePin", "");
            requestObject.put("UserTypeID",view.getUserType());
            String requestString = requestObject.toString();
            logger.log("request",requestString);
            String encryptedString = cryptoHelper.encrypt(requestString);
            logger.log("encryptString",encryptedString);
            // An empty encryption result means nothing is sent and no progress is shown, and the
            // user gets no message.
            if(!encryptedString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                // The dispatcher keeps this presenter as its handler; progress is shown only after
                // the request has been started.
                requestDispatcher.userActivationHandler = this;
                requestDispatcher.sendRequest(encryptedString,key,"UserActivation");
                showProgress();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress(){
        view.showProgress();
    }

    @Override
    public void onResponse(String bodyText) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        logger.log("bodyText : ", bodyText);
        try {
            String decryptedBody = cryptoHelper.decrypt(bodyText);
            logger.log("Decrypted body", decryptedBody);
            view.showResponse(decryptedBody);
        } catch (Exception e) {
            e.printStackTrace();
            view.showResponse(Messages.wrongResponseMessage);
        }
    }


    /**
     * Checks the fields in form order and stops at the first failure, so only one field is marked
     * at a time. The mobile number must be exactly 10 characters after trimming, and nothing
     * checks that they are digits; for example "98765" fails on length.
     */
    public boolean isInputValid(){
        if (view.getName().isEmpty()) {
            view.showNameError();
            return false;
        }
        if (view.getShopName().isEmpty()) {
            view.showShopNameError();
            return false;
        }
        if (view.getAddress().isEmpty()) {
            view.showAddressError();
            return false;
        }
        if (view.getMobileNumber().isEmpty()) {
            view.showMobileError();
            return false;
        }
        if (view.getMobileNumber().length() != 10) {
            view.showMobileError();
            return false;
        }
        return true;
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }
}
