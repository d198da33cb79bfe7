/*
 * Reads the inputs from ElectricityView, checks them, encrypts them as JSON and sends them through
 * a new RequestDispatcher that has this presenter as its electricityHandler. The dispatcher's
 * replies come back to the on... methods below.
 */
package in.telnovex.recharge.electricity;

import org.json.JSONObject;

import in.telnovex.api.RequestDispatcher;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.Options;

/**
 * Views the bill of a consumer number and pays it. The bill reply decrypts to one JSON object
 * (ConsumerName, BillingUnit, BillCycle, Amount); payment replies and failures decrypt to the
 * message shown.
 */
public class ElectricityPresenterImpl implements ElectricityPresenter {

    ElectricityView view;

    public ElectricityPresenterImpl(ElectricityView view) {
        this.view = view;
    }

    @Override
    public void viewBill() {
        if (validateInput()) {
            // With a null amount, org.json's put removes the key, so the view request carries only
            // ConsumerNo and Operator.
            sendRequest(null, "Electricity");
        }
    }

    @Override
    public void payBill() {
        // The consumer number and operator are checked before the amount, and each check stops at
        // the first error, so only one alert shows.
        if (!validateInput()) return;
        if (view.getAmount().isEmpty()) {
            view.showError(String.format(Messages.enterFieldFormat, "amount"));
            return;
        }
        sendRequest(view.getAmount(), "ElectricityBillPay");
    }

    /**
     * The consumer number must be filled and an operator other than the placeholder chosen.
     */
    boolean validateInput() {
        if (view.getConsumerNumber().isEmpty()) {
            view.showError(String.format(Messages.enterFieldFormat, "consumer number"));
            return false;
        }
        // Compared by text with the first option, so leaving the spinner on that entry shows
        // selectFieldFormat filled with "operator".
        if (view.getOperator().equals(Options.operatorOptions[0])) {
            view.showError(String.format(Messages.selectFieldFormat, "operator"));
            return false;
        }
        return true;
    }

    private void sendRequest(String amount, String action) {
        try {
            JSONObject request = new JSONObject();
            request.put("ConsumerNo", view.getConsumerNumber());
            request.put("Operator", view.getOperator());
            request.put("Amount", amount);
            String encrypted = new CryptoHelper().encrypt(request.toString());
            // A fresh dispatcher is made for each request, and its handler is set before
            // sendRequest so the reply has a place to go.
            RequestDispatcher requestDispatcher = new RequestDispatcher();
            requestDispatcher.electricityHandler = this;
            requestDispatcher.sendRequest(encrypted, new KeyProvider().getKey(), action);
            // Progress shows only after the request is handed off; if building or encrypting
            // throws, nothing is sent and no progress appears.
            view.showProgress();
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
        // Messages from the dispatcher are shown as alerts through showError, not through
        // showMessage.
        view.showError(message);
    }

    @Override
    public void onElectricityResponse(String encryptedBody) {
        try {
            // Any missing key makes getString throw, so a partial bill shows the generic error
            // instead of a half-filled page.
            JSONObject bill = new JSONObject(new CryptoHelper().decrypt(encryptedBody));
            view.showBill(bill.getString("ConsumerName"), bill.getString("BillingUnit"),
                    bill.getString("BillCycle"), bill.getString("Amount"));
        } catch (Exception e) {
            view.showError(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void onElectricityFailure(String encryptedBody) {
        // A failed bill view shows its decrypted text the same way as a failed payment.
        onBillPayFailure(encryptedBody);
    }

    @Override
    public void onBillPayResponse(String encryptedBody) {
        try {
            // The decrypted text is shown as it is; no JSON is parsed for a payment reply.
            view.showMessage(new CryptoHelper().decrypt(encryptedBody));
        } catch (Exception e) {
            view.showError(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void onBillPayFailure(String encryptedBody) {
        try {
            view.showError(new CryptoHelper().decrypt(encryptedBody));
        } catch (Exception e) {
            view.showError(Messages.wrongResponseMessage);
        }
    }
}
