/*
 * Tests the recharge screen in prepaid, postpaid and DTH modes against the stub server. open
 * starts the screen with a "btnPress" extra that chooses the mode, then blocks until the balance
 * is loaded. submit fills the form and presses Recharge, and confirmAndWait enters the PIN and
 * waits for the server's reply dialog. The tests then read the recent list, whose first row must
 * show the number, operator and opening and closing balances. Refusals are checked for local
 * validation, for the server and for a wrong PIN.
 */
package in.telnovex.recharge;

import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.laidOut;
import static in.telnovex.TestSupport.login;
import static in.telnovex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.telnovex.BalanceScreens;
import in.telnovex.R;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /** Opens the screen and waits until it has loaded the balance from the server. */
    public static RechargeActivity open(String btnPress) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)
                .putExtra("btnPress", btnPress);
        // -1 marks the balance as not loaded yet, so the wait below ends once the screen stores
        // the value it loads.
        UserSession.currentBalance = -1.0;
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        waitFor(() -> UserSession.currentBalance != -1.0);
        return screen;
    }

    /** Fills the form, presses Recharge and returns what the dialog then showing says. */
    public static String submit(Activity screen, String number, int operator, String amount) {
        ((EditText) screen.findViewById(R.id.editNumber)).setText(number);
        ((Spinner) screen.findViewById(R.id.spOperator)).setSelection(operator);
        ((EditText) screen.findViewById(R.id.editAmonut)).setText(amount);
        screen.findViewById(R.id.btnRecharge).performClick();
        // Returns whatever dialog text is showing right after the press: the confirm summary for
        // valid input, or the refusal message otherwise.
        return dialogText();
    }

    /** Types the recharge PIN, presses Yes on the confirm dialog and returns the server's message once it shows. */
    public static String confirmAndWait(String pin) throws Exception {
        // Remembered so the wait accepts only a newer dialog.
        final Dialog confirmDialog = ShadowDialog.getLatestDialog();
        BalanceScreens.confirmWithPin(pin);
        waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // A newer dialog that is showing and has the message text view is taken as the
            // server's reply.
            return latest != confirmDialog && latest.isShowing() && latest.findViewById(R.id.text_dialog) != null;
        });
        return dialogText();
    }

    /** The text that row `position` of the laid-out list shows in the view `id`, or null. */
    public static String row(RecyclerView list, int position, int id) {
        View row = list.getChildAt(position);
        // Returns null for a position with no laid-out child, so callers can poll until the row
        // appears.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits until the recent list's first row is the given number. */
    static RecyclerView waitForFirstRow(Activity screen, int listId, final String number) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(listId);
        // laidOut runs on each poll so rows exist before they are read. The adapter check covers
        // the time before the list's first load.
        waitFor(() -> list.getAdapter() != null && number.equals(row(laidOut(list), 0, R.id.txtMobileNo)));
        return list;
    }

    static String rupees(double value) {
        // Formats with two decimals after the rupee sign, so 500 becomes "₹ 500.00". String.format
        // uses the default locale.
        return "₹ " + String.format("%.02f", value);
    }

    @Test
    public void prepaidRechargeIsConfirmedSentAndListedWithTheNewBalance() throws Exception {
        login("rchretailer", "rch123");
        RechargeActivity screen = open("Prepaid");
        double before = UserSession.currentBalance;

        // A valid form shows a summary of the number and amount for confirmation.
        assertEquals("Number: 9876500001\nAmount: 100", submit(screen, "9876500001", 1, "100"));
        String message = confirmAndWait("3030");

        assertTrue(message, message.startsWith("Recharge of Rs. 100.0 on 9876500001 is successful"));
        // After a successful recharge the number and amount fields are cleared.
        assertEquals("", ((EditText) screen.findViewById(R.id.editNumber)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.editAmonut)).getText().toString());
        RecyclerView list = waitForFirstRow(screen, R.id.listViewInPrepaid, "9876500001");
        assertEquals("AIRTEL", row(list, 0, R.id.txtOperatorName));
        // The opening balance is the balance loaded before the recharge.
        assertEquals(rupees(before), row(list, 0, R.id.txtOpeningBalance));
        // AIRTEL pays the retailer 2.5%: 100 costs 97.50.
        assertEquals(rupees(before - 97.5), row(list, 0, R.id.txtClosingBalance));
        // Reopening loads the balance from the server again, and it must equal the closing balance
        // shown.
        open("Prepaid");
        assertEquals(before - 97.5, UserSession.currentBalance, 0.001);
    }

    @Test
    public void postpaidPaysTheBill() throws Exception {
        login("rchretailer", "rch123");
        RechargeActivity screen = open("Postpaid");
        // In postpaid mode the action button reads "Pay Bill".
        assertEquals("Pay Bill", ((Button) screen.findViewById(R.id.btnRecharge)).getText().toString());

        submit(screen, "9876500002", 2, "200");
        String message = confirmAndWait("3030");

        assertTrue(message, message.startsWith("Recharge of Rs. 200.0 on 9876500002 is successful"));
        RecyclerView list = waitForFirstRow(screen, R.id.listViewInPrepaid, "9876500002");
        assertEquals("AIRTEL POSTPAID", row(list, 0, R.id.txtOperatorName));
    }

    @Test
    public void postpaidFillsTheNumberFromAPickedContact() throws Exception {
        login("rchretailer", "rch123");
        RechargeActivity screen = open("Postpaid");
        // Registers the Contacts provider below under the contacts authority, so the picked URI
        // resolves to it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        screen.findViewById(R.id.phnBook).performClick();
        // The phone-book icon starts a pick for a result. The result is then delivered with a
        // phone URI ending in "1".
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));

        // The picked "+91 98765-00007" is stored without the country code, spaces or dash.
        assertEquals("9876500007", ((EditText) screen.findViewById(R.id.editNumber)).getText().toString());
    }

    /** The phone's contacts app: its one contact's number is "+91 98765-00007". */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, columns and filters, and always returns a single row holding the
         * number.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[] {"+91 98765-00007"});
            return cursor;
        }
        /**
         * Only query is used; the other operations return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void dthRechargeUsesTheDthOperators() throws Exception {
        login("rchretailer", "rch123");
        RechargeActivity screen = open("DTH");

        // Position 5 in the DTH operator list. Recent DTH recharges appear in R.id.listView, not
        // in the prepaid list.
        assertEquals("Number: 30012345\nAmount: 300", submit(screen, "30012345", 5, "300"));
        String message = confirmAndWait("3030");

        assertTrue(message, message.startsWith("Recharge of Rs. 300.0 on 30012345 is successful"));
        RecyclerView list = waitForFirstRow(screen, R.id.listView, "30012345");
        assertEquals("TATA SKY", row(list, 0, R.id.txtOperatorName));
    }

    @Test
    public void eachRefusedInputShowsItsOwnMessageAndSendsNothing() throws Exception {
        login("rchretailer", "rch123");
        RechargeActivity screen = open("Prepaid");
        // One above the loaded balance, so it fails the local balance check.
        String tooMuch = String.valueOf(UserSession.currentBalance + 1);

        // Both nine and eleven digits fail the number check with the same message.
        assertEquals("Please enter mobile number", submit(screen, "987650000", 1, "10"));
        assertEquals("Please enter mobile number", submit(screen, "98765000011", 1, "10"));
        // Position 0 is the choice with no operator selected.
        assertEquals("Please select operator", submit(screen, "9876500003", 0, "10"));
        assertEquals("Please enter amount", submit(screen, "9876500003", 1, ""));
        assertEquals(Messages.insufficientBalanceMessage, submit(screen, "9876500003", 1, tooMuch));
    }

    @Test
    public void rechargeTheServerRefusesShowsItsMessage() throws Exception {
        login("lowretailer", "low123");
        RechargeActivity screen = open("Prepaid");
        submit(screen, "9876500005", 1, "300");
        // At 2.5% the first 300 costs 292.50, which leaves 500 - 292.50 = 207.50 on the server.
        assertTrue(confirmAndWait("3232").contains("successful"));

        // The screen still holds the balance it loaded (500); the server has 207.50 left.
        submit(screen, "9876500005", 1, "300");
        // The second 300 passes the local check against the loaded 500, but the server refuses it.
        assertEquals("Insufficient balance", confirmAndWait("3232"));
    }

    @Test
    public void rechargeWithAWrongPinIsRefused() throws Exception {
        login("retailer", "retail123");
        RechargeActivity screen = open("Prepaid");
        double before = UserSession.currentBalance;

        submit(screen, "9876500006", 1, "50");
        assertEquals("Invalid recharge PIN", confirmAndWait("4321"));
        open("Prepaid");
        // Reopening shows the balance unchanged, so the refused recharge charged nothing.
        assertEquals(before, UserSession.currentBalance, 0.001);
    }
}
