/*
 * Drives the balance-transfer, balance-reverse and wallet-to-wallet screens as a signed-in user
 * would, using the BalanceScreens helpers to fill a form and confirm it with a PIN. Each test
 * reads balances straight from Store before and after, so the assertions check what the server
 * stored, not only the message it showed. Replies arrive on the main looper, so every check of a
 * server's answer waits through waitForDialog or TestSupport.waitFor, while refusals made on the
 * screen itself are read at once with dialogText.
 */
package in.telnovex.balanceTransfer;

import static in.telnovex.BalanceScreens.balanceTxTab;
import static in.telnovex.BalanceScreens.confirmWithPin;
import static in.telnovex.BalanceScreens.home;
import static in.telnovex.BalanceScreens.pick;
import static in.telnovex.BalanceScreens.transfer;
import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.stub.Store;

@RunWith(RobolectricTestRunner.class)
public class BalanceTransferTest {

    /**
     * Reads the stored main balance for a user id directly from Store, bypassing the screens, so a
     * test can compare before and after a transfer.
     */
    static double balance(int userId) {
        return Store.findUserById(userId).currentBalance;
    }

    @Test
    public void transferMovesTheAmountToThePickedRetailerAndTheHeaderShowsIt() throws Exception {
        // The intent returned by login is the one the login screen started, so HomeActivity is
        // built with the same extras a real sign-in passes.
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestSupport.login("distributor", "dist123")).setup().get();
        BalanceTransferActivity screen = balanceTxTab(home);
        double distributor = balance(3), retailer = balance(4);

        // Spinner position 1 moves the main balance; the confirm dialog shows the picked member's
        // id and the typed amount before any request is sent.
        transfer(screen, "9000000004", 1, "250");
        assertEquals("Member ID : 4\nAmount : 250", dialogText());
        confirmWithPin("1234");

        waitForDialog("Rs 250.00 transferred from distributor to retailer");
        assertEquals(distributor - 250, balance(3), 0.001);
        assertEquals(retailer + 250, balance(4), 0.001);
        // Advances the main looper's clock by three seconds so work the screens post with a delay
        // can run before the header is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Built from a double, so a distributor balance of 1000.0 gives the text "₹ 750.0"; the
        // header must match that form exactly.
        final String header = "₹ " + (distributor - 250);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) home.findViewById(R.id.txtAccountBalance)).getText().toString().equals(header);
            }
        });

        // Position 2 moves the DMR balance, so the check is on user 5's dmrBalance rather than its
        // main balance.
        double otherDmt = Store.findUserById(5).dmrBalance;
        transfer(screen, "0000005", 2, "40");
        confirmWithPin("1234");
        waitForDialog("Rs 40.00 transferred from distributor to otpretailer");
        assertEquals(otherDmt + 40, Store.findUserById(5).dmrBalance, 0.001);
    }

    @Test
    public void transferWithAWrongPinIsRefused() throws Exception {
        BalanceTransferActivity screen = balanceTxTab(home("baldist"));
        double distributor = balance(52), retailer = balance(53);

        transfer(screen, "anil", 1, "15");
        confirmWithPin("4321");

        // A wrong PIN must leave both stored balances untouched, not only show the message.
        waitForDialog("Invalid recharge PIN");
        assertEquals(distributor, balance(52), 0.001);
        assertEquals(retailer, balance(53), 0.001);
    }

    @Test
    public void refusedInputShowsItsMessageAndSendsNothing() throws Exception {
        BalanceTransferActivity screen = balanceTxTab(home("baldist"));
        // The record count taken here must be unchanged at the end, which shows that none of the
        // refused inputs reached the server.
        int recorded = Store.records("BalanceTransfer").size();

        // Each refusal is read right after its call; dialogText returns the newest message dialog,
        // so each assertion sees only its own call's message.
        transfer(screen, null, 1, "10");
        assertEquals("Please select member from downline", dialogText());
        transfer(screen, "bina", 0, "10");
        assertEquals("Please select balance type", dialogText());
        transfer(screen, null, 1, "");
        assertEquals("Please enter amount", dialogText());
        transfer(screen, null, 1, "99999999");
        assertEquals("Your current balance is lower than recharge amount", dialogText());
        // With position 2 the same oversized amount is refused against the DMR balance instead of
        // the main balance.
        transfer(screen, "bina", 2, "99999999");
        assertEquals("Your current DMR balance are low", dialogText());

        assertEquals(recorded, Store.records("BalanceTransfer").size());
    }

    @Test
    public void theSenderFollowsTheRole() throws Exception {
        // Signed in as baladmin, a retailer pick is expected to be paid from baldist, while
        // picking baldist itself is paid from baladmin; balsuper pays the retailer directly.
        BalanceTransferActivity screen = balanceTxTab(home("baladmin"));
        transfer(screen, "anil", 1, "10");
        confirmWithPin("1234");
        waitForDialog("Rs 10.00 transferred from baldist to anilstore");
        transfer(screen, "baldist", 1, "20");
        confirmWithPin("1234");
        waitForDialog("Rs 20.00 transferred from baladmin to baldist");

        screen = balanceTxTab(home("balsuper"));
        transfer(screen, "anil", 1, "30");
        confirmWithPin("1234");
        waitForDialog("Rs 30.00 transferred from balsuper to anilstore");
    }

    @Test
    public void reverseReturnsTheRetailersBalanceToItsParentButNotBeyondIt() throws Exception {
        TestSupport.login("baldist", "pass123");
        BalanceReverseActivity screen = Robolectric.buildActivity(BalanceReverseActivity.class).setup().get();
        double distributor = balance(52), retailer = balance(53);

        // One more than the retailer holds, e.g. a balance of 500.0 gives "501.0", so the server
        // must refuse the reversal.
        reverse(screen, String.valueOf(retailer + 1));
        // String.valueOf turns a null dialog text into "null", so the poll keeps waiting rather
        // than throwing while no dialog has shown yet.
        TestSupport.waitFor(() -> String.valueOf(dialogText()).startsWith("Insufficient balance: anilstore has Rs"));
        reverse(screen, "100");
        waitForDialog("Rs 100.00 transferred from anilstore to baldist");

        assertEquals(retailer - 100, balance(53), 0.001);
        assertEquals(distributor + 100, balance(52), 0.001);
    }

    /**
     * Reverses the given amount from anilstore, using main balance type 1 and PIN 1234.
     */
    static void reverse(BalanceReverseActivity screen, String amount) throws Exception {
        pick((AutoCompleteTextView) screen.findViewById(R.id.editMemberId), "anil");
        ((Spinner) screen.findViewById(R.id.spType)).setSelection(1);
        // Idles the main looper so the spinner selection is handled before the amount is typed and
        // the button clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.editAmount)).setText(amount);
        screen.findViewById(R.id.btnReverse).performClick();
        confirmWithPin("1234");
    }

    @Test
    public void walletTransferFindsTheAccountByMobileRefusesTheOwnAndMovesTheAmount() throws Exception {
        TestSupport.login("anilstore", "pass123");
        final WalletToWalletTransferActivity screen = Robolectric.buildActivity(WalletToWalletTransferActivity.class).setup().get();
        EditText contact = (EditText) screen.findViewById(R.id.editContact);

        // A search for the signed-in user's own number must be refused by the server.
        contact.setText("9100000053");
        screen.findViewById(R.id.btnSearch).performClick();
        waitForDialog("User should be different");
        contact.setText("9100000054");
        screen.findViewById(R.id.btnSearch).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The found account is shown as name, dash, then the id in parentheses.
                return ((TextView) screen.findViewById(R.id.txtMemberName)).getText().toString().equals("binastore-(54)");
            }
        });
        // Balances are read only after the search succeeds and just before sending, so the deltas
        // cover this transfer alone.
        double sender = balance(53), receiver = balance(54);
        ((EditText) screen.findViewById(R.id.editAmount)).setText("75");
        screen.findViewById(R.id.btnTransfer).performClick();
        confirmWithPin("1234");

        waitForDialog("Rs 75.00 transferred from anilstore to binastore");
        assertEquals(sender - 75, balance(53), 0.001);
        assertEquals(receiver + 75, balance(54), 0.001);
    }
}
