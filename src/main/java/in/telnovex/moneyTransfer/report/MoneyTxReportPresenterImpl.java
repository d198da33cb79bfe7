/*
 * Builds the encrypted requests behind the money-transfer report screen and turns the replies into
 * calls on MoneyTxReportView. Each request method packs its fields into a JSONObject, logs it and
 * encrypts it with CryptoHelper. Only when the result is non-empty does it pass it, along with the
 * KeyProvider key, to a new ApiRequest whose moneyTxReportPresenter field is set to this
 * presenter. The on… methods take replies back: they decrypt, log and then show a report or a
 * message, or, after an OTP reply, fetch the report again. The only state kept is the view and the
 * log writer.
 */
package in.telnovex.moneyTransfer.report;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.logging.LogWriter;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.network.api.ApiRequest;
import in.telnovex.moneyTransfer.model.response.MoneyTransferItem;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTxReportPresenterImpl implements MoneyTxReportPresenter {

    MoneyTxReportView view;

    LogWriter logger = new LogWriter();
    public MoneyTxReportPresenterImpl(MoneyTxReportView view) {
        this.view = view;
    }

    /**
     * Sends the view's current FromDate and ToDate. If encryption yields an empty string or any
     * exception is thrown, nothing is sent and the view is not told, so the progress the screen
     * shows is not hidden.
     */
    @Override
    public void fetchReport() {

        KeyProvider keyProvider = new KeyProvider();
        String key = keyProvider.getKey();
        CryptoHelper crypto = new CryptoHelper();

        JSONObject object = new JSONObject();

        try {

            object.put("FromDate", view.getFromDate());
            object.put("ToDate", view.getToDate());

            String jsonRequest = object.toString();
            logger.log("JsonRequest:", jsonRequest);
            String encryptedString  = crypto.encrypt(jsonRequest);
            Log.i("encrypted String", encryptedString);

            if (!encryptedString.equals("")) {

                ApiRequest apiRequest = new ApiRequest();
                apiRequest.moneyTxReportPresenter = this;
                apiRequest.fetchMoneyTransferReport(encryptedString,key);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Decrypts and parses a JSON array of report rows. A failure shows the wrong-response message,
     * which also hides the screen's progress.
     */
    @Override
    public void onReportResponse(String encryptedMessage) {

        CryptoHelper cryptoHelper = new CryptoHelper();
        try {

            String json = cryptoHelper.decrypt(encryptedMessage);
            logger.log("getMoneyTransferReport", json);

            Gson gson = new Gson();
            // The anonymous TypeToken keeps the element type at run time, so Gson builds
            // MoneyTransferItem objects instead of generic maps.
            ArrayList<MoneyTransferItem> reportItems =  gson.fromJson(json, new TypeToken<ArrayList<MoneyTransferItem>>(){}.getType());

            view.showReport(reportItems);

        } catch (Exception e) {
            view.showMessage(Messages.wrongResponseMessage);
        }
    }


    /**
     * Sends the OTP, the transfer ID exactly as the string passed in, and UserSession.imei under
     * the key "IP". Failures are only printed as stack traces; the view gets no message.
     */
    @Override
    public void verifyOtp(String moneyTransferId, String otp) {

        KeyProvider keyProvider = new KeyProvider();
        String key = keyProvider.getKey();
        CryptoHelper crypto = new CryptoHelper();

        JSONObject object = new JSONObject();

        try {

            object.put("OTP", otp);
            object.put("MoneyTransferID", moneyTransferId);
            object.put("IP", UserSession.imei);


            String jsonRequest = object.toString();
            logger.log("request", jsonRequest);
            String encryptedString  = crypto.encrypt(jsonRequest);
            Log.i("encrypted String", encryptedString);

            if (!encryptedString.equals("")) {

                ApiRequest apiRequest = new ApiRequest();
                apiRequest.moneyTxReportPresenter = this;
                apiRequest.verifyOtp(encryptedString,key);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestRefund(String senderNumber,String transactionId,Integer moneyTransferId) {

        KeyProvider keyProvider = new KeyProvider();
        String key = keyProvider.getKey();
        CryptoHelper crypto = new CryptoHelper();

        JSONObject object = new JSONObject();


        try {

            object.put("SenderNumber", senderNumber);
            object.put("TransactionID", transactionId);
            // String.valueOf turns a null ID into the text "null", so this key is always sent as a
            // string.
            object.put("MoneyTransferID", String.valueOf(moneyTransferId));

            String jsonRequest = object.toString();
            logger.log("JsonRequest:", jsonRequest);
            String encryptedString  = crypto.encrypt(jsonRequest);
            Log.i("encrypted String", encryptedString);

            if (!encryptedString.equals("")) {

                ApiRequest apiRequest = new ApiRequest();
                apiRequest.moneyTxReportPresenter = this;
                apiRequest.requestRefund(encryptedString,key);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The decrypted reply is only logged: the view is not updated, and a decryption failure is
     * ignored.
     */
    @Override
    public void onRefundResponse(String encryptedMessage) {

        CryptoHelper cryptoHelper = new CryptoHelper();
        try {

            String json = cryptoHelper.decrypt(encryptedMessage);
            logger.log("getRefundResponse", json);

        } catch (Exception e) {
        }
    }

    /**
     * Shows the decrypted failure text itself as the message. If decryption fails, it shows the
     * wrong-response message instead.
     */
    @Override
    public void onRefundFailure(String encryptedMessage) {

        CryptoHelper cryptoHelper = new CryptoHelper();
        try {

            String json = cryptoHelper.decrypt(encryptedMessage);
            logger.log("getRefundResponseFail", json);

            view.showMessage(json);

        } catch (Exception e) {
            view.showMessage(Messages.wrongResponseMessage);
        }
    }

    /**
     * Takes plain text, so the message is shown as received, without decryption.
     */
    @Override
    public void onRefundMessage(String message) {
        view.showMessage(message);
    }

    /**
     * Logs the result and fetches the report again, so the refunded row shows its new status.
     */
    @Override
    public void onVerifyOtpResponse(String encryptedMessage) {

        CryptoHelper cryptoHelper = new CryptoHelper();
        try {

            String json = cryptoHelper.decrypt(encryptedMessage);
            logger.log("getVerifyOTPResponse", json);
            // The refetch reads whatever dates the view holds at this moment. If decryption
            // throws, the refetch is skipped without any message.
            fetchReport();

        } catch (Exception e) {
        }
    }
}
