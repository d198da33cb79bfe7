package in.telnovex.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.userContent.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void signInWithEmptyUserNameShowsTheUserNameError() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((Button) activity.findViewById(R.id.btnSignIn)).performClick();

        EditText userName = (EditText) activity.findViewById(R.id.editUserName);
        assertEquals("Please enter Username", userName.getError().toString());
    }

    @Test
    public void rightPasswordStartsHome() throws Exception {
        Intent started = TestSupport.login("retailer", "retail123");

        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Retailer", UserSession.userType);
        assertEquals("9000000004", UserSession.mobileNumber);
    }
}
