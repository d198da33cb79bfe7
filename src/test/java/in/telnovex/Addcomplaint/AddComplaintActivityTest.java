/*
 * Robolectric tests of the add-complaint form. A recharge complaint receives the server's message
 * and clears the form. A complaint about a real recharge appears in the complaint report with that
 * recharge's number, id and amount. Subject position 5 hides the operator and number fields, and
 * missing fields are reported one at a time in a fixed order. Each test signs in as the same
 * seeded retailer and builds a fresh activity in openForm, and the select, type and submit helpers
 * drive the widgets as a user would.
 */
package in.telnovex.Addcomplaint;

import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.waitFor;
import static in.telnovex.recharge.RechargeActivityTest.confirmAndWait;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.recharge.RechargeActivityTest;
import in.telnovex.report.complaintReport.ComplaintReportActivity;

@RunWith(RobolectricTestRunner.class)
public class AddComplaintActivityTest {

    private AddComplaintActivity activity;

    @Before
    public void openForm() throws Exception {
        // Runs before every test, so each test starts logged in with an empty, newly created form.
        TestSupport.login("svcretailer", "svc123");
        activity = Robolectric.buildActivity(AddComplaintActivity.class).setup().get();
    }

    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Idling the main looper lets the spinner's selection listener run, so fields it shows or
        // hides change before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private void submit() {
        activity.findViewById(R.id.btnAddComplaint).performClick();
    }

    /**
     * Subject 1 and operator 3 are spinner positions; only the customer and transaction numbers
     * vary between tests.
     */
    private void fileRechargeComplaint(String customerNumber, String transactionNumber) {
        select(R.id.spSubject, 1);
        select(R.id.spOperatorr, 3);
        type(R.id.edtCustomernumber, customerNumber);
        type(R.id.edtTransactionNo, transactionNumber);
        type(R.id.edtDescription, "Recharge not received");
        submit();
    }

    @Test
    public void rechargeComplaintGetsTheServersMessageAndClearsTheForm() throws Exception {
        fileRechargeComplaint("9811111111", "7001");

        // The reply arrives asynchronously, so the test polls the dialog text instead of asserting
        // at once. The empty customer number field then shows the form was reset.
        waitFor(() -> String.valueOf(dialogText()).startsWith("Complaint registered."));
        assertEquals("", ((EditText) activity.findViewById(R.id.edtCustomernumber)).getText().toString());
    }

    @Test
    public void viewComplaintShowsTheComplaintWithItsRechargesIdAndAmount() throws Exception {
        // Makes a real prepaid recharge of 150 first, so the complaint refers to a recharge that
        // exists on the server.
        RechargeActivityTest.submit(RechargeActivityTest.open("Prepaid"), "9822222222", 1, "150");
        String reply = confirmAndWait("4040");
        // The recharge id is the last space-separated word of the confirm reply: a reply ending in
        // " 7005" gives "7005".
        String rechargeId = reply.substring(reply.lastIndexOf(' ') + 1);
        fileRechargeComplaint("9822222222", rechargeId);
        waitFor(() -> String.valueOf(dialogText()).startsWith("Complaint registered."));

        Activity report = Robolectric.buildActivity(ComplaintReportActivity.class).setup().get();
        RecyclerView list = TestSupport.laidOut((RecyclerView) report.findViewById(R.id.listView));
        // The newest complaint is expected in the last row: with 3 items the index is 2.
        View row = list.getChildAt(list.getAdapter().getItemCount() - 1);
        assertEquals("9822222222", ((TextView) row.findViewById(R.id.txtMobileNo)).getText().toString());
        assertEquals(rechargeId, ((TextView) row.findViewById(R.id.txtRechargeID)).getText().toString());
        // The amount shows a rupee sign, a space and one decimal place, so 150 reads "₹ 150.0".
        assertEquals("₹ 150.0", ((TextView) row.findViewById(R.id.txtamount)).getText().toString());
        assertEquals("Pending", ((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
    }

    @Test
    public void otherComplaintHidesTheOperatorAndNumberFields() {
        // Position 5 of the subject spinner is expected to leave only the description field in
        // view.
        select(R.id.spSubject, 5);

        for (int id : new int[] {R.id.spOperatorr, R.id.txtoperator, R.id.edtCustomernumber, R.id.txtcustno,
                R.id.edtTransactionNo, R.id.txttranno}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edtDescription).getVisibility());
    }

    @Test
    public void eachMissingFieldShowsItsOwnError() {
        // Each submit fills only the field that was just reported, so the assertions fix the order
        // of checks: subject, customer number, operator, transaction number, description.
        submit();
        assertEquals("Please select subject", dialogText());
        // Subject 3 keeps the customer number, operator and transaction fields visible, unlike
        // position 5.
        select(R.id.spSubject, 3);
        submit();
        assertEquals("Please enter cunstomer number", dialogText());
        type(R.id.edtCustomernumber, "1234567890");
        submit();
        assertEquals("Please select operator", dialogText());
        select(R.id.spOperatorr, 1);
        submit();
        assertEquals("Please enter transaction number", dialogText());
        type(R.id.edtTransactionNo, "7003");
        submit();
        assertEquals("Please enter description", dialogText());
    }
}
