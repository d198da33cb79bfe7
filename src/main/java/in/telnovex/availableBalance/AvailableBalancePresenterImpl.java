/*
 * Sends a balance check through RequestDispatcher with this presenter set as the balance-check
 * handler. It then decrypts the reply, parses it as a JSON list of BalanceInfo and hands any
 * non-null list to the view.
 */
package in.telnovex.availableBalance;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.model.BalanceInfo;
import in.telnovex.api.RequestDispatcher;

/**
 * Requests available balances and shows the decrypted list; the message, progress and failure methods
 * do nothing.
 */
public class AvailableBalancePresenterImpl implements AvailableBalancePresenter {
    /**
     * Set once in the constructor and used only to pass the parsed list on for display.
     */
    AvailableBalanceView view;


    public AvailableBalancePresenterImpl(AvailableBalanceView view) {
        this.view = view;
    }

    @Override
    public void loadAvailableBalance() {
        KeyProvider keyProvider = new KeyProvider();
        String clientKey = keyProvider.getKey();
        RequestDispatcher requestDispatcher = new RequestDispatcher();
        // The handler is assigned before sendRequest, so it is already in place when the request
        // goes out.
        requestDispatcher.balanceCheckHandler = this;
        // The payload argument is an empty string, so this request carries no encrypted body, only
        // the client key and the operation name.
        requestDispatcher.sendRequest("", clientKey, "CheckAvailableBalance");
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void handleBalanceFailure(String response) {

    }

    @Override
    public void handleBalanceResponse(String response) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        String body = "";
        final Gson gson = new Gson();
        ArrayList<BalanceInfo> balanceList;

        try {
            body = cryptoHelper.decrypt(response);
            // The anonymous TypeToken subclass keeps the ArrayList<BalanceInfo> element type at
            // runtime, so Gson builds BalanceInfo objects rather than generic maps. Gson returns
            // null for an empty body, and the check below filters that case out.
            balanceList = gson.fromJson(body, new TypeToken<ArrayList<BalanceInfo>>() {}.getType());

            if(balanceList != null) {
                view.showBalances(balanceList);
            }

        } catch (Exception e) {
        }
    }

}
