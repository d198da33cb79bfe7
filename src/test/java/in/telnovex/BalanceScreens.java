package in.telnovex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import in.telnovex.Home.HomeActivity;

/** Shared by the balance, stock and report tests: signs in, hosts screens, reads the dialogs. */
public final class BalanceScreens {

    private BalanceScreens() {
    }

    /** Signs in (every seed user of these tests has the password pass123) and opens home. */
    public static HomeActivity home(String userName) throws Exception {
        TestSupport.login(userName, "pass123");
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Shows the fragment screen inside the home activity, as the home's tabs do. */
    public static <F extends Fragment> F host(HomeActivity home, F fragment) {
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The text of the latest message or confirm dialog, "" when there is none. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : (TextView) dialog.findViewById(R.id.text_dialog);
        return text == null ? "" : text.getText().toString();
    }

    /** Waits until the latest dialog says the text; returns all it says. */
    public static String waitForDialog(final String part) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogText().contains(part);
            }
        });
        return dialogText();
    }

    /** Clicks the latest dialog's yes (or OK) button. */
    public static void confirm() {
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog)).performClick();
    }

    /** Types into the member field until one suggestion is left, then taps it in the drop-down. */
    public static void pick(final AutoCompleteTextView field, String typed) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return field.getAdapter() != null;
            }
        });
        field.requestFocus();
        field.setText(typed);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return field.getAdapter().getCount() == 1;
            }
        });
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(0);
    }
}
