package in.telnovex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import in.telnovex.Home.HomeActivity;
import in.telnovex.balanceTransfer.BalanceTransferActivity;

/** Shared by the balance, stock and report tests: signs in, hosts screens, picks members, reads lists. */
public final class BalanceScreens {

    private BalanceScreens() {
    }

    /** Signs in (every seed user of these tests has the password pass123) and opens home. */
    public static HomeActivity home(String userName) throws Exception {
        TestSupport.login(userName, "pass123");
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Opens the home's "Balance Tx." tab; its transfer screen. */
    public static BalanceTransferActivity balanceTxTab(HomeActivity home) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        int tab = 0;
        while (!"Balance Tx.".equals(pager.getAdapter().getPageTitle(tab))) tab++;
        return (BalanceTransferActivity) TestSupport.page(home, R.id.viewpager, tab);
    }

    /** Shows the fragment screen inside the home activity, as a fragment transaction would. */
    public static <F extends Fragment> F host(HomeActivity home, F fragment) {
        // commitNow adds the fragment synchronously, so its views exist when this returns.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Types into the member field until one suggestion is left, then taps it in the drop-down. */
    public static void pick(final AutoCompleteTextView field, String typed) throws Exception {
        // The member list loads asynchronously, and filtering needs the adapter in place first.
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
                // Waits until the filter leaves one member, so that item 0 is the wanted one.
                return field.getAdapter().getCount() == 1;
            }
        });
        field.showDropDown();
        // Gives the popup time to lay out its list before item 0 is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(0);
    }

    /** Chooses the spinner entry as a user would. */
    public static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks Show and waits for the new list: its rows, as rows() reads them. */
    public static List<String> show(Activity screen, int listId, int... ids) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(listId);
        // The current adapter is remembered because a list may already be showing. Only a
        // different, non-null adapter means the reply has arrived, since Show sets it to null
        // first.
        final RecyclerView.Adapter before = list.getAdapter();
        screen.findViewById(R.id.btnShow).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter() != before;
            }
        });
        return rows(list, ids);
    }

    /** Each row the list shows, as the texts of the views with these ids joined by " | ". */
    public static List<String> rows(RecyclerView list, int... ids) throws Exception {
        // Lays out the list so its children exist. Only rows placed as children are read, not
        // every adapter item.
        TestSupport.laidOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                // Each id must be a TextView. The texts are joined as "A | B", with no separator
                // before the first.
                row.append(row.length() == 0 ? "" : " | ").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** Picks the member by what is typed, chooses the type and amount, and clicks Transfer. */
    public static void transfer(BalanceTransferActivity screen, String typed, int type, String amount) throws Exception {
        // A null typed value skips picking and leaves the member field as it is.
        if (typed != null) pick((AutoCompleteTextView) screen.getView().findViewById(R.id.editMemberId), typed);
        select((Spinner) screen.getView().findViewById(R.id.spType), type);
        ((EditText) screen.getView().findViewById(R.id.editAmount)).setText(amount);
        screen.getView().findViewById(R.id.btnTransfer).performClick();
    }

    /** Types the recharge PIN into the confirm dialog that is showing and presses Yes. */
    public static void confirmWithPin(String pin) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_pin)).setText(pin);
        TestSupport.confirm();
    }
}
