/*
 * Checks the complaint form through the view's getters. It then packs subject, customer number,
 * operator, transaction number and description into a JSON object, encrypts it with CryptoHelper
 * and passes it to a RequestDispatcher along with a key from KeyProvider and the action name
 * "AddComplaint". The dispatcher is given this presenter as its complaint handler. The reply comes
 * back through onResponseSuccess or onResponseError, which decrypt it and forward the text to the
 * view.
 */
package in.telnovex.Addcomplaint;

import android.util.Log;

import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.api.RequestDispatcher;
import in.telnovex.userContent.Messages;

import org.json.JSONException;
import org.json.JSONObject;

public class AddComplaintPresenterImpl implements AddComplaintPresenter {
    AddComplaintView view;

    public AddComplaintPresenterImpl(AddComplaintView addComplaintView) {
        this.view = addComplaintView;
    }

    /**
     * A new KeyProvider and CryptoHelper are made on every send; nothing besides the view is kept
     * between complaints.
     */
    private void sendComplaint() {
        KeyProvider provider = new KeyProvider();
        String key = provider.getKey();
        CryptoHelper cryptoHelper = new CryptoHelper();

        JSONObject request = new JSONObject();
        try {
            request.put("Subject", view.getSubject());
            request.put("CustomerNumber", view.getCustomerNumber());
            request.put("Operator", view.getOperator());
            request.put("TransactionNumber", view.getTransactionNumber());
            request.put("Description", view.getDescription());

            String encrypted = cryptoHelper.encrypt(request.toString());
            Log.i("encrypted String",encrypted);

            // An empty encrypted string sends nothing and shows nothing; any exception while
            // building or sending is only printed, so the user gets no message then either.
            if (!encrypted.equals("")) {
                RequestDispatcher dispatcher = new RequestDispatcher();
                // The handler is assigned before sendRequest, so the dispatcher already holds this
                // presenter when the request goes out.
                dispatcher.addComplaintHandler = this;
                dispatcher.sendRequest(encrypted, key,"AddComplaint");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(final String message) {

    }

    @Override
    public void submitComplaint() {
        // Sends only when validateInput passes; a failed rule has already shown its alert.
        if (validateInput()) {
            sendComplaint();
        }
    }

    /**
     * The reply is decrypted before it is shown. A null result leaves the view unchanged; a reply
     * that fails to decrypt shows wrongResponseMessage.
     */
    @Override
    public void onResponseSuccess(final String result) {
         CryptoHelper cryptoHelper=new CryptoHelper();

        try {
            String decryptedMessage = cryptoHelper.decrypt(result);
            if(decryptedMessage!=null){
                view.showSuccess(decryptedMessage);
            }
        } catch (Exception e) {
            view.showError(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void onResponseError(final String error) {
        CryptoHelper cryptoHelper=new CryptoHelper();

        // A null decryption leaves the view unchanged, a decryption exception shows
        // wrongResponseMessage, and otherwise the decrypted text is shown as an error.
        try {
            String decryptedMessage = cryptoHelper.decrypt(error);
            if(decryptedMessage!=null){
                view.showError(decryptedMessage);
            }
        } catch (Exception e) {
            view.showError(Messages.wrongResponseMessage);
        }

    }

    public boolean validateInput() {

            // "Select Subject".toLowerCase() is "select subject", and equalsIgnoreCase ignores
            // case, so the placeholder subject is rejected in any case before other rules run.
            if (view.getSubject().equalsIgnoreCase("Select Subject".toLowerCase())) {
                view.showSubjectError();
                return false;
            }
            // Other Complaint needs only a description; a subject matching neither branch passes
            // with no field checked.
            if (view.getSubject().contains("Other Complaint")) {
                if (view.getDescription().isEmpty()) {
                    view.showDescriptionError();
                    return false;
                }
            }
            else if(view.getSubject().contains("Prepaid Complaint")||view.getSubject().equalsIgnoreCase("Postpaid Complaint")||view.getSubject().contains("Dth Complaint")||view.getSubject().equalsIgnoreCase("Electricity Complaint"))
            {
                // Checked in the order customer number, operator, transaction number, description;
                // the first that fails shows its alert and returns false, so Prepaid Complaint
                // with an empty customer number stops here. Prepaid and Dth match by
                // case-sensitive contains, Postpaid and Electricity by equalsIgnoreCase.
                if (view.getCustomerNumber().isEmpty()) {
                    view.showCustomerNumberError();
                    return false;
                }if (view.getOperator().equalsIgnoreCase("SELECT OPERATOR")) {
                    view.showOperatorError();
                    return false;
                }
                if (view.getTransactionNumber().isEmpty()) {
                    view.showTransactionNumberError();
                    return false;
                }
                if (view.getDescription().isEmpty()) {
                    view.showDescriptionError();
                    return false;
                }

        }

        return true;
    }



}
