/*
 * Runs a password or PIN change from validation to reply. Both paths first pass validateInput, and
 * the password path then applies its character rule. sendChange builds a two-key JSON request,
 * encrypts it with CryptoHelper and hands it, with the session key, to a new RequestDispatcher
 * under the action "ChangePassword" or "ChangePin". The dispatcher answers through the handle
 * methods, which decrypt the body for the view. A body that cannot be decrypted shows
 * Messages.wrongResponseMessage instead.
 */
package in.telnovex.changePassword;

import org.json.JSONObject;

import in.telnovex.api.RequestDispatcher;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.userContent.Messages;

/**
 * Checks the old, new and confirm values of the password or PIN, sends the change encrypted and
 * shows the decrypted reply. A new password must hold a digit, a special character and a capital
 * letter (Messages.passwordRuleMessage).
 */
public class ChangePasswordPresenterImpl implements ChangePasswordPresenter {

    ChangePasswordView view;

    public ChangePasswordPresenterImpl(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String confirmPassword) {
        if (!validateInput(oldPassword, newPassword, confirmPassword, "password")) return;
        // String.matches needs the whole string to match, so the .* on both sides lets the
        // required character sit anywhere. For example, "Abc@123" passes all three tests, while
        // "abc@123" fails the capital-letter test. A space counts as a special character here.
        if (!newPassword.matches(".*[0-9].*") || !newPassword.matches(".*[^A-Za-z0-9].*")
                || !newPassword.matches(".*[A-Z].*")) {
            view.showError(Messages.passwordRuleMessage);
            return;
        }
        sendChange("OldPassword", oldPassword, "NewPassword", newPassword, "ChangePassword");
    }

    @Override
    public void changePin(String oldPin, String newPin, String confirmPin) {
        // A PIN gets only the empty and match checks, with no character rule.
        if (validateInput(oldPin, newPin, confirmPin, "PIN")) {
            sendChange("OldPin", oldPin, "NewPin", newPin, "ChangePin");
        }
    }

    /**
     * Old, new and confirm must be filled, in that order, and confirm must equal new; only the
     * first failure is shown.
     */
    boolean validateInput(String oldValue, String newValue, String confirmValue, String name) {
        // Arguments must be non-null, since isEmpty is called on each. Example: with name "PIN"
        // and an empty old value, the error is enterFieldFormat filled with "old PIN".
        if (oldValue.isEmpty()) {
            view.showError(String.format(Messages.enterFieldFormat, "old " + name));
        } else if (newValue.isEmpty()) {
            view.showError(String.format(Messages.enterFieldFormat, "new " + name));
        } else if (confirmValue.isEmpty()) {
            view.showError(String.format(Messages.enterFieldFormat, "confirm " + name));
        } else if (!confirmValue.equals(newValue)) {
            // This comes after the empty checks, so a blank confirm field reports a missing entry
            // rather than a mismatch.
            view.showError("New " + name + " and confirm " + name + " should be same");
        } else {
            return true;
        }
        return false;
    }

    private void sendChange(String oldKey, String oldValue, String newKey, String newValue, String action) {
        try {
            JSONObject request = new JSONObject();
            request.put(oldKey, oldValue);
            request.put(newKey, newValue);
            // The JSON text is encrypted before sending, so the request carries only Base64 cipher
            // text holding the two keys and their values.
            String encrypted = new CryptoHelper().encrypt(request.toString());
            RequestDispatcher requestDispatcher = new RequestDispatcher();
            // The dispatcher reports back through changePasswordHandler, so it is set before
            // sendRequest.
            requestDispatcher.changePasswordHandler = this;
            requestDispatcher.sendRequest(encrypted, new KeyProvider().getKey(), action);
            // If encryption or sending throws, this line is skipped: no progress is shown and the
            // exception is only printed to the log.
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
        view.showMessage(message);
    }

    @Override
    public void handleSuccessResponse(String encryptedBody) {
        try {
            // The decrypted reply text is shown as the success message, which also clears both
            // forms.
            view.showSuccess(new CryptoHelper().decrypt(encryptedBody));
        } catch (Exception e) {
            view.showError(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void handleFailureResponse(String encryptedBody) {
        try {
            view.showError(new CryptoHelper().decrypt(encryptedBody));
        } catch (Exception e) {
            view.showError(Messages.wrongResponseMessage);
        }
    }
}
