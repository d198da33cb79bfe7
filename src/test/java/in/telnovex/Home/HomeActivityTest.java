/*
 * Robolectric tests of the home screen across the four seeded roles. They cover the tabs each role
 * gets, the header's user and balance lines, and how the header follows balances changed in the
 * in-process Store. They also cover the notification line, both logout paths, the back key, and
 * the screens that each menu button and More-list option starts. openHome signs in, builds a
 * started HomeActivity through a shared controller, and waits until the header shows the Store's
 * balance. It then clears the start intents recorded during setup, so later getNextStartedActivity
 * calls see only what the test itself triggers. Expected values are read from the Store rather
 * than written as literals, so changes to the seeded balances do not break the assertions.
 */
package in.telnovex.Home;

import static in.telnovex.TestSupport.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import in.telnovex.HelpActivity;
import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.balanceTransfer.BalanceReverseActivity;
import in.telnovex.balanceTransfer.BalanceTransferActivity;
import in.telnovex.changePassword.ChangePasswordActivity;
import in.telnovex.downlinelist.DownlineListActivity;
import in.telnovex.report.balanceReport.BalanceReportActivity;
import in.telnovex.report.dayreport.DayReportActivity;
import in.telnovex.report.lasttransaction.LastTransactionActivity;
import in.telnovex.report.searchMobile.SearchNumberActivity;
import in.telnovex.userActivation.UserActivationActivity;
import in.telnovex.login.LoginActivity;
import in.telnovex.purchaseReport.PurchaseReportActivity;
import in.telnovex.recharge.RechargeActivity;
import in.telnovex.report.StockReport.StockReportActivity;
import in.telnovex.stub.Store;
import in.telnovex.userContent.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Holds the activity from the latest openHome so tests can drive lifecycle steps such as pause
     * and resume on it.
     */
    private ActivityController<HomeActivity> controller;

    /** Signs in (seed users 20-23, password home123) and opens the started Home screen. */
    private HomeActivity openHome(String userName) throws Exception {
        // The intent returned by login becomes the activity's starting intent.
        Intent started = TestSupport.login(userName, "home123");
        controller = Robolectric.buildActivity(HomeActivity.class, started).setup();
        final HomeActivity home = controller.get();
        // Waiting for the balance text ensures the balance reply has arrived before the test goes
        // on.
        waitFor(home, R.id.txtAccountBalance, "₹ " + Store.findUserByName(userName).currentBalance);
        // Drops the activities started during setup, so the next getNextStartedActivity returns
        // one the test caused.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the view's text equals expected, advancing the main looper clock 100 ms on each
     * poll so posted and delayed UI work can run.
     */
    private static void waitFor(final HomeActivity home, final int id, final String expected) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The retailer's Recharge tab refreshes the header too, which shows it 2 s later.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return expected.equals(text(home, id));
            }
        });
    }

    /**
     * One entry per tab, as tab label, a slash and page title, joined by spaces. A tab labelled
     * Balance Tx over a page titled Balance Tx. gives "Balance Tx/Balance Tx.".
     */
    private static String tabs(HomeActivity home) {
        TabLayout tabLayout = (TabLayout) home.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            out.append(((TextView) tabLayout.getTabAt(i).getCustomView()).getText())
                    .append('/').append(pager.getAdapter().getPageTitle(i)).append(' ');
        }
        return out.toString().trim();
    }

    /**
     * Returns the most recent dialog, which is the one the click opened if it opened any.
     */
    private static Dialog click(View root, int id) {
        root.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tabsFollowTheRole() throws Exception {
        // Distributor and admin get the same three tabs, and the super user gets two. A tab label
        // can differ from its page title, as Balance Tx does from Balance Tx.
        assertEquals("Recharge/Recharge More/More Home/Home Utility/Utility", tabs(openHome("homeretailer")));
        assertEquals("Home/Home Balance Tx/Balance Tx. More/More", tabs(openHome("homedist")));
        assertEquals("Home/Home Balance Tx/Balance Tx. More/More", tabs(openHome("homeadmin")));
        assertEquals("Balance Tx./Balance Tx. More/More", tabs(openHome("homesuper")));
    }

    @Test
    public void headerShowsTheUserAndTheServersBalances() throws Exception {
        HomeActivity home = openHome("homedist");
        // Id 21 is homedist, whose seeded mobile number is 9000000021.
        Store.User user = Store.findUserById(21);

        // The name line carries the role in parentheses, and the type line shows the same role on
        // its own.
        assertEquals("homedist(Distributor)", text(home, R.id.txtUserName));
        assertEquals("(Distributor)", text(home, R.id.txtUserType));
        assertEquals("9000000021", text(home, R.id.txtMobileNo));
        assertEquals("₹ " + user.currentBalance, text(home, R.id.txtAccountBalance));
        // The main balance has a space after the rupee sign; the DMT line has none.
        assertEquals("DMT ₹" + user.dmrBalance, text(home, R.id.txtDMRBalance));
    }

    @Test
    public void refreshAndResumeShowTheBalanceChangedOnTheServer() throws Exception {
        HomeActivity home = openHome("homeretailer");
        Store.User user = Store.findUserById(20);
        // Lets the refresh that the first resume started finish first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Waits until the first refresh is visible, so that refresh cannot overwrite the values
        // checked below.
        waitFor(home, R.id.txtDMRBalance, "DMT ₹" + user.dmrBalance);
        // The sleep gives work running off the main thread time to finish, and idle then runs
        // whatever it posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // The Store is changed directly, so the new values can only appear through a fresh request
        // from the app.
        user.currentBalance += 100;
        user.dmrBalance += 10;
        // Refresh has to fetch again for the header to show the balance raised by 100.
        home.findViewById(R.id.btnRefresh).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(home, R.id.txtAccountBalance, "₹ " + user.currentBalance);

        user.currentBalance += 100;
        user.dmrBalance += 10;
        // Pausing and resuming fetches both balances again, so each line must follow the second
        // raise.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(home, R.id.txtAccountBalance, "₹ " + user.currentBalance);
        waitFor(home, R.id.txtDMRBalance, "DMT ₹" + user.dmrBalance);
    }

    @Test
    public void notificationLineShowsTheServersLastNotification() throws Exception {
        HomeActivity home = openHome("homeretailer");
        List<JsonObject> notes = Store.notificationsFor("Retailer");

        // The line is expected to show the last of the Store's notifications for the Retailer
        // role.
        waitFor(home, R.id.txtNotification, notes.get(notes.size() - 1).get("Text").getAsString());
    }

    @Test
    public void backKeyAsksToLogoutAndNoStaysOnHome() throws Exception {
        HomeActivity home = openHome("homesuper");

        // The first back press asks about logout; No closes the dialog and keeps home open.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to logout ?", TestSupport.dialogText());
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // The second time the confirm button finishes home and starts an intent in the launcher
        // home category, not the login screen.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        assertTrue(home.isFinishing());
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void logoutButtonAsksThenOpensLogin() throws Exception {
        HomeActivity home = openHome("homedist");
        // Page 0 of the distributor's pager is the tab that holds the logout button.
        View homeTab = page(home, R.id.viewpager, 0).getView();

        Dialog dialog = click(homeTab, R.id.btnLogout);
        assertEquals("Are you sure to logout?", TestSupport.dialogText());
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        // After No, nothing has been started.
        assertNull(shadowOf(home).getNextStartedActivity());

        click(homeTab, R.id.btnLogout).findViewById(R.id.btn_dialog).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreTabLogoutOpensLoginAndClosesHome() throws Exception {
        HomeActivity home = openHome("homedist");
        // Page 2 of the distributor's pager holds the More list; option 8 in it asks about logout.
        RecyclerView list = (RecyclerView) page(home, R.id.viewpager, 2).getView().findViewById(R.id.listView);

        option(list, 8);
        assertEquals("Are you sure to logout?", TestSupport.dialogText());
        TestSupport.confirm();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void profileShowsTheLoggedInUser() throws Exception {
        HomeActivity home = openHome("homedist");
        // The profile is built from the intent the button started, so it sees whatever extras home
        // put in it.
        page(home, R.id.viewpager, 0).getView().findViewById(R.id.btnUserProfile).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        Store.User user = Store.findUserById(21);

        UserProfile profile = Robolectric.buildActivity(UserProfile.class, started).setup().get();

        assertEquals("homedist", text(profile, R.id.txtUName));
        assertEquals("Distributor", text(profile, R.id.txtRole));
        assertEquals("9000000021", text(profile, R.id.txtMobile));
        // The profile shows the balance as a plain number, without the rupee sign the header adds.
        assertEquals(String.valueOf(user.currentBalance), text(profile, R.id.txtBalance));
    }

    @Test
    public void helpShowsTheAppNameAndVersionOfTheLoginScreen() throws Exception {
        HomeActivity home = openHome("homeretailer");
        page(home, R.id.viewpager, 1).getView().findViewById(R.id.btnHelp).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // A login screen is built only to read its version text, which the help screen must match
        // exactly.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, started).setup().get();

        assertEquals("Help", ((Toolbar) help.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(text(login, R.id.txtVersionCode),
                text(help, R.id.txtHelp));
    }

    /**
     * Clicks the button inside the given page view and checks the class of the next activity home
     * started.
     */
    private static void assertStarts(HomeActivity home, View menu, int button, Class<?> screen) {
        menu.findViewById(button).performClick();
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMenuStartsItsScreens() throws Exception {
        HomeActivity retailerHome = openHome("homeretailer");
        page(retailerHome, R.id.viewpager, 1).getView().findViewById(R.id.btnPostpaid).performClick();
        Intent started = shadowOf(retailerHome).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), started.getComponent().getClassName());
        // The Postpaid button passes its label in the btnPress extra, which the recharge screen
        // receives.
        assertEquals("Postpaid", started.getStringExtra("btnPress"));
        assertStarts(retailerHome, page(retailerHome, R.id.viewpager, 2).getView(), R.id.btnStockReport, StockReportActivity.class);
        HomeActivity superHome = openHome("homesuper");
        // For the super user, page 1 holds the balance report button, which opens the purchase
        // report screen.
        assertStarts(superHome, page(superHome, R.id.viewpager, 1).getView(), R.id.btnBalanceReport, PurchaseReportActivity.class);
    }

    @Test
    public void moreTabOptionsOpenTheirScreens() throws Exception {
        HomeActivity home = openHome("homedist");
        final RecyclerView list = (RecyclerView) page(home, R.id.viewpager, 2).getView().findViewById(R.id.listView);
        // Array index is the More list position; null marks options this loop skips. Position 0
        // refreshes the balance, 4 and 6 show fragments, and 8 is logout.
        Class<?>[] screens = {null, LastTransactionActivity.class, DayReportActivity.class, SearchNumberActivity.class,
                null, BalanceReportActivity.class, null, DownlineListActivity.class, null,
                BalanceReverseActivity.class, ChangePasswordActivity.class, HelpActivity.class};
        for (int position = 0; position < screens.length; position++) {
            if (screens[position] != null) {
                option(list, position);
                assertEquals(screens[position].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            }
        }

        // Positions 4 and 6 put a fragment into the content area instead of starting an activity,
        // and back removes it again.
        option(list, 4);
        assertTrue(home.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof BalanceTransferActivity);
        home.onBackPressed();
        assertNull(home.getSupportFragmentManager().findFragmentById(android.R.id.content));
        option(list, 6);
        assertTrue(home.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof UserActivationActivity);
        home.onBackPressed();

        // Option 0 must fetch the balance again, so the Store is raised by 10 first and the header
        // has to follow.
        Store.findUserByName("homedist").currentBalance += 10;
        option(list, 0);
        waitFor(home, R.id.txtAccountBalance, "₹ " + Store.findUserByName("homedist").currentBalance);
    }

    /** Taps the More tab's option at this position, as the list shows it. */
    private static void option(RecyclerView list, int position) throws Exception {
        // Rows are read after laidOut, because a RecyclerView that has not been laid out has no
        // children. Idling then runs work the click posted.
        TestSupport.laidOut(list).getChildAt(position).findViewById(R.id.txtListItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
