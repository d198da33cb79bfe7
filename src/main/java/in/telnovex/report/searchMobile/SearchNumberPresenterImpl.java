/*
 * Sends the entered number as an encrypted search request and turns the reply into
 * TransactionRecord rows. validateAndSearch rejects an empty number. Otherwise sendRequest builds
 * the JSON, encrypts it and registers this object as the dispatcher's searchMobileHandler, so the
 * reply returns through handleResponse or handleFailure. A decryption or parsing error in either
 * callback ends in the generic wrong-response message.
 */
package in.telnovex.report.searchMobile;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.api.RequestDispatcher;
import in.telnovex.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchNumberPresenterImpl implements SearchNumberPresenter{

    SearchNumberView view;

    public SearchNumberPresenterImpl(SearchNumberView view) {
        this.view = view;
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void handleResponse(String encryptedBody) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        Gson gson = new Gson();
        String body;
        try {
            body = cryptoHelper.decrypt(encryptedBody);
            Log.i("response", body);
            // The TypeToken keeps the element type for Gson. A body of JSON null gives a null
            // list, and then nothing is shown.
            ArrayList<TransactionRecord> records =
                    gson.fromJson(body, new TypeToken<ArrayList<TransactionRecord>>(){}.getType());

            if (records != null) view.showResults(records);

        } catch (Exception e) {
            showMessage(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void handleFailure(String encryptedBody) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            // On failure the decrypted text itself becomes the alert shown to the user.
            String decryptedBody = cryptoHelper.decrypt(encryptedBody);
            Log.i("failure response", decryptedBody);
            showMessage(decryptedBody);
        } catch (Exception e) {
            showMessage(Messages.wrongResponseMessage);
        }
    }

    public void validateAndSearch() {
        String mobileNumber = view.getNumber();
        // getNumber reads the edit text each time it is called, so this check and the ConsumerNo
        // value below both see the current text.
        if (mobileNumber.isEmpty()) {
            view.showInvalidNumber();
            return;
        }
        sendRequest();
    }

    public void sendRequest() {
        String key = new KeyProvider().getKey();
        CryptoHelper cryptoHelper = new CryptoHelper();
        JSONObject request = new JSONObject();

        try {
            // For the input "98765" the plain request is {"ConsumerNo":"98765"} before encryption.
            request.put("ConsumerNo", view.getNumber());
            String jsonString = request.toString();
            Log.i("Report Request", jsonString);
            String encryptedBody = cryptoHelper.encrypt(jsonString);
            Log.i("encrypted String", encryptedBody);

            // The request is dispatched, and progress shown, only when encryption returned a
            // non-empty string.
            if (!encryptedBody.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.searchMobileHandler = this;
                requestDispatcher.sendRequest(encryptedBody, key, "SearchNumber");
                showProgress();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress() {
        view.showProgress();
    }



}
