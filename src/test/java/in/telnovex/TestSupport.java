package in.telnovex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import in.telnovex.login.LoginActivity;
import in.telnovex.stub.StubServer;
import in.telnovex.userContent.Urls;

/**
 * Shared by the tests: points the app at the stand-in server (one for the whole test JVM, started
 * before the first request) and waits for replies the way the screen gets them.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in server once and points Urls.baseUrl at it. */
    public static void useStandInServer() throws Exception {
        Urls.baseUrl = StubServer.startShared();
    }

    /** Runs the main looper until the condition holds (replies arrive on the main thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting for the server's reply", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Signs in through the login screen, as a user would; returns the intent that it started. */
    public static Intent login(String userName, String password) throws Exception {
        useStandInServer();
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editUserName)).setText(userName);
        ((EditText) activity.findViewById(R.id.editPassword)).setText(password);
        ((Button) activity.findViewById(R.id.btnSignIn)).performClick();
        return nextStartedScreen(activity);
    }

    /**
     * Waits for the next screen that the activity starts. A started intent with no component (a
     * late reply of an earlier test) is skipped.
     */
    public static Intent nextStartedScreen(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null && started[0].getComponent() != null;
            }
        });
        return started[0];
    }
}
