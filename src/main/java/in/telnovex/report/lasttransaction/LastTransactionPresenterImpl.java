/*
 * Requests the last transactions and turns the encrypted reply into a list for the view.
 * fetchTransactions registers this object as the dispatcher's lastTransactionHandler, so the reply
 * can come back through handleResponse or handleFailure. handleResponse decrypts the body, logs
 * it, parses it with Gson and hands a non-null list to the view.
 */
package in.telnovex.report.lasttransaction;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.model.BillTransaction;
import in.telnovex.api.RequestDispatcher;

import java.util.ArrayList;

public class LastTransactionPresenterImpl implements LastTransactionPresenter {

    LastTransactionView view;

    public LastTransactionPresenterImpl(LastTransactionView view) {
        this.view = view;
    }

    @Override
    public void fetchTransactions() {
        // A fresh key and a fresh dispatcher are created on every fetch.
        String key = new KeyProvider().getKey();
        RequestDispatcher requestDispatcher = new RequestDispatcher();
        requestDispatcher.lastTransactionHandler = this;
        requestDispatcher.sendRequest("", key, "LastTransaction");
        onRequestSent();
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void handleResponse(String encryptedResponseBody) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        Gson gson = new Gson();

        String decryptedBody;

        try {
            decryptedBody = cryptoHelper.decrypt(encryptedResponseBody);
            Log.i("Last 10 Report", decryptedBody);
            // The TypeToken keeps the generic element type, so Gson builds BillTransaction objects
            // rather than maps. A body that is JSON null gives a null list, which the check below
            // skips.
            ArrayList<BillTransaction> list = gson.fromJson(decryptedBody,
                    new TypeToken<ArrayList<BillTransaction>>(){}.getType());

            // If decryption or parsing throws, control goes to the catch and the view is not
            // called.
            if (list != null) view.showTransactions(list);

        } catch (Exception e) {}
    }

    @Override
    public void handleFailure(String encryptedResponseBody) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        String decryptedBody;
        try {
            decryptedBody = cryptoHelper.decrypt(encryptedResponseBody);
        } catch (Exception e) {}
    }


    public void onRequestSent() {

    }

}
