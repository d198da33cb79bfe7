/*
 * Builds the day report request from the dates the view shows and turns the reply into rows.
 * requestReport puts Date and ToDate into a JSON object and encrypts it. It then registers itself
 * as the dispatcher's day report handler, sends the request and shows progress. The dispatcher
 * later calls onReportResponse or onReportFailure with an encrypted body. hideProgress and
 * showMessage pass straight through to the view.
 */
package in.telnovex.report.dayreport;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.api.RequestDispatcher;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.model.BillTransaction;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Sends the encrypted date range as "DayReport" and hands the decrypted recharge list or the
 * server's message to the view.
 */
public class DayReportPresenterImpl implements DayReportPresenter {

    DayReportView view;

    public DayReportPresenterImpl(DayReportView view) {
        this.view = view;
    }

    public void requestReport() {
        JSONObject data = new JSONObject();
        try {
            // Both values are the text of the screen's date fields, in dd/MM/yyyy.
            data.put("Date", view.getFromDate());
            data.put("ToDate", view.getToDate());
            Log.i("Report Request", data.toString());
            String encryptedString = new CryptoHelper().encrypt(data.toString());
            // If encrypt returns an empty string, no request is sent and no progress indicator
            // appears.
            if (!encryptedString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.dayReportHandler = this;
                requestDispatcher.sendRequest(encryptedString, new KeyProvider().getKey(), "DayReport");
                // Progress is shown only after sendRequest has returned.
                view.showProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void onReportResponse(String encryptedBody) {
        try {
            String body = new CryptoHelper().decrypt(encryptedBody);
            Log.i("DayReport", body);
            ArrayList<BillTransaction> list = new Gson().fromJson(body,
                    new TypeToken<ArrayList<BillTransaction>>(){}.getType());
            // Gson gives null for an empty or JSON null body; then showReport is not called and
            // the list stays as the Show button left it.
            if (list != null) view.showReport(list);
        } catch (Exception e) {}
    }

    @Override
    public void onReportFailure(String encryptedBody) {
        try {
            // The failure body is decrypted and shown as the alert text.
            showMessage(new CryptoHelper().decrypt(encryptedBody));
        } catch (Exception e) {}
    }
}
