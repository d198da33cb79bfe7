/*
 * Validates the balance report inputs, sends an encrypted request and turns the replies into view
 * updates. fetchReport checks the from and to dates in that order, then picks a request name from
 * the view's transaction type. Transfer and Receive each send the same Date/ToDate payload under a
 * different name, with this object set as the dispatcher's balanceReportHandler.
 * onReportBodyResponse decrypts a body into a Transaction list for the view, and onReportFailure
 * decrypts and shows a failure text. Requests and responses are logged through LogWriter.
 */
package in.telnovex.report.balanceReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.model.Transaction;
import in.telnovex.logging.LogWriter;
import in.telnovex.api.RequestDispatcher;
import in.telnovex.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceReportPresenterImpl implements BalanceReportPresenter {
	BalanceReportView view;
	/**
	 * One writer per presenter, used for the outgoing JSON, the ciphertext and the responses.
	 */
	LogWriter logger=new LogWriter();
	public BalanceReportPresenterImpl(BalanceReportView view)
	{
		this.view=view;
	}
	public void showLoading() {
		view.showProgress();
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
	public void onReportFailure(String response) {
		// The raw response is logged before decryption, so it is recorded even when decryption
		// fails.
		logger.log("Report response",response);
		CryptoHelper decrypter = new CryptoHelper();
		try {
			String decryptedData = decrypter.decrypt(response);
			// The decrypted server text is shown directly as the alert message.
			showError(decryptedData);
		} catch (Exception e) {
			showError(Messages.wrongResponseMessage);
		}
	}
    @Override
    public void fetchReport()
    {
        // The from-date check runs first, so when both dates are empty only the from-date error is
        // shown.
        if(view.getFromDate().isEmpty()||view.getFromDate().equals("")){
			view.showFromDateError();
        }
        else if(view.getToDate().isEmpty()||view.getToDate().equals(""))
        {
			view.showToDateError();
        }
        else if(view.getTransactionType().equals("Transfer")){
            sendTransferReport();
        }
        else if(view.getTransactionType().equals("Receive"))
        {
            sendReceiveReport();
        }
        else if(view.getTransactionType().equals("Wallet Report"))
        {
            // no request is sent for the wallet report
        }
    }
	@Override
	public void onReportBodyResponse(String response) {
		CryptoHelper decrypter = new CryptoHelper();
		Gson gson = new Gson();
		try {
			String decryptedData = decrypter.decrypt(response);
			logger.log("Report body response",decryptedData);
			// The body is expected to be a JSON array of Transaction; a null result leaves the list
			// empty and a parse error shows the wrong-response message.
			ArrayList<Transaction> reports = gson.fromJson(decryptedData,new TypeToken<ArrayList<Transaction>>(){}.getType());
			if(reports!=null){
				view.showReport(reports);
			}
		}
		catch(Exception e){
			showError(Messages.wrongResponseMessage);
		}
	}
    /**
     * Only the dates go into the payload; the type is expressed by the request name
     * BalanceTransReport.
     */
    public void sendTransferReport()
    {
        KeyProvider keyProvider=new KeyProvider();
        String key=keyProvider.getKey();
        CryptoHelper cryptoHelper=new CryptoHelper();
        JSONObject data=new JSONObject();
        try
        {
            data.put("Date",view.getFromDate());
            data.put("ToDate",view.getToDate());
            String json=data.toString();
			logger.log("Report Request",json);
            String encryptedString=cryptoHelper.encrypt(json);
			logger.log("encrypted String",encryptedString);
            // An empty ciphertext skips both the dispatch and the progress indicator.
            if(!encryptedString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                // Set before sendRequest, so the handler is in place when the request starts.
                requestDispatcher.balanceReportHandler=this;
                requestDispatcher.sendRequest(encryptedString, key,"BalanceTransReport");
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
    /**
     * Same payload and steps as sendTransferReport, differing only in the BalanceReceiveReport
     * request name.
     */
    public void sendReceiveReport()
    {
        KeyProvider keyProvider=new KeyProvider();
        String key=keyProvider.getKey();
        CryptoHelper cryptoHelper=new CryptoHelper();
        JSONObject data=new JSONObject();
        try
        {
            data.put("Date",view.getFromDate());
            data.put("ToDate",view.getToDate());
            String json=data.toString();
			logger.log("Report Request",json);
            String encryptedString=cryptoHelper.encrypt(json);
			logger.log("encrypted String",encryptedString);
            if(!encryptedString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.balanceReportHandler=this;
                requestDispatcher.sendRequest(encryptedString, key,"BalanceReceiveReport");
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

}
