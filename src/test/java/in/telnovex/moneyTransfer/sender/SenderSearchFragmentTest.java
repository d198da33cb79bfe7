/*
 * Exercises the sender search screen inside the sender activity. Typing a mobile number starts a
 * lookup against the stub server, after which beneficiaries can be added, verified or deleted.
 * Each test signs in and opens a fresh host through the shared screen helpers. A beneficiary is
 * added through AddBeneficiaryActivity, built from the intent the host started, and the host is
 * then returned to or resumed so its list reloads. OTP steps read the code the stub server sent,
 * and the last two tests cover an expired token and a number too short to search.
 */
package in.telnovex.moneyTransfer.sender;

import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.waitFor;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.click;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.progressShowing;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.returnTo;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.row;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.search;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.senderScreen;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import in.telnovex.R;
import in.telnovex.moneyTransfer.MoneyTransferScreens;
import in.telnovex.moneyTransfer.addBeneficiary.AddBeneficiaryActivity;
import in.telnovex.stub.StubServer;
import in.telnovex.userContent.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SenderSearchFragmentTest {

    /**
     * Controller for the sender activity, kept so tests can drive its lifecycle after a child
     * screen finishes.
     */
    ActivityController<AppCompatActivity> host;

    @Before
    public void openSenderScreen() throws Exception {
        signIn();
        host = senderScreen();
    }

    /** Fills the beneficiary screen and adds; returns it once it has finished. */
    private AddBeneficiaryActivity addBeneficiary(Intent started, String name, String account) throws Exception {
        // Built from the intent the host started, so it receives the host's extras such as "Type".
        final AddBeneficiaryActivity add = Robolectric.buildActivity(AddBeneficiaryActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.editSenderName)).setText("Nisha New");
        ((EditText) add.findViewById(R.id.editBenifName)).setText(name);
        ((EditText) add.findViewById(R.id.editAccNo)).setText(account);
        ((EditText) add.findViewById(R.id.editBankName)).setText("HDFC Bank");
        ((EditText) add.findViewById(R.id.editIFSC)).setText("HDFC0001234");
        // The sender name is filled even when its section is hidden. The wait returns only once
        // the screen has begun finishing.
        click(add.getWindow().getDecorView(), R.id.btnAdd);
        waitFor(add::isFinishing);
        return add;
    }

    @Test
    public void newSenderIsRegisteredWithABeneficiaryAndThenListed() throws Exception {
        ((EditText) host.get().findViewById(R.id.editSercheNumber)).setText("8100000001");
        // A one-element array lets the lambda below store the intent it finds, since captured
        // locals must be effectively final.
        final Intent[] started = new Intent[1];
        // Waits for the add-sender screen that the lookup starts, passing over any other screen
        // started for a result.
        waitFor(() -> {
            // Each poll takes the next queued for-result start, so starts for other screens are
            // consumed and passed over.
            ShadowActivity.IntentForResult next = shadowOf(host.get()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && AddBeneficiaryActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                started[0] = next.intent;
            }
            return started[0] != null;
        });
        // For an unknown sender, the add screen opens with type "SenderBenif", so the sender and
        // the first beneficiary are entered together.
        assertEquals("SenderBenif", started[0].getStringExtra("Type"));

        AddBeneficiaryActivity add = addBeneficiary(started[0], "Neha Kapoor", "55550001");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Delivers the add screen's result to the host. The host must then list the new
        // beneficiary and keep the typed number.
        returnTo(host, add);

        RecyclerView list = MoneyTransferScreens.list(host.get());
        assertNotNull(row(list, "Neha Kapoor"));
        assertEquals("8100000001", ((EditText) host.get().findViewById(R.id.editSercheNumber)).getText().toString());
    }

    @Test
    public void secondBeneficiaryIsAddedToAKnownSender() throws Exception {
        search(host.get(), "8000000001");
        // For a sender already found, the add link opens the screen with a plain start, not for a
        // result, and with type "Benif".
        host.get().findViewById(R.id.txtAddBeneficiary).performClick();
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals("Benif", started.getStringExtra("Type"));

        AddBeneficiaryActivity add = addBeneficiary(started, "Arjun Kumar", "11110002");
        // With type "Benif" the sender section is hidden.
        assertEquals(View.GONE, add.findViewById(R.id.LaySender).getVisibility());
        // Cycling the host through pause, stop, restart and resume brings it back to the
        // foreground before it is searched again.
        host.pause().stop().restart().resume();

        // Searching again must list both the existing beneficiary and the new one.
        RecyclerView list = search(host.get(), "8000000001");
        assertNotNull(row(list, "Asha Kumar"));
        assertNotNull(row(list, "Arjun Kumar"));
    }

    @Test
    public void verifyingAnAccountShowsTheNameAndMarksItVerified() throws Exception {
        RecyclerView list = search(host.get(), "8000000002");
        row(list, "22220001").findViewById(R.id.btnVerify).performClick();
        // Waits for the verify dialog, recognised by its complaint button, because the account
        // name arrives from the server.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnComplaint) != null);
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals("Vikram Rao", ((TextView) verify.findViewById(R.id.txtName)).getText().toString());

        // Pressing this button confirms the verification.
        click(verify.getWindow().getDecorView(), R.id.btnComplaint);
        waitFor(() -> "Account Verified Successfully".equals(dialogText()));
        list = search(host.get(), "8000000002");
        // Once an account is verified, its row hides the verify button.
        assertEquals(View.GONE, row(list, "22220001").findViewById(R.id.btnVerify).getVisibility());
    }

    /** Asks to delete the beneficiary and submits the OTP. */
    private void delete(RecyclerView list, String account, String otp) throws Exception {
        row(list, account).findViewById(R.id.btnDelete).performClick();
        // Waits for the OTP dialog, because the delete request is answered asynchronously.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.editOTP) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the OTP the stub server sent to sender 8000000003. It is typed only when otp is
        // null.
        String sent = StubServer.lastOtp("8000000003");
        ((EditText) dialog.findViewById(R.id.editOTP)).setText(otp != null ? otp : sent);
        click(dialog.getWindow().getDecorView(), R.id.btnSubmit);
    }

    @Test
    public void beneficiaryIsDeletedWithTheOtpButNotWithAWrongOne() throws Exception {
        RecyclerView list = search(host.get(), "8000000003");
        delete(list, "33330002", "12345");
        // A wrong OTP leaves the beneficiary in place and shows the failure message.
        waitFor(() -> "Not Verified".equals(dialogText()));

        delete(list, "33330002", null);
        waitFor(() -> "Beneficiary Deleted Successfully".equals(dialogText()));
        list = search(host.get(), "8000000003");
        assertNull(row(list, "33330002"));
        // Only the targeted account disappears. The sender's other beneficiary remains listed.
        assertNotNull(row(list, "33330001"));
    }

    @Test
    public void expiredSessionShowsTheServersMessageAndClosesTheProgress() throws Exception {
        // A token the stub server rejects makes the lookup fail with the server's session message.
        UserSession.token = "expired";
        ((EditText) host.get().findViewById(R.id.editSercheNumber)).setText("8000000001");

        // Setting ten digits is enough to start the lookup; no button press is needed.
        waitFor(() -> "Session expired, please login again".equals(dialogText()));
        // The progress indicator must be dismissed on this error path too.
        assertFalse(progressShowing());
    }

    @Test
    public void senderNumberShorterThanTenDigitsIsNotSearched() throws Exception {
        ((EditText) host.get().findViewById(R.id.editSercheNumber)).setText("800000000");
        // Lets a full second of wall-clock time pass, so any lookup the text change might start
        // has had time to finish.
        final long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);

        // A nine-digit number leaves the list without an adapter and shows no dialog.
        assertNull(((RecyclerView) host.get().findViewById(R.id.listView)).getAdapter());
        assertNull(dialogText());
    }
}
