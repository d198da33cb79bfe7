/*
 * Tests the transfer activity opened from the sender screen. It covers an IMPS transfer end to
 * end, the NEFT path that asks for a branch IFSC, how a failed NEFT IFSC lookup resets the found
 * flag, and the checks on the amount. Each test signs in and opens the sender screen. It then
 * either runs a whole transfer through the shared helper or opens TransferActivity for one sender
 * and account and drives its spinner, fields and dialogs directly.
 */
package in.telnovex.moneyTransfer.transfer;

import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.waitFor;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.click;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.openTransfer;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.senderScreen;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.signIn;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.transfer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import in.telnovex.R;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {

    ActivityController<AppCompatActivity> host;

    @Before
    public void openSenderScreen() throws Exception {
        signIn();
        host = senderScreen();
    }

    /**
     * Reads a TextView's text inside a dialog. It throws if the id is absent or the view is not a
     * TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void impsTransferShowsTheServersMessageAndLowersTheDmrBalance() throws Exception {
        final double before = UserSession.dmrBalance;

        String message = transfer(host, "8000000004", "44440001", "1000");

        assertTrue(message, message.startsWith("Transfer successful. Transaction ID MT"));
        // Transferring 1000 lowers the balance by 1010, which is the amount plus 10.
        waitFor(() -> UserSession.dmrBalance == before - 1010);
    }

    @Test
    public void neftToADefaultIfscAsksForTheBranchIfsc() throws Exception {
        final TransferActivity transfer = openTransfer(host, "8000000004", "44440002");
        ((Spinner) transfer.findViewById(R.id.spAccountType)).setSelection(1);
        // Spinner position 1 selects NEFT, which starts an IFSC lookup. The test waits until the
        // activity reports the IFSC as found.
        waitFor(() -> transfer.ifscFound);
        ((EditText) transfer.findViewById(R.id.edtAmount)).setText("200");
        click(transfer.getWindow().getDecorView(), R.id.btnTransfer);

        // Pressing transfer for this account first shows a dialog that asks for the branch IFSC.
        Dialog ifsc = ShadowDialog.getLatestDialog();
        EditText ifscField = (EditText) ifsc.findViewById(R.id.editIFSC);
        ifscField.setText("PUNB012");
        click(ifsc.getWindow().getDecorView(), R.id.btnYes);
        // The seven-character code is refused with a field error and the dialog stays open. The
        // eleven-character code entered next is accepted.
        assertEquals("Please Enter Correct IFSC", ifscField.getError().toString());
        ifscField.setText("PUNB0123456");
        click(ifsc.getWindow().getDecorView(), R.id.btnYes);

        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog repeats the transfer type and amount before anything is sent.
        assertEquals("NEFT", text(confirm, R.id.txtType));
        assertEquals("200", text(confirm, R.id.txtAmount));
        click(confirm.getWindow().getDecorView(), R.id.btnYes);
        // Waits for the message dialog that follows the confirm dialog once the server replies.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog) != null);
        assertTrue(dialogText().startsWith("Transfer successful."));
    }

    @Test
    public void neftLookupThatFailsClearsAnEarlierFoundIfsc() throws Exception {
        final TransferActivity transfer = openTransfer(host, "8000000004", "44440002");
        Spinner type = (Spinner) transfer.findViewById(R.id.spAccountType);
        type.setSelection(1);
        waitFor(() -> transfer.ifscFound);
        type.setSelection(0);
        // Position 0 is reported by the activity as IMPS.
        waitFor(() -> "IMPS".equals(transfer.getTransferType()));
        // An expired token makes the next NEFT lookup fail, and that failure must reset ifscFound
        // to false.
        UserSession.token = "expired";
        type.setSelection(1);
        waitFor(() -> !transfer.ifscFound);

        ((EditText) transfer.findViewById(R.id.edtAmount)).setText("200");
        click(transfer.getWindow().getDecorView(), R.id.btnTransfer);
        // With no IFSC found, pressing transfer leads to a dialog whose type reads NEFT.
        assertEquals("NEFT", text(ShadowDialog.getLatestDialog(), R.id.txtType));
    }

    @Test
    public void emptyAmountAndAmountAboveTheDmrBalanceAreRefused() throws Exception {
        TransferActivity transfer = openTransfer(host, "8000000004", "44440001");
        EditText amount = (EditText) transfer.findViewById(R.id.edtAmount);
        View transferButton = transfer.findViewById(R.id.btnTransfer);

        // An empty amount is refused with a field error.
        transferButton.performClick();
        assertEquals("Please enter Amount", amount.getError().toString());

        // One above the whole-number part of the balance always exceeds it; for example, a balance
        // of 500.75 gives 501.
        amount.setText(String.valueOf(UserSession.dmrBalance.intValue() + 1));
        transferButton.performClick();
        assertEquals(Messages.lowDmrBalanceMessage, dialogText());
        // After a refusal the transfer button stays visible so the amount can be corrected.
        assertEquals(View.VISIBLE, transferButton.getVisibility());
    }
}
