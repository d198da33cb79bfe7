package in.telnovex.recharge;

import static in.telnovex.TestSupport.login;
import static in.telnovex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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

import java.util.ArrayList;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.report.dayreport.DayReportActivity;
import in.telnovex.report.lasttransaction.LastTransactionActivity;
import in.telnovex.report.searchMobile.SearchNumberActivity;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /** Opens the screen and waits until it has loaded the balance from the server. */
    public static RechargeActivity open(String btnPress) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)
                .putExtra("btnPress", btnPress);
        UserSession.currentBalance = -1.0;
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        waitFor(() -> UserSession.currentBalance != -1.0);
        return screen;
    }

    /** Fills the form, presses Recharge and returns the dialog then showing. */
    public static Dialog submit(Activity screen, String number, int operator, String amount) {
        ((EditText) screen.findViewById(R.id.editNumber)).setText(number);
        ((Spinner) screen.findViewById(R.id.spOperator)).setSelection(operator);
        ((EditText) screen.findViewById(R.id.editAmonut)).setText(amount);
        ((Button) screen.findViewById(R.id.btnRecharge)).performClick();
        return ShadowDialog.getLatestDialog();
    }

    public static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString();
    }

    /** Presses Yes on the confirm dialog and returns the server's message once it shows. */
    public static String confirm(final Dialog confirmDialog) throws Exception {
        ((Button) confirmDialog.findViewById(R.id.btn_dialog)).performClick();
        waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != confirmDialog && latest.isShowing() && latest.findViewById(R.id.text_dialog) != null;
        });
        return text(ShadowDialog.getLatestDialog());
    }

    /** The text that row `position` of the list shows in the view `id`. */
    public static String row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Waits until the recent list's first row is the given number. */
    static RecyclerView waitForFirstRow(Activity screen, int listId, final String number) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && row(list, 0, R.id.txtMobileNo).equals(number));
        return list;
    }

    static String rupees(double value) {
        return "₹ " + String.format("%.02f", value);
    }

    @Test
    public void prepaidRechargeIsConfirmedSentAndListedWithTheNewBalance() throws Exception {
        login("rchretailer", "rch123");
        RechargeActivity screen = open("Prepaid");
        double before = UserSession.currentBalance;

        Dialog confirmDialog = submit(screen, "9876500001", 1, "100");
        assertEquals("Number: 9876500001\nAmount: 100", text(confirmDialog));
        String message = confirm(confirmDialog);

        assertTrue(message, message.startsWith("Recharge of Rs. 100.0 on 9876500001 is successful"));
        assertEquals("", ((EditText) screen.findViewById(R.id.editNumber)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.editAmonut)).getText().toString());
        RecyclerView list = waitForFirstRow(screen, R.id.listViewInPrepaid, "9876500001");
        assertEquals("AIRTEL", row(list, 0, R.id.txtOperatorName));
        assertEquals(rupees(before), row(list, 0, R.id.txtOpeningBalance));
        // AIRTEL pays the retailer 2.5%: 100 costs 97.50.
        assertEquals(rupees(before - 97.5), row(list, 0, R.id.txtClosingBalance));
        open("Prepaid");
        assertEquals(before - 97.5, UserSession.currentBalance, 0.001);
    }

    @Test
    public void postpaidLoadsTheServersOperatorsAndPaysTheBill() throws Exception {
        login("rchretailer", "rch123");
        OperatorList.operatorItems = new ArrayList<>();
        RechargeActivity screen = open("Postpaid");
        waitFor(() -> OperatorList.operatorItems.size() == 24);
        assertEquals("Pay Bill", ((Button) screen.findViewById(R.id.btnRecharge)).getText().toString());

        String message = confirm(submit(screen, "9876500002", 2, "200"));

        assertTrue(message, message.startsWith("Recharge of Rs. 200.0 on 9876500002 is successful"));
        RecyclerView list = waitForFirstRow(screen, R.id.listViewInPrepaid, "9876500002");
        assertEquals("AIRTEL POSTPAID", row(list, 0, R.id.txtOperatorName));
    }

    @Test
    public void dthRechargeUsesTheDthOperators() throws Exception {
        login("rchretailer", "rch123");
        RechargeActivity screen = open("DTH");

        Dialog confirmDialog = submit(screen, "30012345", 5, "300");
        assertEquals("Number: 30012345\nAmount: 300", text(confirmDialog));
        String message = confirm(confirmDialog);

        assertTrue(message, message.startsWith("Recharge of Rs. 300.0 on 30012345 is successful"));
        RecyclerView list = waitForFirstRow(screen, R.id.listView, "30012345");
        assertEquals("TATA SKY", row(list, 0, R.id.txtOperatorName));
    }

    @Test
    public void eachRefusedInputShowsItsOwnMessageAndSendsNothing() throws Exception {
        login("rchretailer", "rch123");
        RechargeActivity screen = open("Prepaid");
        String tooMuch = String.valueOf(UserSession.currentBalance + 1);

        assertEquals("Please enter mobile number", text(submit(screen, "987650000", 1, "10")));
        assertEquals("Please enter mobile number", text(submit(screen, "98765000011", 1, "10")));
        assertEquals("Please select operator", text(submit(screen, "9876500003", 0, "10")));
        assertEquals("Please enter amount", text(submit(screen, "9876500003", 1, "")));
        assertEquals(Messages.insufficientBalanceMessage, text(submit(screen, "9876500003", 1, tooMuch)));
    }

    @Test
    public void numberIsCheckedBeforeOperatorAndOperatorBeforeAmount() throws Exception {
        login("rchretailer", "rch123");
        RechargeActivity screen = open("DTH");

        assertEquals("Please enter DTH number", text(submit(screen, "", 0, "")));
        assertEquals("Please select operator", text(submit(screen, "30012345", 0, "")));
        assertEquals("Please enter amount", text(submit(screen, "30012345", 1, "")));
    }

    @Test
    public void amountMustBeAboveZeroAndAtMostTheBalance() throws Exception {
        login("rchretailer", "rch123");
        RechargeActivity screen = open("Prepaid");
        String balance = String.valueOf(UserSession.currentBalance);

        Dialog confirmDialog = submit(screen, "9876500004", 1, balance);
        assertEquals("Number: 9876500004\nAmount: " + balance, text(confirmDialog));
        ((Button) confirmDialog.findViewById(R.id.btnNo)).performClick();
        assertEquals(Messages.insufficientBalanceMessage, text(submit(screen, "9876500004", 1, "0")));
    }

    @Test
    public void rechargeTheServerRefusesShowsItsMessage() throws Exception {
        login("lowretailer", "low123");
        RechargeActivity screen = open("Prepaid");
        assertTrue(confirm(submit(screen, "9876500005", 1, "300")).contains("successful"));

        // The screen still holds the balance it loaded (500); the server has 207.50 left.
        assertEquals("Insufficient balance", confirm(submit(screen, "9876500005", 1, "300")));
    }

    static View page(HomeActivity home, int position) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static void assertStarts(HomeActivity home, View page, int button, Class<?> screen, String btnPress) {
        page.findViewById(button).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(btnPress, started.getStringExtra("btnPress"));
    }

    @Test
    public void retailersHomeReachesTheRechargeScreensAndReports() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, login("rchretailer", "rch123")).setup().get();

        Spinner operators = (Spinner) page(home, 0).findViewById(R.id.spOperator);
        assertEquals(OperatorList.getPrepaidOperators().size(), operators.getCount());
        View more = page(home, 1);
        assertStarts(home, more, R.id.btnMobile, RechargeActivity.class, "Prepaid");
        assertStarts(home, more, R.id.btnPostpaid, RechargeActivity.class, "Postpaid");
        assertStarts(home, more, R.id.btnDTH, RechargeActivity.class, "DTH");
        assertStarts(home, more, R.id.btnLastransaction, LastTransactionActivity.class, null);
        assertStarts(home, more, R.id.btnDayReport, DayReportActivity.class, null);
        assertStarts(home, more, R.id.btnSearchNumber, SearchNumberActivity.class, null);
        assertStarts(home, page(home, 2), R.id.btnSearchNumber, SearchNumberActivity.class, null);
    }
}
