/*
 * Validates the stock request form through StockRequestView, sends it encrypted and reports the
 * decrypted reply. confirm runs isValid and only then asks the view for the confirm dialog. The
 * dialog's button calls sendRequest, which registers this object as the dispatcher's
 * stockRequestHandler, so the reply arrives in handleSuccess or handleFailure. Each reply ends in
 * view.showSuccess or view.showFailure, and a decryption error in either becomes the generic
 * wrong-response message.
 */
package in.telnovex.stockRequest;

import org.json.JSONException;
import org.json.JSONObject;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.logging.LogWriter;
import in.telnovex.api.RequestDispatcher;
import in.telnovex.userContent.Messages;

public class StockRequestPresenterImpl implements StockRequestPresenter {

    /**
     * LogWriter records both plain and encrypted request and response text.
     */
    LogWriter logger = new LogWriter();
    StockRequestView view;

    public StockRequestPresenterImpl(StockRequestView view) {
        this.view = view;
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showFailure(String message) {
        view.showFailure(message);
    }

    @Override
    public void confirm() {
        // If validation fails, the matching field error has already been shown and no dialog
        // opens.
        if (isValid()) {
            view.showConfirmDialog();
        }
    }

    @Override
    public void handleSuccess(String encryptedResponseBody) {
        logger.log("encryptedResponse", encryptedResponseBody);
        CryptoHelper cryptoHelper = new CryptoHelper();
        String decryptedBody;

        try {
            decryptedBody = cryptoHelper.decrypt(encryptedResponseBody);
            logger.log("Decrypted body", decryptedBody);
            // The decrypted body is passed on as the success message as it is, without parsing.
            notifySuccess(decryptedBody);

        } catch (Exception e) {
            showFailure(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void sendRequest() {
        String key = new KeyProvider().getKey();
        CryptoHelper cryptoHelper = new CryptoHelper();
        JSONObject requestObject = new JSONObject();

        try {
            // Every value is read from the view when the request is sent. Because org.json's put
            // removes the key when the value is null, a spinner field that was never set is left
            // out of the JSON.
            requestObject.put("Amount", view.getAmount());
            requestObject.put("PayMode", view.getPayMode());
            requestObject.put("BankName", view.getBankName());
            requestObject.put("ParentID", view.getParentId());
            requestObject.put("Remark", view.getRemark());
            requestObject.put("UTRNo", view.getUtrNo());
            requestObject.put("BalanceType", view.getBalanceType());
            // Type is always the literal "1" for this request. For amount "500", Cash and remark
            // "paid" the JSON carries "Amount":"500", "PayMode":"Cash", "Remark":"paid" and
            // "Type":"1" along with the other fields.
            requestObject.put("Type", "1");

            String jsonString = requestObject.toString();
            logger.log("Balance Request", jsonString);
            String encryptedBody = cryptoHelper.encrypt(jsonString);
            logger.log("encrypted String", encryptedBody);

            // Nothing is dispatched unless encryption returned a non-empty string.
            if (!encryptedBody.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.stockRequestHandler = this;
                requestDispatcher.sendRequest(encryptedBody, key, "StockRequest");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFailure(String encryptedResponseBody) {
        logger.log("Decrypted Fbody", encryptedResponseBody);
        CryptoHelper cryptoHelper = new CryptoHelper();
        String firstDecryptedBody, decryptedBody;
        try {
            firstDecryptedBody = cryptoHelper.decrypt(encryptedResponseBody);
            logger.log("DecryptedFF1 body", firstDecryptedBody);
            decryptedBody = cryptoHelper.decrypt(encryptedResponseBody);
            logger.log("DecryptedFF body", decryptedBody);
            // The decrypted text becomes the failure alert, and the view then resets the form.
            showFailure(decryptedBody);
        } catch (Exception e) {
            showFailure(Messages.wrongResponseMessage);
        }
    }

    public void notifySuccess(String message) {
        view.showSuccess(message);
    }

    /**
     * Checks run in order and stop at the first problem. The amount must be non-empty for every
     * pay mode; then Cash needs a remark, Bank Transfer needs a bank name, and Cash Deposit in
     * Bank needs a bank name and then a remark. Any other pay mode passes once the amount is
     * present. For example, Cash with amount "500" and an empty remark calls showRemarkError and
     * returns false.
     */
    public boolean isValid() {
        if (view.getAmount().isEmpty()) {
            view.showAmountError();
            return false;
        } else {
            if (view.getPayMode().equals("Cash")) {
                if (view.getRemark().isEmpty()) {
                    view.showRemarkError();
                    return false;
                }
            } else if (view.getPayMode().equals("Bank Transfer")) {
                if (view.getBankName().isEmpty()) {
                    view.showBankError();
                    return false;
                }
            } else if (view.getPayMode().equals("Cash Deposit in Bank")) {
                if (view.getBankName().isEmpty()) {
                    view.showBankError();
                    return false;
                } else if (view.getRemark().isEmpty()) {
                    view.showRemarkError();
                    return false;
                }
            }
        }

        return true;
    }

}
