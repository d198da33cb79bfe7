/*
 * Exercises the password and PIN forms of the change-password screen, which share one set of field
 * ids and differ only by their position under R.id.content. Server answers are awaited with
 * waitForDialog, while local refusals are read at once. The password test then proves the change
 * by signing in: the old password is refused and the new one reaches HomeActivity.
 */
package in.telnovex.changePassword;

import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.login.LoginActivity;
import in.telnovex.userContent.Messages;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /**
     * The form that change fills; it is searched for field ids, so both forms can reuse the same
     * ids.
     */
    private View form;

    /** Opens the screen; form 0 is the password form, 1 the PIN form. */
    private void open(int which) {
        // Built after any login, so the screen opens with the current session.
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        form = ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(which);
    }

    private void change(String oldValue, String newValue, String confirmValue) {
        ((EditText) form.findViewById(R.id.editOldPassword)).setText(oldValue);
        ((EditText) form.findViewById(R.id.editNewPassword)).setText(newValue);
        ((EditText) form.findViewById(R.id.editConfirmPassword)).setText(confirmValue);
        form.findViewById(R.id.btnChange).performClick();
    }

    @Test
    public void newPasswordReplacesTheOldOneAtLogin() throws Exception {
        TestSupport.login("pwdretailer", "pwd123");
        open(0);
        // The old value is checked by the server, so its refusal is awaited rather than read at
        // once.
        change("wrong1", "New@pass1", "New@pass1");
        waitForDialog("Old password is wrong");
        // This password breaks the rule and is refused locally, so the assertion reads the dialog
        // without waiting.
        change("pwd123", "newpass1", "newpass1");
        assertEquals(Messages.passwordRuleMessage, dialogText());
        change("pwd123", "New@pass1", "New@pass1");
        waitForDialog("Password changed successfully");

        // Signs in by hand rather than through TestSupport.login, because a refusal starts no
        // screen and login would wait for one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editUserName)).setText("pwdretailer");
        ((EditText) login.findViewById(R.id.editPassword)).setText("pwd123");
        login.findViewById(R.id.btnSignIn).performClick();
        waitForDialog(Messages.invalidCredentialsMessage);
        assertEquals(HomeActivity.class.getName(),
                TestSupport.login("pwdretailer", "New@pass1").getComponent().getClassName());
    }

    @Test
    public void newPinReplacesTheOldOne() throws Exception {
        // The PIN test needs a login so the server can check the old PIN; the PIN 4343 is this
        // user's stored one.
        TestSupport.login("pinretailer", "pin123");
        open(1);
        change("0000", "5678", "5678");
        waitForDialog("Old PIN is wrong");
        change("4343", "5678", "5678");
        waitForDialog("PIN changed successfully");
        // After the change the old PIN is refused too, so the new one really replaced it.
        change("4343", "9999", "9999");
        waitForDialog("Old PIN is wrong");
    }

    @Test
    public void eachMissingOrMismatchedFieldShowsItsOwnError() {
        // Runs without signing in: each missing or mismatched field is refused on the screen, in
        // the order old, new, confirm, then mismatch.
        open(0);
        change("", "A@1", "A@1");
        assertEquals("Please enter old password", dialogText());
        change("x", "", "A@1");
        assertEquals("Please enter new password", dialogText());
        change("x", "A@1", "");
        assertEquals("Please enter confirm password", dialogText());
        change("x", "A@1", "A@2");
        assertEquals("New password and confirm password should be same", dialogText());
    }
}
