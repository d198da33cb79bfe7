/*
 * Covers the login screen and the flows that start from it: field errors, password and OTP
 * sign-in, forgotten password, remember me and free-user sign-up. The helpers wait for the newest
 * dialog that holds a given view, read a message and press its button, or wait for the screen that
 * sign-in starts. Outcomes are checked in the session, in Store and StubServer, and in the login
 * preferences.
 */
package in.telnovex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.freeUserRegistration.FreeUserRegistrationActivity;
import in.telnovex.stub.Store;
import in.telnovex.stub.StubServer;
import in.telnovex.userContent.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The server is set before the screen is built, so every request the screen sends goes to the
     * test server.
     */
    static LoginActivity start() throws Exception {
        TestSupport.useStandInServer();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The dialog on top, once it shows and holds the view. */
    static Dialog shown(final int viewId) throws Exception {
        // Polls until the newest dialog is showing and holds the view, which tells the OTP dialog
        // from a message dialog.
        TestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the message (or confirm) dialog on top; its button (OK, Yes) is then pressed. */
    static String message() throws Exception {
        // The text is read before the button is pressed, so each call returns the dialog that was
        // on top when it showed.
        shown(R.id.text_dialog);
        String text = TestSupport.dialogText();
        TestSupport.confirm();
        return text;
    }

    static String startedActivity(LoginActivity activity) throws Exception {
        return TestSupport.nextStartedScreen(activity).getComponent().getClassName();
    }

    @Test
    public void signInWithEmptyFieldsShowsFieldErrors() {
        // No server is set up here: empty fields set field errors and send nothing.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        click(activity, R.id.btnSignIn);
        EditText userName = (EditText) activity.findViewById(R.id.editUserName);
        assertEquals("Please enter Username", userName.getError().toString());

        type(activity, R.id.editUserName, "retailer");
        click(activity, R.id.btnSignIn);
        EditText password = (EditText) activity.findViewById(R.id.editPassword);
        assertEquals("Please enter Password", password.getError().toString());
    }

    @Test
    public void rightPasswordStartsHome() throws Exception {
        Intent started = TestSupport.login("retailer", "retail123");

        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // A successful sign-in also fills the session with the user's type and mobile number.
        assertEquals("Retailer", UserSession.userType);
        assertEquals("9000000004", UserSession.mobileNumber);
    }

    @Test
    public void wrongPasswordShowsInvalidCredentials() throws Exception {
        LoginActivity activity = start();
        type(activity, R.id.editUserName, "retailer");
        type(activity, R.id.editPassword, "wrong");
        click(activity, R.id.btnSignIn);

        assertEquals("Please enter valid username or password", message());
    }

    @Test
    public void otpLoginAsksForTheOtpAndSignsInWithTheRightOne() throws Exception {
        LoginActivity activity = start();
        type(activity, R.id.editUserName, "otpretailer");
        type(activity, R.id.editPassword, "otp123");
        click(activity, R.id.btnSignIn);
        Dialog otpDialog = shown(R.id.edtOTP);

        // Submitting with no OTP typed is refused with a message while the OTP dialog stays
        // usable.
        otpDialog.findViewById(R.id.btn_dialog).performClick();
        assertEquals("Please enter OTP here", message());

        String otp = StubServer.lastOtp("9000000005");
        ((EditText) otpDialog.findViewById(R.id.edtOTP)).setText((otp.startsWith("0") ? "1" : "0") + otp.substring(1));
        otpDialog.findViewById(R.id.btn_dialog).performClick();
        assertEquals("Invalid OTP", message());

        ((EditText) otpDialog.findViewById(R.id.edtOTP)).setText(otp);
        otpDialog.findViewById(R.id.btn_dialog).performClick();
        assertEquals(HomeActivity.class.getName(), startedActivity(activity));
        assertEquals("otpretailer", UserSession.userName);
    }

    /**
     * Runs the forgot-password dialog and returns the server's message; the first message is the
     * confirmation question, which message() answers with Yes.
     */
    static String resetPassword(String mobile) throws Exception {
        LoginActivity activity = start();
        click(activity, R.id.txtForgotPass);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editMobileNo)).setText(mobile);
        dialog.findViewById(R.id.btn_forget).performClick();
        assertEquals("Are you sure to reset password?", message());
        return message();
    }

    @Test
    public void forgotPasswordResetsItAndTheNewOneSignsIn() throws Exception {
        assertEquals("New password sent on registered mobile number", resetPassword("9000000010"));

        // The new password is read from Store, since it only goes to the user's mobile, and must
        // differ from the old one.
        String newPassword = Store.findUserByMobile("9000000010").password;
        assertNotEquals("reset123", newPassword);
        Intent started = TestSupport.login("resetretailer", newPassword);
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());

        assertEquals("Mobile number not registered", resetPassword("9999999990"));
    }

    @Test
    public void rememberMePrefillsTheUserNameButNotThePasswordUntilUnchecked() throws Exception {
        LoginActivity activity = start();
        type(activity, R.id.editUserName, "retailer");
        type(activity, R.id.editPassword, "retail123");
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        click(activity, R.id.btnSignIn);
        // Waits for sign-in to finish before a new login screen is opened, so the saved
        // preferences are in place.
        startedActivity(activity);

        activity = start();
        assertEquals("retailer", ((EditText) activity.findViewById(R.id.editUserName)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.editPassword)).getText().toString());
        // Remember me keeps the user name, but no password key is stored in the preferences.
        assertFalse(activity.getSharedPreferences("loginPrefs", Activity.MODE_PRIVATE).contains("password"));
        type(activity, R.id.editPassword, "retail123");
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(false);
        click(activity, R.id.btnSignIn);
        startedActivity(activity);

        // Signing in with the box unchecked clears the saved user name as well.
        activity = start();
        assertEquals("", ((EditText) activity.findViewById(R.id.editUserName)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.editPassword)).getText().toString());
    }

    @Test
    public void signUpRegistersAFreeUserWhoCanThenSignIn() throws Exception {
        LoginActivity login = start();
        click(login, R.id.btnSignUp);
        // The intent the sign-up button started is used to build the registration screen.
        Intent intent = shadowOf(login).getNextStartedActivity();
        FreeUserRegistrationActivity activity = Robolectric.buildActivity(FreeUserRegistrationActivity.class, intent)
                .setup().get();

        click(activity, R.id.btnSubmit);
        assertEquals("Please enter First Name", ((EditText) activity.findViewById(R.id.editFirstName)).getError().toString());

        type(activity, R.id.editFirstName, "Nina");
        type(activity, R.id.editLastName, "New");
        type(activity, R.id.editMobileNo, "9000000011");
        type(activity, R.id.editEmail, "nina@example.in");
        type(activity, R.id.editPin, "1212");
        type(activity, R.id.editPassword, "nina123");
        click(activity, R.id.btnSubmit);
        // All fields filled but terms unchecked is refused before any request.
        assertEquals("Please select terms and conditions", message());

        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        click(activity, R.id.btnSubmit);
        assertEquals("Registration successful. Your user name is 9000000011", message());
        // Submitting the same data again is refused by the server, since the mobile number is now
        // taken.
        click(activity, R.id.btnSubmit);
        assertEquals("Mobile number already registered", message());

        // The mobile number serves as the user name, as the success message says.
        Intent started = TestSupport.login("9000000011", "nina123");
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Nina New", Store.findUserByMobile("9000000011").name);
    }
}
