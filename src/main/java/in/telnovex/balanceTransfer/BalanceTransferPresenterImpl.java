/*
 * Drives a balance transfer screen. It reads form values from BalanceTransferView, validates them
 * and asks the view for confirmation. It then builds a JSON request, encrypts it and sends it
 * through RequestDispatcher with itself set as balanceTransferHandler. Four requests share this
 * path: transfer, reverse, downline list and user lookup by mobile number. Each of them shows
 * progress after dispatch, and the transfer and failure handlers hide it before decrypting the
 * reply. The amount and openingBalance fields are overwritten on each submitTransfer and serve
 * only the balance comparison there.
 */
package in.telnovex.balanceTransfer;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.model.UserAccount;
import in.telnovex.logging.LogWriter;
import in.telnovex.api.RequestDispatcher;
import in.telnovex.userContent.Messages;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceTransferPresenterImpl implements TransferPresenter {
    BalanceTransferView view;
    LogWriter logger = new LogWriter();
    /**
     * amount starts as null and openingBalance as 0.0; submitTransfer sets both from the view
     * before comparing them.
     */
    Double amount = null,openingBalance = 0.0;

    public BalanceTransferPresenterImpl(BalanceTransferView view) {
        this.view = view;
    }

    @Override
    public void confirmTransfer(String rechargePin) {
        KeyProvider keyProvider = new KeyProvider();
        String clientKey = keyProvider.getKey();
        CryptoHelper cryptoHelper = new CryptoHelper();

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("SenderID", view.getSenderId());
            requestObject.put("ReceiverID", view.getReceiverId());
            // The amount goes out as the view's raw string, not as the parsed double kept in the
            // amount field.
            requestObject.put("Amount", view.getAmount());
            requestObject.put("Type", view.getTransferCode());
            requestObject.put("BalanceType", view.getBalanceType());
            requestObject.put("SenderOpeningBalance", view.getOpeningBalance());
            requestObject.put("RechargePin", rechargePin);
            requestObject.put("RequestID", "0");
            String encrypted = cryptoHelper.encrypt(requestObject.toString());
            logger.log("encrypted String", encrypted);
            // If encryption returns an empty string, nothing is dispatched and no progress is
            // shown.
            if (!encrypted.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.balanceTransferHandler = this;
                requestDispatcher.sendRequest(encrypted, clientKey, "BalanceTransfer");
                // Progress is shown only after a request was actually dispatched; hiding it is
                // left to hideProgress in the response handlers.
                showProgress();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void confirmReverse(String rechargePin) {
        // Both tests reject only an empty receiver id. With no member selected, the select-member
        // error is shown and no request is built.
        if(!view.getReceiverId().equals("") && !view.getReceiverId().isEmpty()) {
            KeyProvider keyProvider = new KeyProvider();
            String clientKey = keyProvider.getKey();
            CryptoHelper cryptoHelper = new CryptoHelper();

            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("SenderID", view.getSenderId());
                requestObject.put("ReceiverID", view.getReceiverId());
                requestObject.put("Amount", view.getAmount());
                requestObject.put("Type", view.getTransferCode());
                requestObject.put("BalanceType", view.getBalanceType());
                requestObject.put("SenderOpeningBalance", view.getOpeningBalance());
                requestObject.put("RechargePin", rechargePin);
                // Unlike a transfer, the reverse request also carries ParentID from the view, and
                // it is sent under the BalanceReverse operation.
                requestObject.put("ParentID", view.getParentId());
                requestObject.put("RequestID", "0");
                String encrypted = cryptoHelper.encrypt(requestObject.toString());
                logger.log("encrypted String", encrypted);
                if (!encrypted.equals("")) {
                    RequestDispatcher requestDispatcher = new RequestDispatcher();
                    requestDispatcher.balanceTransferHandler = this;
                    requestDispatcher.sendRequest(encrypted, clientKey, "BalanceReverse");
                    showProgress();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            view.showSelectMemberError();
        }
    }

    /**
     * Hides progress first so it clears even when decryption throws and the catch shows the
     * wrong-response message.
     */
    @Override
    public void handleFailure(String response) {
        hideProgress();

        String body;
        CryptoHelper cryptoHelper = new CryptoHelper();

        try {
            // Both checks compare constants, so the response is always decrypted
            if (!"".equalsIgnoreCase("Unknown Error") && !"".contains("Data not available")) {
                body = cryptoHelper.decrypt(response);
                Log.i("body", body);
            } else {
                body = "Please select member from downline.";
            }
            // Whatever decrypted text the server returned is shown through the error path,
            // unchanged.
            showError(body);

        } catch (Exception e) {
            showError(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void loadDownline() {
        KeyProvider keyProvider = new KeyProvider();
        String clientKey = keyProvider.getKey();
        RequestDispatcher requestDispatcher = new RequestDispatcher();
        requestDispatcher.balanceTransferHandler = this;
        // The downline request passes an empty payload, so only the client key and the operation
        // name are given to the dispatcher.
        requestDispatcher.sendRequest("", clientKey, "DownLineForDropDown");
        showProgress();
    }

    /**
     * Decrypts the transfer or reverse result and shows it through showStatus, which forwards to
     * view.showStatus.
     */
    @Override
    public void handleTransferResponse(String response) {
        hideProgress();

        String body;
        CryptoHelper cryptoHelper = new CryptoHelper();

        try {
            // The check compares constants, so the response is always decrypted
            if ("".equalsIgnoreCase("Unknown Error")) {
                body = "Please select member from downline.";
            } else {
                body = cryptoHelper.decrypt(response);
                Log.i("body", body);
            }
            showStatus(body);
        } catch (Exception e) {
            showError(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void validateContact() {
        KeyProvider keyProvider = new KeyProvider();
        String clientKey = keyProvider.getKey();
        CryptoHelper cryptoHelper = new CryptoHelper();

        JSONObject requestObject = new JSONObject();
        try {
            // Looks up a user by the contact number typed in the view, using the same
            // encrypt-check-dispatch sequence as a transfer.
            requestObject.put("MobileNumber", view.getContactNumber());
            String encrypted = cryptoHelper.encrypt(requestObject.toString());
            logger.log("encrypted String", encrypted);
            if (!encrypted.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.balanceTransferHandler = this;
                requestDispatcher.sendRequest(encrypted, clientKey, "ViewUser");
                showProgress();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the decrypted body as a JSON list of UserAccount; a null result leaves the view
     * unchanged and an unreadable reply shows the wrong-response message.
     */
    @Override
    public void handleMemberListResponse(String response) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        String body;
        final Gson gson = new Gson();
        ArrayList<UserAccount> downlineList;
        try {
            body = cryptoHelper.decrypt(response);
            Log.i("Downline :", body);
            // The TypeToken keeps the UserAccount element type, so Gson builds typed accounts; an
            // empty body yields null and skips showDownline.
            downlineList = gson.fromJson(body, new TypeToken<ArrayList<UserAccount>>() {}.getType());
            if (downlineList != null) {
                view.showDownline(downlineList);
            }
        } catch (Exception e) {
            showError(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    public void showStatus(String response) {
        view.showStatus(response);
    }

    @Override
    public void submitTransfer() {
        // Parsing happens only after validateTransferFields passes, so an empty amount never
        // reaches parseDouble.
        if (validateTransferFields()) {
            amount = Double.parseDouble(view.getAmount());
            // The opening balance goes through String.valueOf first, so whatever type the view
            // returns is parsed from its text form.
            openingBalance = Double.parseDouble(String.valueOf(view.getOpeningBalance()));
            // The balance type only chooses the message. For "Recharge" an excess amount gets the
            // insufficient-balance message, and for any other type it gets the low DMR balance
            // message. Equal values pass: amount 300 against opening balance 300 opens the confirm
            // dialog, while 500 against 300 shows the error.
            if(view.getBalanceType().equals("Recharge")) {
                if(amount > openingBalance) {
                    showError(Messages.insufficientBalanceMessage);
                }else {
                    view.showConfirmDialog();
                }
            }else {
                if(amount > openingBalance) {
                    showError(Messages.lowDmrBalanceMessage);
                }else {
                    view.showConfirmDialog();
                }
            }
        }
    }

    @Override
    public void submitReverse() {
        // Reversal checks only the sender id and the amount here; the receiver is checked later in
        // confirmReverse.
        if(validateSenderFields()) {
            view.showConfirmDialog();
        }
    }

    public void showProgress() {
        view.showProgress();
    }

    /**
     * Returns true only when a receiver is chosen, a balance type other than the "Select Type"
     * placeholder is picked, and an amount is entered. Checks run in that order and stop at the
     * first failure, each showing its own view message.
     */
    public boolean validateTransferFields() {
        if(!view.getReceiverId().equals("") && !view.getReceiverId().isEmpty()) {
            if (view.getBalanceType().equals("Select Type")) {
                view.showTypeRequired();
                return false;
            }
            if (view.getAmount().isEmpty()) {
                view.showAmountError();
                return false;
            }
            return true;
        }else {
            view.showSelectMemberError();
            return false;
        }
    }

    /**
     * Same shape as validateTransferFields, but it is keyed on the sender id and has no balance
     * type check.
     */
    public boolean validateSenderFields() {
        if(!view.getSenderId().equals("") && !view.getSenderId().isEmpty()) {
            if (view.getAmount().isEmpty()) {
                view.showAmountError();
                return false;
            }
            return true;
        }else {
            view.showSelectMemberError();
            return false;
        }
    }

}
