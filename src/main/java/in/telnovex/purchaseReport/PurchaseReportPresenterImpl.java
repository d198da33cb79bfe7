/*
 * Checks the date range held by the view, builds a JSON request, encrypts it and hands it to a
 * RequestDispatcher that keeps this presenter as its purchaseReportHandler. The selected type
 * decides the request name: "Credit" goes to PurchaseReportCredit and anything else to
 * PurchaseReport. Replies arrive through handleReportBodyResponse, which decrypts and parses a
 * BalanceTransfer list for the view, or through handleReportFailure, which decrypts and shows the
 * server's text. Loading is shown once a request is handed over; the reply handlers here do not
 * hide it themselves.
 */
package in.telnovex.purchaseReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.logging.LogWriter;
import in.telnovex.model.BalanceTransfer;
import in.telnovex.api.RequestDispatcher;
import in.telnovex.userContent.Messages;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseReportPresenterImpl implements PurchaseReportPresenter {
    PurchaseReportView view;
    LogWriter logger = new LogWriter();

    public PurchaseReportPresenterImpl(PurchaseReportView view) {
        this.view = view;
    }

    @Override
    public void fetchReport() {

        // The from date is checked first, so with both dates empty only the from-date error
        // appears and no request is made.
        if(view.getFromDate().isEmpty() || view.getFromDate().equals("")) {
            view.showFromDateError();
        }else if(view.getToDate().isEmpty() || view.getToDate().equals("")) {
            view.showToDateError();
        }
        else if(view.getSelectedType().equals("Debit") || !view.getSelectedType().equals("Credit")) {
        requestPurchaseReport();
        } else if(view.getSelectedType().equals("Credit")) {
            requestCreditReport();
        }
    }

    @Override
    public void showMessage(final String message) {
        view.showMessage(message);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void handleReportFailure(String response) {
        // The raw reply is logged before decryption; a decrypt failure shows the wrong-response
        // message.
        logger.log("Report response", response);
        CryptoHelper helper = new CryptoHelper();
        String decryptedBody;

        try {
            decryptedBody = helper.decrypt(response);
            showMessage(decryptedBody);
        } catch (Exception e) {
            showMessage(Messages.wrongResponseMessage);
        }
    }

    void showLoading() {
        view.showLoading();
    }

    @Override
    public void handleReportBodyResponse(String responseBody) {
        CryptoHelper helper = new CryptoHelper();
        Gson gson = new Gson();
        String decryptedBody;

        try {
            decryptedBody = helper.decrypt(responseBody);
            logger.log("Report body response", decryptedBody);
            // The TypeToken keeps BalanceTransfer as the element type for Gson; without it the
            // elements would come back as generic maps.
            Type type = new TypeToken<ArrayList<BalanceTransfer>>() {}.getType();
            ArrayList<BalanceTransfer> reportList = gson.fromJson(decryptedBody,type);
            // A null parse result leaves the list as it was; an unreadable reply shows the
            // wrong-response message.
            if(reportList != null) {
                view.showReport(reportList);
            }
        } catch (Exception e) {
            showMessage(Messages.wrongResponseMessage);
        }
    }

    void requestPurchaseReport() {
        KeyProvider keyProvider = new KeyProvider();
        // The key goes to sendRequest as its own argument, next to the encrypted body.
        String key = keyProvider.getKey();

        CryptoHelper helper = new CryptoHelper();

        JSONObject request = new JSONObject();

        try {
            // Both dates go out in the dd/MM/yyyy form the activity stores.
            request.put("Date", view.getFromDate());
            request.put("ToDate", view.getToDate());

            String requestJson = request.toString();

            logger.log("Report Request", requestJson);

                String encrypted = helper.encrypt(requestJson);
                logger.log("encrypted String", encrypted);

                // An empty encryption result means nothing is sent and no loading is shown.
                if (!encrypted.equals("")) {

                    RequestDispatcher requestDispatcher = new RequestDispatcher();
                    // The dispatcher reports back through this field, so it is set before
                    // sendRequest.
                    requestDispatcher.purchaseReportHandler = this;

                    requestDispatcher.sendRequest(encrypted, key, "PurchaseReport");

                    // Loading appears only after the request has been handed to the dispatcher.
                    showLoading();
                }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as requestPurchaseReport; only the request name differs, PurchaseReportCredit.
     */
    void requestCreditReport() {
        KeyProvider keyProvider = new KeyProvider();
        String key = keyProvider.getKey();

        CryptoHelper helper = new CryptoHelper();

        JSONObject request = new JSONObject();

        try {
            request.put("Date", view.getFromDate());
            request.put("ToDate", view.getToDate());

            String requestJson = request.toString();

            logger.log("Report Request", requestJson);

            String encrypted = helper.encrypt(requestJson);
            logger.log("encrypted String", encrypted);

            if (!encrypted.equals("")) {

                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.purchaseReportHandler = this;

                requestDispatcher.sendRequest(encrypted, key, "PurchaseReportCredit");

                showLoading();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
