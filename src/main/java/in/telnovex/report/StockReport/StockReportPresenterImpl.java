/*
 * Sends the stock report request and turns its replies into view updates. requestReport reads the
 * dates and status from the view and encrypts them as JSON. It then dispatches the result under
 * the StockReport name, with this object registered as the dispatcher's stockReportHandler.
 * onReportResponse decrypts a body and passes the parsed PaymentRequest list to the view.
 * onMessageResponse decrypts a reply and shows the text as an alert.
 */
package in.telnovex.report.StockReport;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.model.PaymentRequest;
import in.telnovex.api.RequestDispatcher;
import in.telnovex.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StockReportPresenterImpl implements StockReportPresenter {

    StockReportView view;
    public StockReportPresenterImpl(StockReportView view) {
        this.view=view;
    }

    @Override
    public void requestReport() {
        // A key is fetched for each request and passed along with the ciphertext to the
        // dispatcher.
        KeyProvider keyProvider=new KeyProvider();
        String key=keyProvider.getKey();
        CryptoHelper cryptoHelper=new CryptoHelper();
        JSONObject data=new JSONObject();
        try
        {
            data.put("Date",view.getFromDate());
            data.put("ToDate",view.getToDate());
            data.put("Status",view.getStatus());
            String json=data.toString();
            Log.i("Report Request",json);
            String encryptedString=cryptoHelper.encrypt(json);
            Log.i("encrypted String",encryptedString);
            // An empty ciphertext means nothing is sent and no progress indicator is shown.
            if(!encryptedString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                // The handler is attached before sendRequest, so it is already in place when the
                // request starts.
                requestDispatcher.stockReportHandler=this;
                requestDispatcher.sendRequest(encryptedString, key,"StockReport");
                showLoading();
            }
        }
        catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        view.showMessage(message);
    }

    @Override
    public void hideLoading() {
        view.hideProgress();
    }

    @Override
    public void onReportResponse(String response) {
        CryptoHelper decrypter=new CryptoHelper();
        Gson gson=new Gson();
        try
        {
            String decryptedData=decrypter.decrypt(response);
            Log.i("StockReportSRes:",decryptedData);
            // The decrypted body is expected to be a JSON array of PaymentRequest; a parse failure
            // leaves the list unchanged and shows the wrong-response message.
            ArrayList<PaymentRequest> reports=gson.fromJson(decryptedData, new TypeToken<ArrayList<PaymentRequest>>() {}.getType());
            // Gson returns null for an empty body. The view is then left untouched, and progress
            // is hidden only through showReport.
            if(reports!=null){
                view.showReport(reports);
            }

        }
        catch(Exception e){
            showError(Messages.wrongResponseMessage);
        }


    }
    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void onMessageResponse(String response) {
        CryptoHelper decrypter=new CryptoHelper();
        try
        {
            String decryptedData=decrypter.decrypt(response);
            Log.i("StockReportFRes:",decryptedData);
            // The decrypted text itself is the message shown to the user.
            showError(decryptedData);

        }
        catch(Exception e){
            showError(Messages.wrongResponseMessage);
        }
    }
}
