/*
 * Sends the fetch through a new RequestDispatcher with this presenter as its
 * commissionStructureHandler. The reply comes back to onStructureResponse or onStructureFailure
 * and is shown through CommissionStructureView.
 */
package in.telnovex.report.commissionStructure;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.api.RequestDispatcher;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.userContent.Messages;

import java.util.ArrayList;

/**
 * Asks for the commission structure (the dispatcher sends no body, only the key) and turns the
 * decrypted JSON reply into rows for the view.
 */
public class CommissionStructurePresenterImpl implements CommissionStructurePresenter {

    CommissionStructureView view;

    public CommissionStructurePresenterImpl(CommissionStructureView view) {
        this.view = view;
    }

    @Override
    public void fetchStructure() {
        RequestDispatcher requestDispatcher = new RequestDispatcher();
        requestDispatcher.commissionStructureHandler = this;
        // The request body is the empty string; only the key and the action go with it.
        requestDispatcher.sendRequest("", new KeyProvider().getKey(), "CommmissionStructure");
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
    public void onStructureResponse(String encryptedBody) {
        try {
            String decryptedBody = new CryptoHelper().decrypt(encryptedBody);
            ArrayList<CommissionEntry> entries = new Gson().fromJson(decryptedBody,
                    new TypeToken<ArrayList<CommissionEntry>>(){}.getType());
            // Gson returns null for an empty body; in that case nothing is shown and no error
            // appears either.
            if (entries != null) view.showStructure(entries);
        } catch (Exception e) {
            // Decryption errors and malformed JSON both end in the generic message.
            view.showMessage(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void onStructureFailure(String encryptedBody) {
        try {
            view.showMessage(new CryptoHelper().decrypt(encryptedBody));
        } catch (Exception e) {
            view.showMessage(Messages.wrongResponseMessage);
        }
    }
}
