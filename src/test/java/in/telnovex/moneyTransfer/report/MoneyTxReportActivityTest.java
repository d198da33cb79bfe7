/*
 * Drives the money-transfer report screen end to end under Robolectric against the stub server.
 * Each test signs in, opens the sender screen, makes transfers through it, and then opens the
 * report activity to inspect its list rows. The report activity is built once per test and reused,
 * so later calls to show only press the show button again with whatever dates are on screen. The
 * tests cover status colours, widening the date range, refunding a failed transfer by OTP, and
 * opening and saving a receipt.
 */
package in.telnovex.moneyTransfer.report;

import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.pickDate;
import static in.telnovex.TestSupport.waitFor;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.click;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.list;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.row;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.senderScreen;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.signIn;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.transfer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Objects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.stub.StubServer;
import in.telnovex.userContent.DateUtils;
import in.telnovex.userContent.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MoneyTxReportActivityTest {

    /**
     * The sender screen controller that every transfer in a test goes through. It is set anew
     * before each test.
     */
    ActivityController<AppCompatActivity> sender;
    /**
     * Null until show first runs. After that the same activity is reused, so a date picked on it
     * still applies to later show calls.
     */
    MoneyTxReportActivity report;

    @Before
    public void openSenderScreen() throws Exception {
        signIn();
        sender = senderScreen();
    }

    /** Transfers through the sender screen and returns the transaction id the server named. */
    private String transferTo(String account, String amount) throws Exception {
        // Always sends from sender 8000000004. The returned server message must contain the
        // transaction id, which starts with "MT".
        String message = transfer(sender, "8000000004", account, amount);
        // Keeps everything from the first "MT" to the end of the message. If "MT" is absent,
        // indexOf gives -1 and substring throws.
        return message.substring(message.indexOf("MT"));
    }

    /** Opens the report and shows it for the dates on screen. */
    private RecyclerView show() throws Exception {
        if (report == null) {
            report = Robolectric.buildActivity(MoneyTxReportActivity.class).setup().get();
        }
        // Pressing the button reloads the list for the current dates, so each call includes the
        // transfers made since the previous one.
        report.findViewById(R.id.btnShow).performClick();
        return list(report);
    }

    private static int statusColour(View row) {
        // Reads the fill colour of the status label's GradientDrawable background. The cast throws
        // if the background is any other drawable type.
        return ((GradientDrawable) row.findViewById(R.id.txtStatu).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void reportListsTheTransfersBetweenTheDatesWithTheirStatusColours() throws Exception {
        String done = transferTo("44440001", "100");
        String failed = transferTo("44440010", "100");

        RecyclerView list = show();
        // A completed transfer and a failed transfer must each carry their own distinct status
        // colour value.
        assertEquals(0xFF5BB94D, statusColour(row(list, done)));
        assertEquals(0xFFE63C46, statusColour(row(list, failed)));
        // The row "MT000001" lies outside the default date range, so it stays absent until the
        // from date is moved back.
        assertNull(row(list, "MT000001"));

        // Moves the from date back so the range also covers the older row "MT000001", while still
        // including today's transfer.
        pickDate(report, R.id.txtFromDate, 2020, 0, 1);
        list = show();
        assertNotNull(row(list, "MT000001"));
        assertNotNull(row(list, done));
    }

    /** Asks for the refund of the row's transfer and submits the OTP (the one sent if null). */
    private void refund(RecyclerView list, String transactionId, String otp) throws Exception {
        // Records the OTP last sent to this sender before asking, so the wait below can tell when
        // a fresh one has been issued.
        final String earlier = StubServer.lastOtp("8000000004");
        row(list, transactionId).findViewById(R.id.txtRefund).performClick();
        // The first dialog confirms the refund. Pressing its button leads to the OTP dialog, which
        // is fetched on the next line.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_dialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Blocks until the stub server has sent a different OTP, so the code typed below is the
        // new one and not a stale one.
        waitFor(() -> !Objects.equals(earlier, StubServer.lastOtp("8000000004")));
        ((EditText) dialog.findViewById(R.id.editOTP)).setText(otp != null ? otp : StubServer.lastOtp("8000000004"));
        click(dialog.getWindow().getDecorView(), R.id.btnSubmit);
    }

    @Test
    public void failedTransferIsRefundedWithTheOtpButNotWithAWrongOne() throws Exception {
        final double before = UserSession.dmrBalance;
        String failed = transferTo("44440010", "200");
        // Transferring 200 lowers the DMR balance by 210, which is the amount plus 10.
        waitFor(() -> UserSession.dmrBalance == before - 210);

        final RecyclerView list = show();
        refund(list, failed, "12345");
        // A wrong OTP leaves the transfer unrefunded and shows the error dialog.
        waitFor(() -> "Invalid OTP".equals(dialogText()));

        // Keeps the current adapter. A successful refund reloads the list with a new adapter,
        // which the wait below detects.
        final RecyclerView.Adapter shown = list.getAdapter();
        refund(list, failed, null);
        waitFor(() -> list.getAdapter() != shown);
        // Looks the row up again in the freshly loaded list, because the earlier rows belonged to
        // the replaced adapter.
        View row = row(list(report), failed);
        assertTrue(hasStatus(row, "REFUNDED"));
        // Once the transfer is refunded, its refund link is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.txtRefund).getVisibility());

        // The home screen is built and then the session balance is expected back at its
        // pre-transfer value, so the whole 210 was returned.
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> UserSession.dmrBalance == before);
    }

    private static boolean hasStatus(View row, String status) {
        return ((TextView) row.findViewById(R.id.txtStatu)).getText().toString().equals(status);
    }

    @Test
    public void receiptOfATransferShowsItAndIsSavedToAFile() throws Exception {
        String done = transferTo("44440001", "300");
        show();
        View receiptButton = row(list(report), done).findViewById(R.id.txtReceipt);
        assertEquals(View.VISIBLE, receiptButton.getVisibility());
        receiptButton.performClick();

        ReportReceiptActivity receipt = Robolectric.buildActivity(ReportReceiptActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        String text = ((TextView) receipt.findViewById(R.id.txtTransType2)).getText().toString();
        // The receipt text must end with the id that the transfer returned.
        assertTrue(text, text.endsWith("Transaction Ref No is " + done));
        assertEquals("44440001", ((TextView) receipt.findViewById(R.id.txtAccountNo)).getText().toString());
        // The amount is shown as a double, so "300" reads "300.0".
        assertEquals("300.0", ((TextView) receipt.findViewById(R.id.txtAmount)).getText().toString());
        assertEquals(DateUtils.getTodayDate(), ((TextView) receipt.findViewById(R.id.txtPayDate)).getText().toString());

        receipt.findViewById(R.id.btnSavePdf).performClick();
        // Saving writes into the app's external files directory. That directory must then hold
        // exactly one file, whose name starts with "Money Transfer Receipt(".
        String[] saved = receipt.getExternalFilesDir(null).list();
        assertEquals(1, saved.length);
        assertTrue(saved[0], saved[0].startsWith("Money Transfer Receipt("));
    }
}
