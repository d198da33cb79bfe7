package in.telnovex;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared by the services tests: reads the app's message dialogs and hosts a page fragment.
 */
public final class ServiceScreens {

    private ServiceScreens() {
    }

    /** The text of the latest dialog built on the app's dialog layouts, or null. */
    public static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : (TextView) dialog.findViewById(R.id.text_dialog);
        return text == null ? null : text.getText().toString();
    }

    /** Waits until the latest dialog shows this text. */
    public static void waitForDialog(final String text) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(latestDialogText());
            }
        });
    }

    /** Shows the fragment in a plain activity, as a pager page would. */
    public static <T extends Fragment> T show(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
