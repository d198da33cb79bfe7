/*
 * Checks the change-mobile-number screen for a signed-in retailer, both the refusal made on the
 * screen and the server's answer. A fresh login before each test opens the screen with that user's
 * session. After a successful change, the test signs in again and expects the old-number field to
 * show the new number.
 */
package in.telnovex.changeMobileNumber;

import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.telnovex.R;
import in.telnovex.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ChangeMobileNumberActivityTest {

    private ChangeMobileNumberActivity activity;

    @Before
    public void open() throws Exception {
        TestSupport.login("mobileretailer", "mob123");
        // The screen is built after login so it reads the session that login filled.
        activity = Robolectric.buildActivity(ChangeMobileNumberActivity.class).setup().get();
    }

    private void change(String newNumber, String confirmNumber) {
        ((EditText) activity.findViewById(R.id.editNewMobilNo)).setText(newNumber);
        ((EditText) activity.findViewById(R.id.editConfirmMobilNo)).setText(confirmNumber);
        activity.findViewById(R.id.btnChange).performClick();
    }

    @Test
    public void changedNumberShowsAfterTheNextLogin() throws Exception {
        change("9000000141", "9000000141");
        TestSupport.confirm();
        // The progress dialog being latest shows that the request is in flight after the
        // confirmation.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitForDialog("Mobile number changed successfully");

        // Signing in again reloads the session from the server, so the old-number field proves the
        // change was stored.
        TestSupport.login("mobileretailer", "mob123");
        activity = Robolectric.buildActivity(ChangeMobileNumberActivity.class).setup().get();
        assertEquals("9000000141", ((EditText) activity.findViewById(R.id.editOldMobilNo)).getText().toString());
    }

    @Test
    public void mismatchIsRefusedAndAnotherUsersNumberGetsTheServersMessage() throws Exception {
        // The mismatch is asserted without waiting, so it is refused on the screen before any
        // request.
        change("9000000142", "9000000143");
        assertEquals("New Mobile No And Confirm Mobile No Should be Same", dialogText());

        // This number belongs to the user "retailer" (LoginActivityTest expects it in the
        // session), so the server refuses it.
        change("9000000004", "9000000004");
        TestSupport.confirm();
        waitForDialog("Mobile number already registered");
    }
}
