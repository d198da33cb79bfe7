package in.telnovex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import in.telnovex.login.LoginActivity;
import in.telnovex.stub.StubServer;
import in.telnovex.userContent.Urls;

/**
 * Shared by the tests: points the app at the stand-in server (one for the whole test JVM, started
 * before the first request), waits for replies the way the screen gets them, and reads and works
 * the screens' dialogs, pagers, date pickers and lists.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in server once and points Urls.baseUrl at it. */
    public static void useStandInServer() throws Exception {
        // Urls.baseUrl has to be set before a screen sends its first request, which is why login()
        // calls this before it builds the login screen.
        Urls.baseUrl = StubServer.startShared();
    }

    /** Runs the main looper until the condition holds (replies arrive on the main thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 15 seconds. Because the looper is idled and the condition checked before
        // the deadline test, the condition is always tried at least once.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Replies are posted to the main thread and only run when its looper is drained, so
            // idle before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // A condition that never holds fails the test here instead of looping forever.
            assertTrue("timed out waiting for the server's reply", System.currentTimeMillis() < end);
            // The pause gives the server's threads time to send the reply before the next idle.
            Thread.sleep(20);
        }
    }

    /** Signs in through the login screen, as a user would; returns the intent that it started. */
    public static Intent login(String userName, String password) throws Exception {
        useStandInServer();
        // setup() runs create, start and resume, so the fields and the button exist before the
        // text is typed.
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editUserName)).setText(userName);
        ((EditText) activity.findViewById(R.id.editPassword)).setText(password);
        activity.findViewById(R.id.btnSignIn).performClick();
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
                // getNextStartedActivity takes the intent off the queue. An intent without a
                // component is therefore dropped, and the next poll sees the one after it.
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null && started[0].getComponent() != null;
            }
        });
        return started[0];
    }

    /** The text of the newest message (or confirm) dialog, or null when none has shown. */
    public static String dialogText() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Search newest first, so an older dialog still in the shown list cannot hide the latest
        // message. Dialogs without text_dialog, such as progress or date pickers, are passed over.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            TextView text = (TextView) dialogs.get(i).findViewById(R.id.text_dialog);
            if (text != null) return text.getText().toString();
        }
        return null;
    }

    /** Waits until the newest message dialog says this text. */
    public static void waitForDialog(final String text) throws Exception {
        waitFor(() -> text.equals(dialogText()));
    }

    /** Clicks the latest dialog's yes (or OK) button. */
    public static void confirm() {
        // The latest dialog must hold btn_dialog, or this throws a NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
    }

    /** Shows the page at this position of the screen's pager (home's tabs: R.id.viewpager). */
    public static Fragment page(Activity screen, int pagerId, int position) {
        ViewPager pager = (ViewPager) screen.findViewById(pagerId);
        pager.setCurrentItem(position);
        // Idle so the page change and its fragment work run before the page is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** Shows the fragment in a plain activity, as a pager page would. */
    public static <T extends Fragment> T show(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow rather than commit, so the fragment's view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Taps the date field and sets the date in its picker (month from 0). */
    public static void pickDate(Activity screen, int fieldId, int year, int month, int day) {
        screen.findViewById(fieldId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month counts from 0, so 0 is January and 11 is December.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so anything the positive button's listener posts runs before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list's adapter and lays the list out tall, so that each row is a child view. */
    public static RecyclerView laidOut(final RecyclerView list) throws Exception {
        waitFor(() -> list.getAdapter() != null);
        // An exact 480 by 8000 layout makes the list bind every row that fits in 8000 px as a
        // child view, so row() can find it. Rows below that height are not children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list;
    }
}
