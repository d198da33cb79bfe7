package in.telnovex.Addcomplaint;

import static in.telnovex.ServiceScreens.latestDialogText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.report.complaintReport.ComplaintReportActivity;

@RunWith(RobolectricTestRunner.class)
public class AddComplaintActivityTest {

    private AddComplaintActivity activity;

    @Before
    public void openForm() throws Exception {
        TestSupport.login("svcretailer", "svc123");
        activity = Robolectric.buildActivity(AddComplaintActivity.class).setup().get();
    }

    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private void submit() {
        activity.findViewById(R.id.btnAddComplaint).performClick();
    }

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

        TestSupport.waitFor(() -> String.valueOf(latestDialogText()).startsWith("Complaint registered."));
        assertEquals("", ((EditText) activity.findViewById(R.id.edtCustomernumber)).getText().toString());
    }

    @Test
    public void viewComplaintListsTheComplaintJustAdded() throws Exception {
        fileRechargeComplaint("9822222222", "7002");
        TestSupport.waitFor(() -> String.valueOf(latestDialogText()).startsWith("Complaint registered."));

        Activity report = Robolectric.buildActivity(ComplaintReportActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) report.findViewById(R.id.listView);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.getChildAt(list.getAdapter().getItemCount() - 1);
        assertEquals("9822222222", ((TextView) row.findViewById(R.id.txtMobileNo)).getText().toString());
        assertEquals("7002", ((TextView) row.findViewById(R.id.txtRechargeID)).getText().toString());
        assertEquals("Pending", ((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
    }

    @Test
    public void otherComplaintHidesTheOperatorAndNumberFields() {
        select(R.id.spSubject, 5);

        for (int id : new int[] {R.id.spOperatorr, R.id.txtoperator, R.id.edtCustomernumber, R.id.txtcustno,
                R.id.edtTransactionNo, R.id.txttranno}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edtDescription).getVisibility());
    }

    @Test
    public void eachMissingFieldShowsItsOwnError() {
        submit();
        assertEquals("Please select subject", latestDialogText());
        select(R.id.spSubject, 3);
        submit();
        assertEquals("Please enter cunstomer number", latestDialogText());
        type(R.id.edtCustomernumber, "1234567890");
        submit();
        assertEquals("Please select operator", latestDialogText());
        select(R.id.spOperatorr, 1);
        submit();
        assertEquals("Please enter transaction number", latestDialogText());
        type(R.id.edtTransactionNo, "7003");
        submit();
        assertEquals("Please enter description", latestDialogText());
    }
}
