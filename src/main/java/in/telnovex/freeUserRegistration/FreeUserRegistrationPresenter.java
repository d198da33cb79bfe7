/*
 * Builds a JSON object from the form values and encrypts it with CryptoHelper. If that gives a
 * non-empty string, it hands it to a new RequestDispatcher whose registration handler is this
 * presenter. The dispatcher later calls the contract methods: onMessageReceived decrypts the reply
 * and shows it, showErrorMessage shows its text as is, and hideProgress closes the progress the
 * send opened.
 */
package in.telnovex.freeUserRegistration;

import in.telnovex.api.RequestDispatcher;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.logging.LogWriter;

import org.json.JSONObject;

/**
 * Sends the free user registration form as "FreeUserRegistration" and shows the server's reply,
 * success or failure alike, on the registration screen.
 */
public class FreeUserRegistrationPresenter implements FreeUserRegistrationContract {
    FreeUserRegistrationActivity view;
    LogWriter logger = new LogWriter();

    public FreeUserRegistrationPresenter(FreeUserRegistrationActivity view) {
        this.view = view;
    }

    /**
     * The keys are the server's field names and must be spelled exactly. Any exception in this
     * method is only printed, which leaves the screen with neither progress nor a message.
     */
    public void submitRegistration(String firstName, String lastName, String gender, String mobileNo,
                                   String emailId, String dateOfBirth, String pin, String password) {
        CryptoHelper cipher = new CryptoHelper();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FirstName", firstName);
            jsonObject.put("LastName", lastName);
            jsonObject.put("Gender", gender);
            jsonObject.put("MobileNo", mobileNo);
            jsonObject.put("EmailID", emailId);
            jsonObject.put("DateOfBirth", dateOfBirth);
            jsonObject.put("Pin", pin);
            jsonObject.put("Password", password);

            String encryptedString = cipher.encrypt(jsonObject.toString());
            logger.log("encrypted String", encryptedString);
            // A null or empty cipher text sends nothing and shows no progress.
            if (encryptedString != null && !encryptedString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                // The handler is set before sendRequest so that the reply can reach this
                // presenter.
                requestDispatcher.freeUserRegistrationHandler = this;
                requestDispatcher.sendRequest(encryptedString, "", "FreeUserRegistration");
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
    public void onMessageReceived(String message) {
        CryptoHelper cipher = new CryptoHelper();
        try {
            // If decryption throws, the reply is only printed and nothing is shown to the user.
            String decryptedString = cipher.decrypt(message);
            logger.log("Registration body", decryptedString);
            view.showMessage(decryptedString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        view.showMessage(message);
    }
}
