package in.telnovex.moneyTransfer;

import static in.telnovex.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.moneyTransfer.sender.SenderSearchFragment;
import in.telnovex.moneyTransfer.transfer.TransferActivity;
import in.telnovex.userContent.UserSession;

/**
 * The money-transfer screens as a user reaches them: the retailer signs in (home loads the DMR
 * balance), the sender screen (a page of the home's Utility tab) is hosted in a plain activity.
 */
public final class MoneyTransferScreens {

    private MoneyTransferScreens() {
    }

    public static void signIn() throws Exception {
        Intent home = TestSupport.login("moneyretailer", "money123");
        // Clear it first, so the wait sees the balance this home loads and not one left by an
        // earlier test.
        UserSession.dmrBalance = null;
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        waitFor(() -> UserSession.dmrBalance != null);
    }

    public static ActivityController<AppCompatActivity> senderScreen() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SenderSearchFragment()).commitNow();
        return host;
    }

    /** Types the sender number and waits for the beneficiary list. */
    public static RecyclerView search(Activity host, String number) throws Exception {
        ((EditText) host.findViewById(R.id.editSercheNumber)).setText(number);
        // Typing alone starts the search; list() then waits for the adapter.
        return list(host);
    }

    /** Waits for the list (beneficiaries, report rows) and lays it out. */
    public static RecyclerView list(Activity host) throws Exception {
        return TestSupport.laidOut((RecyclerView) host.findViewById(R.id.listView));
    }

    public static boolean hasText(View view, String text) {
        // Only a whole-text match counts, and child views are searched depth first.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The list row that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        // Only bound rows are children, so call this on a list laid out by list().
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    public static void click(View parent, int id) {
        parent.findViewById(id).performClick();
    }

    /** True while a progress dialog is up. */
    public static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    /** Opens the transfer screen from the row of the sender's beneficiary with this account. */
    public static TransferActivity openTransfer(ActivityController<AppCompatActivity> host, String sender, String account) throws Exception {
        search(host.get(), sender);
        RecyclerView list = (RecyclerView) host.get().findViewById(R.id.listView);
        row(list, account).findViewById(R.id.btnTransfer).performClick();
        // The transfer screen was started for a result, which returnTo later hands back to the
        // host.
        Intent started = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(TransferActivity.class, started).setup().get();
    }

    /**
     * Back on the sender screen from the screen it started for a result: the host restarts, gets
     * the result, then resumes.
     */
    public static void returnTo(ActivityController<AppCompatActivity> host, Activity started) {
        // Pause, stop and restart before the result is delivered, because the result must arrive
        // before resume, which reloads the balance.
        host.pause().stop().restart();
        shadowOf(host.get()).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        host.resume();
    }

    /**
     * Sends the amount (IMPS) as a user does, confirms it and closes the server's message, which
     * it returns; the sender screen then gets the result and reloads the balance.
     */
    public static String transfer(ActivityController<AppCompatActivity> host, String sender, String account, String amount) throws Exception {
        TransferActivity transfer = openTransfer(host, sender, account);
        ((EditText) transfer.findViewById(R.id.edtAmount)).setText(amount);
        click(transfer.getWindow().getDecorView(), R.id.btnTransfer);
        // The confirmation dialog's yes button is found through its decor view.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btnYes);
        // Wait until the server's message dialog replaces the confirmation.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog) != null);
        String message = TestSupport.dialogText();
        // Close the message before returning, as a user would.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        returnTo(host, transfer);
        return message;
    }
}
