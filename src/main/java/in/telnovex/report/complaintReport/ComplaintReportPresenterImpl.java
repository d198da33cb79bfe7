/*
 * Fetches the logged-in user's complaint list and routes the outcome to the view. fetchComplaints
 * registers this object as the dispatcher's complaint handler, then sends the request.
 * onComplaintsResponse and onComplaintsFailure each decrypt the body with a new CryptoHelper. Any
 * exception from decryption or JSON parsing ends in the generic wrong-response message, not an
 * error surfaced elsewhere.
 */
package in.telnovex.report.complaintReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.api.RequestDispatcher;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.model.RechargeRecord;
import in.telnovex.userContent.Messages;

import java.util.ArrayList;

/**
 * Asks for the complaints of the logged-in user (an empty body; the key names the user) and turns
 * the decrypted JSON reply into rows for the view.
 */
public class ComplaintReportPresenterImpl implements ComplaintReportPresenter {

    /**
     * The screen every callback reports to, set once in the constructor.
     */
    ComplaintReportView view;

    public ComplaintReportPresenterImpl(ComplaintReportView view) {
        this.view = view;
    }

    @Override
    public void fetchComplaints() {
        RequestDispatcher requestDispatcher = new RequestDispatcher();
        // The handler is assigned before sendRequest runs, so it is already in place when the call
        // is made.
        requestDispatcher.complaintReportHandler = this;
        requestDispatcher.sendRequest("", new KeyProvider().getKey(), "ViewComplaint");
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
    public void onComplaintsResponse(String encryptedBody) {
        try {
            String decryptedBody = new CryptoHelper().decrypt(encryptedBody);
            ArrayList<RechargeRecord> complaints = new Gson().fromJson(decryptedBody,
                    new TypeToken<ArrayList<RechargeRecord>>(){}.getType());
            // Gson returns null for an empty or JSON null body; in that case the view is left
            // unchanged and no message is shown.
            if (complaints != null) view.showComplaints(complaints);
        } catch (Exception e) {
            // Reached on a decryption failure as well as on JSON that does not match a list of
            // RechargeRecord.
            view.showMessage(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void onComplaintsFailure(String encryptedBody) {
        try {
            view.showMessage(new CryptoHelper().decrypt(encryptedBody));
        } catch (Exception e) {
            view.showMessage(Messages.wrongResponseMessage);
        }
    }
}
