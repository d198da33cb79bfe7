/*
 * Tests activating retailers through the activation form hosted in baldist's home screen: the
 * confirmation dialog, refusal of a mobile number already registered, the Shop record and random
 * PIN of the new user, and inline errors for missing fields. It also checks that the downline list
 * shows new and seeded users with balances, and that a new retailer can be picked for a balance
 * transfer.
 */
package in.telnovex.userActivation;

import static in.telnovex.BalanceScreens.balanceTxTab;
import static in.telnovex.BalanceScreens.confirmWithPin;
import static in.telnovex.BalanceScreens.home;
import static in.telnovex.BalanceScreens.host;
import static in.telnovex.BalanceScreens.rows;
import static in.telnovex.BalanceScreens.transfer;
import static in.telnovex.TestSupport.confirm;
import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.downlinelist.DownlineListActivity;
import in.telnovex.stub.Store;

@RunWith(RobolectricTestRunner.class)
public class UserActivationTest {

    /**
     * Reads through the fragment's view, so the form must already be hosted.
     */
    static EditText field(UserActivationActivity form, int id) {
        return (EditText) form.getView().findViewById(id);
    }

    /**
     * Fills the four fields and clicks Submit but does not confirm; callers confirm when they
     * expect the dialog.
     */
    static void submit(UserActivationActivity form, String name, String shop, String address, String mobile) {
        field(form, R.id.editName).setText(name);
        field(form, R.id.editShopName).setText(shop);
        field(form, R.id.editAddress).setText(address);
        field(form, R.id.editMobileNo).setText(mobile);
        form.getView().findViewById(R.id.btnSubmit).performClick();
    }

    /**
     * Logs in with pass123, waits until the list has an adapter, set once the downline reply is
     * shown, and returns each row as "name | balance".
     */
    static List<String> downline(String userName) throws Exception {
        TestSupport.login(userName, "pass123");
        DownlineListActivity screen = Robolectric.buildActivity(DownlineListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.listView);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        return rows(list, R.id.txtName, R.id.txtBalance);
    }

    @Test
    public void activatedRetailerIsInTheDownlineListAndCanBePickedForATransfer() throws Exception {
        HomeActivity home = home("baldist");
        UserActivationActivity form = host(home, new UserActivationActivity());
        submit(form, "Kiran Kumar", "Kiran Mobiles", "MG Road", "9100000069");
        // The confirmation dialog repeats all four fields before anything is sent.
        assertEquals("Name: Kiran Kumar\nShopname: Kiran Mobiles\nAddress: MG Road\nMobile No: 9100000069", dialogText());
        confirm();
        waitForDialog("Retailer Kiran Kumar activated, login details sent to 9100000069");
        // A second activation with another name but the same mobile number is refused only after
        // confirming.
        submit(form, "Kiran K", "Kiran Mobiles", "MG Road", "9100000069");
        confirm();
        waitForDialog("Mobile number already registered");

        // The new user id is taken from Store, as it is given on creation.
        int id = Store.findUserByMobile("9100000069").userId;
        // A new retailer starts at 0.00 and shows as name(id)-mobile.
        assertTrue(downline("baldist").contains("Kiran Kumar(" + id + ")-9100000069 | Bal.:0.00 ₹"));
        // The new retailer is found by typing "kiran" on the transfer tab and receives 5.
        transfer(balanceTxTab(home("baldist")), "kiran", 1, "5");
        confirmWithPin("1234");
        waitForDialog("Rs 5.00 transferred from baldist to Kiran Kumar");
    }

    @Test
    public void activationSendsTheTickedServicesAndTheNewUserGetsARandomPin() throws Exception {
        UserActivationActivity form = host(home("baldist"), new UserActivationActivity());
        // chk_dth is clicked twice, which ticks it and unticks it again, so three boxes stay
        // ticked and three service numbers are sent.
        for (int box : new int[] {R.id.chk_mobile, R.id.chk_dth, R.id.chk_postpaid, R.id.chk_electricity, R.id.chk_dth}) {
            form.getView().findViewById(box).performClick();
        }
        submit(form, "Mala", "Mala Stores", "Station Road", "9100000070");
        confirm();
        waitForDialog("Retailer Mala activated, login details sent to 9100000070");

        Store.User user = Store.findUserByMobile("9100000070");
        // Finds the Shop record of the new user and compares its Services text.
        assertEquals("[1,4,14]", Store.records("Shop").stream().filter(shop -> shop.get("UserID").getAsInt() == user.userId)
                .findFirst().get().get("Services").getAsString());
        // The form sends no PIN, so the new user must get six random digits; the PIN is the
        // failure message.
        assertTrue(user.pin, user.pin.matches("[0-9]{6}"));
    }

    @Test
    public void activationAsksForEachFieldAndATenDigitMobile() throws Exception {
        UserActivationActivity form = host(home("baldist"), new UserActivationActivity());

        // Each submit fills one more field, so each error appears in turn; the shop name field
        // shows the same "Please enter name" text as the name field.
        submit(form, "", "", "", "");
        assertEquals("Please enter name", field(form, R.id.editName).getError().toString());
        submit(form, "Lata", "", "", "");
        assertEquals("Please enter name", field(form, R.id.editShopName).getError().toString());
        submit(form, "Lata", "Lata Stores", "", "");
        assertEquals("Please enter address", field(form, R.id.editAddress).getError().toString());
        // Nine digits are refused as a mobile number.
        submit(form, "Lata", "Lata Stores", "Market Road", "910000006");
        assertEquals("Please enter mobile no", field(form, R.id.editMobileNo).getError().toString());
        // None of the invalid submits opened the confirmation dialog.
        assertNull(dialogText());
    }

    @Test
    public void downlineListShowsTheWholeDownlineWithBalances() throws Exception {
        // balsuper's list includes users two levels down: baldist (52) and the stores 53 and 54
        // below it.
        List<String> rows = downline("balsuper");

        for (int id : new int[] {52, 53, 54}) {
            Store.User user = Store.findUserById(id);
            // Each row must match the user's current Store data, with the balance at two decimals.
            assertTrue(rows.contains(String.format("%s(%d)-%s | Bal.:%.02f ₹", user.userName, id, user.mobileNo, user.currentBalance)));
        }
    }
}
