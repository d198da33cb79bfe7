/*
 * Tests the electricity bill screen as svcretailer: viewBill fills the operator spinner and
 * consumer number and clicks View, then each test checks the bill details shown, the single
 * balance debit on paying, or the dialogs for missing input. Balances and recorded payments are
 * read straight from Store, so the checks do not depend only on what the screen shows.
 */
package in.telnovex.recharge.electricity;

import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.stub.Store;

@RunWith(RobolectricTestRunner.class)
public class ElectricityFragmentTest {

    private View page;

    /**
     * Runs before every test, so each test gets a newly shown fragment; the login comes first so
     * the fragment is shown for svcretailer.
     */
    @Before
    public void openPage() throws Exception {
        TestSupport.login("svcretailer", "svc123");
        page = TestSupport.show(new ElectricityFragment()).getView();
    }

    /**
     * Spinner position 0 is the one the screen treats as no operator chosen, as the "Please select
     * operator" case below shows.
     */
    private void viewBill(int operator, String consumerNo) {
        ((Spinner) page.findViewById(R.id.spSelectOp)).setSelection(operator);
        ((EditText) page.findViewById(R.id.editConsumerNo)).setText(consumerNo);
        page.findViewById(R.id.btnView).performClick();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void viewBillShowsTheBillDetails() throws Exception {
        viewBill(1, "170010000001");

        // The details layout only turns visible once the bill reply has been handled, so the field
        // checks must wait for it.
        TestSupport.waitFor(() -> page.findViewById(R.id.LayViewdetails).getVisibility() == View.VISIBLE);
        assertEquals("Consumer Name: Anil Kumar", text(R.id.txtConsName));
        assertEquals("Billing Unit: 4637", text(R.id.txtBillingUnit));
        assertEquals("Bill Cycle: Oct-2026", text(R.id.txtPCycle));
        // The amount field holds the bare bill amount, without the label prefix the other fields
        // carry.
        assertEquals("1250", text(R.id.edtAmount));
    }

    @Test
    public void payingDebitsTheBalanceOnceAndRefusesTheSameBillAgain() throws Exception {
        // The balance is captured first so the debit is checked relative to it, whatever the
        // seeded balance is.
        double before = Store.findUserByName("svcretailer").currentBalance;
        viewBill(1, "170010000002");
        TestSupport.waitFor(() -> page.findViewById(R.id.LayViewdetails).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.btnPay).performClick();
        // dialogText may still be null before the dialog opens; String.valueOf turns that into
        // "null", so startsWith never throws while polling.
        TestSupport.waitFor(() -> String.valueOf(dialogText()).startsWith("Bill of Rs. 840.0 paid"));
        assertEquals(before - 840, Store.findUserByName("svcretailer").currentBalance, 0.001);

        // Paying the same bill again must show a refusal and leave the balance at before − 840,
        // which proves the balance was debited once.
        page.findViewById(R.id.btnPay).performClick();
        waitForDialog("Bill already paid");
        assertEquals(before - 840, Store.findUserByName("svcretailer").currentBalance, 0.001);
    }

    @Test
    public void missingInputIsRefusedWithoutSending() throws Exception {
        // These dialogs are checked right after the click without waiting, because the input
        // checks run before anything is sent.
        viewBill(1, "");
        assertEquals("Please enter consumer number", dialogText());

        viewBill(0, "170010000003");
        assertEquals("Please select operator", dialogText());

        viewBill(1, "170010000003");
        TestSupport.waitFor(() -> page.findViewById(R.id.LayViewdetails).getVisibility() == View.VISIBLE);
        ((EditText) page.findViewById(R.id.edtAmount)).setText("");
        page.findViewById(R.id.btnPay).performClick();
        assertEquals("Please enter amount", dialogText());
        // No ElectricityBillPay record may carry consumer 170010000003, so the empty amount never
        // reached the server.
        assertTrue(Store.records("ElectricityBillPay").stream()
                .noneMatch(p -> p.get("ConsumerNo").getAsString().equals("170010000003")));
    }
}
