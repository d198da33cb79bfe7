/*
 * Builds the JSON for a transfer or an IFSC lookup from the view's values, encrypts it with
 * CryptoHelper, and sends it with a key from KeyProvider, registering itself as the callback.
 * Transfers go out through ApiRequest and lookups through ReportRequester. The reply handlers
 * decrypt the text and pass it to the view: onTransferSuccess, onTransferFailure and
 * onTransferMessage end in the view's transfer callbacks, while onSuccess and onFailure end in
 * onIfscResponse.
 */
package in.telnovex.moneyTransfer.transfer;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.logging.LogWriter;
import in.telnovex.api.ApiCallback;
import in.telnovex.api.ReportRequester;
import in.telnovex.network.api.ApiRequest;
import in.telnovex.network.api.ResponseCallback;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferPresenter implements ApiCallback,
        ResponseCallback, TransferService {

    /**
     * The activity that supplies the request values and receives the results.
     */
    TransferView view;
    LogWriter logger = new LogWriter();

    public TransferPresenter(TransferView view) {
        this.view = view;
    }

    @Override
    public void submitTransfer() {
        // A fresh key and CryptoHelper are made for each request, and the key is sent alongside
        // the encrypted body.
        String key = new KeyProvider().getKey();
        CryptoHelper cryptoHelper = new CryptoHelper();
        JSONObject inputJson = new JSONObject();
        try {
            inputJson.put("BeneficiaryID", view.getBeneficiaryId());
            inputJson.put("BeneficiaryName", view.getBeneficiaryName());
            inputJson.put("Mobile", view.getSenderNumber());
            inputJson.put("AccountNo", view.getAccountNo());
            inputJson.put("BankName", view.getBankName());
            inputJson.put("IFSCCode", view.getIfscCode());
            inputJson.put("Amount", view.getAmount());
            inputJson.put("TransferType", view.getTransferType());
            // The account type is always sent as Savings, and IPAddress carries UserSession.imei.
            inputJson.put("AccountType", "Savings");
            inputJson.put("IPAddress", UserSession.imei);
            String encryptedString = cryptoHelper.encrypt(inputJson.toString());
            logger.log("encrypted String", encryptedString);
            // Nothing is sent when encryption yields an empty string, and no view callback follows
            // in that case.
            if (!encryptedString.equals("")) {
                ApiRequest transfer = new ApiRequest();
                transfer.callback = this;
                transfer.send(encryptedString, key);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The decrypted lookup reply goes to the view as is; if decryption throws, the view is not
     * called and ifscFound keeps its value.
     */
    @Override
    public void onSuccess(String encryptedString) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String ifscResponse = cryptoHelper.decrypt(encryptedString);
            logger.log("ifscResponse", ifscResponse);
            view.onIfscResponse(ifscResponse);
        } catch (Exception e) {
        }
    }

    /**
     * The lookup failure goes to onIfscResponse too (decrypted, or as it came when it is
     * ReportRequester's plain message), so no earlier "Found" stays set.
     */
    @Override
    public void onFailure(String encryptedString) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String ifscFailResponse = cryptoHelper.decrypt(encryptedString);
            logger.log("ifscFailResponse", ifscFailResponse);
            view.onIfscResponse(ifscFailResponse);
        } catch (Exception e) {
            view.onIfscResponse(encryptedString);
        }
    }

    @Override
    public void onTransferFailure(String encryptedString) {
        // A failure reply that cannot be decrypted is replaced with Messages.wrongResponseMessage.
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String transferFailResponse = cryptoHelper.decrypt(encryptedString);
            logger.log("getTransferresponseFail", transferFailResponse);
            view.onTransferFailure(transferFailResponse);
        } catch (Exception e) {
            view.onTransferFailure(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void onTransferSuccess(String encryptedString) {
        // If a success reply cannot be decrypted, the view is told of a failure instead.
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String transferResponse = cryptoHelper.decrypt(encryptedString);
            logger.log("getTransferresponse", transferResponse);
            view.onTransferSuccess(transferResponse);
        } catch (Exception e) {
            view.onTransferFailure(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void onTransferMessage(String message) {
        // A plain message is passed on undecrypted, as a transfer failure.
        view.onTransferFailure(message);
    }

    @Override
    public void lookupIfsc(String ifscCode) {

        // Sends a JSON object with the single key IFSCCode, encrypted the same way as a transfer.
        String key = new KeyProvider().getKey();
        CryptoHelper cryptoHelper = new CryptoHelper();
        JSONObject ifscJson = new JSONObject();
        try {
            ifscJson.put("IFSCCode", ifscCode);
            String request = ifscJson.toString();
            logger.log("request", request);
            String encryptedString = cryptoHelper.encrypt(request);
            logger.log("encrypted String", encryptedString);
            if (!encryptedString.equals("")) {
                ReportRequester ifsclookup = new ReportRequester();
                ifsclookup.responseHandler = this;
                ifsclookup.sendRequest(encryptedString, key);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
