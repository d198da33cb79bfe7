/*
 * Drives the recharge screen through RechargeView. onRechargeClick validates the number, operator
 * and amount, checks the amount against the session balance and asks the view for a confirm
 * dialog. confirmRecharge then builds a JSON request that includes the PIN, encrypts it, sends it
 * through a RequestDispatcher whose rechargeHandler is this presenter, and shows progress.
 * loadOperators and fetchLastTransaction send requests with an empty body in the same way. Replies
 * are decrypted here before they reach the view, and any decrypt or parse failure ends in the
 * wrong-response message.
 */
package in.telnovex.recharge;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.logging.LogWriter;
import in.telnovex.model.BillTransaction;
import in.telnovex.api.RequestDispatcher;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenterImpl implements RechargePresenter {
    RechargeView view;
    LogWriter logger = new LogWriter();
    /**
     * amount holds the value parsed by the most recent onRechargeClick.
     */
    Double pendingAmount = null,amount;

    public RechargePresenterImpl(RechargeView view) {
        this.view = view;
    }

    @Override
    public void hideLoading() {
        view.hideProgress();
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    void showLoading() {
        view.showProgress();
    }

    @Override
    public void handleRechargeResponse(String responseBody) {
        CryptoHelper helper = new CryptoHelper();
        String decryptedBody;

        try {
            decryptedBody = helper.decrypt(responseBody);
            logger.log("decryptRechargeResponse", decryptedBody);
            // The decrypted text goes to the view as it is, without parsing.
            view.showRechargeResponse(decryptedBody);}
         catch (Exception e) {
            e.printStackTrace();
            showMessage(Messages.wrongResponseMessage);
        }
    }

    public void onRechargeClick() {
        if(isInputValid()) {
            // The amount text must be numeric for parseDouble, since isInputValid only rules out
            // empty text.
            amount = Double.parseDouble(view.getAmount());

            // Amounts at or below zero, or above UserSession.currentBalance, get the
            // insufficient-balance message; e.g. 500 with a balance of 400 is refused, 400 is
            // accepted.
            if(amount > UserSession.currentBalance || amount <= 0) {
                showMessage(Messages.insufficientBalanceMessage);
            } else {
                view.showConfirmDialog();
            }
        }
    }


    @Override
    public void handleOperatorResponse(String responseBody) {
        // The raw reply is logged before decryption, whereas handleRechargeResponse logs the
        // decrypted text.
        logger.log("OperatorResponse",responseBody);
        CryptoHelper helper = new CryptoHelper();
        Gson gson = new Gson();
        String decryptedBody;

        try {
            decryptedBody = helper.decrypt(responseBody);
            Log.i("Decrypted body", decryptedBody);

            // The elements are untyped: Gson turns each JSON object into its generic map form. The
            // list goes to the view without a null check.
            Type type = new TypeToken<ArrayList<Object>>() {}.getType();
            ArrayList<Object> operators = gson.fromJson(decryptedBody,type);
            view.showOperators(operators);

        } catch (Exception e) {
            e.printStackTrace();
            showMessage(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void handleTransactionsResponse(String responseBody) {
        CryptoHelper helper = new CryptoHelper();
        Gson gson = new Gson();
        String decryptedBody;

        try {
            decryptedBody = helper.decrypt(responseBody);
            // The TypeToken keeps BillTransaction as the element type for Gson.
            Type type = new TypeToken<ArrayList<BillTransaction>>() {}.getType();
            ArrayList<BillTransaction> reportList = gson.fromJson(decryptedBody,type);
            // A null parse leaves the list as it was; an unreadable reply shows the wrong-response
            // message.
            if(reportList != null) {
                view.showTransactions(reportList);
            }
        } catch (Exception e) {
            showMessage(Messages.wrongResponseMessage);
        }

    }

    boolean isInputValid() {
        // Checks stop at the first failure, so only one error shows at a time; for example, an
        // empty number and an empty amount together show only the number error.
        boolean isValid = true;
        if(view.getNumber().isEmpty()) {
            view.showNumberError();
            isValid = false;
        }
        else if(view.getOperatorPosition() == 0) {
            view.showOperatorError();
            isValid = false;
        } else if(view.getAmount().isEmpty()) {
            view.showAmountError();
            isValid = false;
        }


        return isValid;
    }

    void fetchLastTransaction() {
        KeyProvider keyProvider = new KeyProvider();
        String key = keyProvider.getKey();

        RequestDispatcher requestDispatcher = new RequestDispatcher();
        requestDispatcher.rechargeHandler  = this;

        // Empty body: only the key and the request name are sent, and no progress is shown for
        // this request.
        requestDispatcher.sendRequest("", key, "LastTransactionInRecharge");
    }

    /**
     * Asks for the server's operator list; the reply reaches handleOperatorResponse.
     */
    public void loadOperators() {
        RequestDispatcher requestDispatcher = new RequestDispatcher();
        requestDispatcher.rechargeHandler = this;
        requestDispatcher.sendRequest("", new KeyProvider().getKey(), "Operator");
    }

    @Override
    public void handleTransactionsFailure(String responseBody) {
        CryptoHelper helper = new CryptoHelper();
        String decryptedBody;

        try {
            decryptedBody = helper.decrypt(responseBody);
            showMessage(decryptedBody);
        } catch (Exception e) {
            showMessage(Messages.wrongResponseMessage);
        }
    }

    public void confirmRecharge(String rechargePin) {
        KeyProvider keyProvider = new KeyProvider();
        String key = keyProvider.getKey();

        JSONObject request = new JSONObject();

        try {
            // The amount goes out as the view's text, not as the parsed amount field. ServiceID
            // comes from getRechargeType and DeviceId from UserSession.imei.
            request.put("OperatorId", view.getOperatorCode());
            request.put("Amount", view.getAmount());
            request.put("ConsumerNo", view.getNumber());
            request.put("ServiceID", view.getRechargeType());
            request.put("DeviceId", UserSession.imei);
            // The recharge PIN the user typed in the confirm dialog.
            request.put("RechargePin", rechargePin);

            String requestJson = request.toString();
            CryptoHelper helper = new CryptoHelper();

            String encrypted = helper.encrypt(requestJson);
            logger.log("encrypted String", encrypted);

                // Unlike the report requests, this is sent without checking whether encryption
                // returned an empty string.
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.rechargeHandler = this;

                requestDispatcher.sendRequest(encrypted, key, "Recharge");
                // Progress appears only after the request has been handed to the dispatcher.
                showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
