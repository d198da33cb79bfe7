/*
 * Checks the entered sender number, builds and encrypts the JSON requests for sender details and
 * OTP submission, and hands each to a network helper with itself set as the callback. Replies come
 * back through the callback methods below, which decrypt them and turn them into SenderView calls:
 * a beneficiary list, an add screen, a success notice or a message. The verify-flag request
 * differs because it arrives already encrypted from the screen. The view given to the constructor
 * is the only state and receives every outcome.
 */
package in.telnovex.moneyTransfer.sender;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.logging.LogWriter;
import in.telnovex.moneyTransfer.model.response.BeneficiaryDetails;
import in.telnovex.moneyTransfer.model.response.MessageResponse;
import in.telnovex.network.api.ApiRequest;
import in.telnovex.network.api.SenderModel;
import in.telnovex.network.api.UpdateVerifyFlagCallback;
import in.telnovex.network.api.VerifyOtpCallback;
import in.telnovex.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets a decrypted and checked reply for each request and passes the result to SenderView; decrypt
 * or parse errors show the wrong-response message where the loader waits for the reply (sender
 * details, verify flag) and are swallowed for the OTP.
 */
public class SenderPresenter implements UpdateVerifyFlagCallback, VerifyOtpCallback, SenderPresenterApi, SenderDetailsCallback {


    LogWriter logger = new LogWriter();
    /**
     * Set only in the constructor; every reply handler reports through it.
     */
    SenderView view;

    public SenderPresenter(SenderView view) {
        this.view = view;
    }

    @Override
    public void searchIfValid() {
        // Only the length is checked, not whether the characters are digits. For example "98765"
        // (5 characters) or an empty field shows the error, while "9876543210" calls
        // onSearchClicked.
        if (view.getSenderNumber().isEmpty() || view.getSenderNumber().length() < 10) {
            view.showEmptySenderNumberError();

        } else {
            view.onSearchClicked();
        }
    }

    /**
     * handle the update verify flag response
     */
    @Override
    public void handleUpdateVerifyFlagResponse(String data) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String response = cryptoHelper.decrypt(data);
            logger.log("updateVerifyFlagResponse", response);
            // The decrypted content is only logged; any reply that decrypts counts as verified.
            view.onAccountVerified();

        } catch (Exception e) {
            view.showMessage(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void updateVerifyFlag(String data, String appKey) {

        // Unlike the other requests, this one arrives already encrypted with its key from the
        // caller. The callback is set before sending so the reply comes back to this presenter's
        // update-verify handlers.
        ApiRequest apiHelper = new ApiRequest();
        apiHelper.updateVerifyFlagCallback = this;
        apiHelper.updateVerifyFlag(data, appKey);
    }


    /**
     * send the OTP with the given action type
     */
    @Override
    public void submitOtpAction(String senderNumber, String otp, String senderId, String beneficiaryId, String actionType) {
        // The key is read fresh for each request and sent next to the encrypted body.
        String appKey = new KeyProvider().getKey();
        CryptoHelper cryptoHelper = new CryptoHelper();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MobileNo", senderNumber);
            jsonObject.put("Otp", otp);
            // The action type says what the OTP confirms; the delete dialog passes
            // DELETEBENEFICIARY.
            jsonObject.put("Actiontype", actionType);
            jsonObject.put("SenderID", senderId);
            jsonObject.put("BeneficiaryID", beneficiaryId);

            // the plain request holds the OTP and is not logged
            String encrptedRequest = cryptoHelper.encrypt(jsonObject.toString());
            Log.i("encrypted String", encrptedRequest);
            // An empty encryption result sends nothing, so no reply handler runs.
            if (!encrptedRequest.equals("")) {
                ApiRequest apiHelper = new ApiRequest();
                apiHelper.verifyOtpCallback = this;
                apiHelper.submitOtp(encrptedRequest, appKey);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * request the sender details for the entered sender number
     */
    @Override
    public void fetchSenderDetails() {
        String appKey = new KeyProvider().getKey();
        CryptoHelper cryptoHelper = new CryptoHelper();
        JSONObject jsonObject = new JSONObject();
        try {
            // Reads the number from the view at call time, so it uses whatever the text watcher
            // last stored.
            jsonObject.put("MobileNo", view.getSenderNumber());

            String request = jsonObject.toString();
            logger.log("request", request);
            String encrptedRequest = cryptoHelper.encrypt(request);
            logger.log("encrypted String", encrptedRequest);
            if (!encrptedRequest.equals("")) {
                SenderModel model = new SenderModel();
                // Registering this presenter first makes the replies come back through the
                // SenderDetailsCallback methods below.
                model.callback = this;
                model.getSenderDetails(encrptedRequest, appKey);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void handleUpdateVerifyFailResponse(String data) {

        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String response = cryptoHelper.decrypt(data);
            logger.log("updateVerifyFailResponse", response);
            // The server's failure text is shown as decrypted.
            view.showMessage(response);

        } catch (Exception e) {
            view.showMessage(Messages.wrongResponseMessage);
        }

    }

    @Override
    public void showError(String message) {
        // Also used by the OTP handlers; showMessage on the view hides the loader as well.
        view.showMessage(message);
    }

    /**
     * handle the sender details response.
     * if no sender is found the add sender screen opens,
     * if the last beneficiary id is "0" the add beneficiary screen opens, otherwise the beneficiaries are listed.
     */
    @Override
    public void handleSenderDetailsResponse(String data) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String response = cryptoHelper.decrypt(data);
            logger.log("senderDetailsResponse", response);
            // A reply containing this phrase anywhere counts as an unknown sender and is not
            // parsed.
            if (!response.contains("No Sender Found")) {
                Gson gson = new Gson();
                ArrayList<BeneficiaryDetails> beneficiaries = gson.fromJson(response, new TypeToken<ArrayList<BeneficiaryDetails>>() {
                }.getType());
                // The loop keeps only the last entry's id. Ids [12, 0] give "0" and open the add
                // beneficiary screen; [0, 12] give "12" and list both; an empty list leaves "" and
                // shows an empty list.
                String lastBeneficiaryId = "";
                for (BeneficiaryDetails beneficiary : beneficiaries) {
                    lastBeneficiaryId = String.valueOf(beneficiary.getBeneficiaryId());
                }
                if (lastBeneficiaryId.equals("0")) {
                    view.openAddBeneficiaryScreen();
                } else {
                    view.showBeneficiaries(beneficiaries);

                }
            } else {
                view.openAddSenderScreen();
            }
        } catch (Exception e) {
            view.showMessage(Messages.wrongResponseMessage);
        }
    }

    /**
     * handle the OTP verification response
     */
    @Override
    public void handleVerifyOtpResponse(String data) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String response = cryptoHelper.decrypt(data);
            logger.log("getVerifyOTPResponse", response);
            Gson gson = new Gson();
            MessageResponse message = gson.fromJson(response, new TypeToken<MessageResponse>() {
            }.getType());
            // Only exactly "Not Verified" shows an error; any other message calls
            // onBeneficiaryDeleted whatever action type was sent. A null message throws and is
            // dropped by the empty catch below.
            if (message.getMessage().equals("Not Verified")) {
                showError("Not Verified");
            } else {
                view.onBeneficiaryDeleted();

            }

        } catch (Exception e) {
        }
    }


    /**
     * handle the failed OTP verification response
     */
    @Override
    public void handleVerifyOtpFailResponse(String data) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String response = cryptoHelper.decrypt(data);
            logger.log("getVerifyOTPFailResponse", response);
            // The decrypted failure text is shown through showError.
            showError(response);
        } catch (Exception e) {
        }
    }

    /**
     * show the failed sender details response
     */
    @Override
    public void handleSenderDetailsFailResponse(String data) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String response = cryptoHelper.decrypt(data);
            // Shown as a message, which also closes the loader.
            logger.log("senderDetailsFailResponse", response);
            view.showMessage(response);
        } catch (Exception e) {
            view.showMessage(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void onErrorAlert(String message) {
        // Shown as received, without decrypting.
        logger.log("errorAlert", message);
        view.showMessage(message);
    }
}
