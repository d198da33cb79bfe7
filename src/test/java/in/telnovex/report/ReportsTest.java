/*
 * Tests the balance and purchase reports against transfers that baldist makes on the balance
 * transfer tab, seen first by the sender and then, after logging in again, by the receiving store.
 * The BalanceScreens helpers drive the transfer and return each list row as its column texts
 * joined by " | ". The last test checks that the From and To dates limit the reports to the seeded
 * transfer of 15/01/2024.
 */
package in.telnovex.report;

import static in.telnovex.BalanceScreens.balanceTxTab;
import static in.telnovex.BalanceScreens.confirmWithPin;
import static in.telnovex.BalanceScreens.home;
import static in.telnovex.BalanceScreens.show;
import static in.telnovex.BalanceScreens.transfer;
import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.pickDate;
import static in.telnovex.TestSupport.waitForDialog;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.balanceTransfer.BalanceTransferActivity;
import in.telnovex.purchaseReport.PurchaseReportActivity;
import in.telnovex.report.balanceReport.BalanceReportActivity;
import in.telnovex.stub.Store;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Sets From and To to today; Calendar.MONTH counts from 0, as pickDate expects.
     */
    static void pickToday(Activity report) {
        Calendar today = Calendar.getInstance();
        for (int field : new int[] {R.id.txtFromDate, R.id.txtToDate}) {
            pickDate(report, field, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Test
    public void balanceReportListsTheTransfersSentOrForARetailerOnlyThoseReceived() throws Exception {
        BalanceTransferActivity screen = balanceTxTab(home("baldist"));
        transfer(screen, "bina", 2, "33");
        // Confirms with baldist's PIN 1234; the success dialog names binastore, the store found by
        // typing "bina".
        confirmWithPin("1234");
        waitForDialog("Rs 33.00 transferred from baldist to binastore");
        // Each report row gives sender and receiver with their user ids in brackets, the amount,
        // balance type DMT and the closing DMT balance; %.02f is filled in with the viewer's own
        // balance.
        String row = "(52)baldist | (54)binastore | ₹ 33.00 | DMT | DMT Cl Bal.\n₹ %.02f";

        BalanceReportActivity report = Robolectric.buildActivity(BalanceReportActivity.class).setup().get();
        // For the sender the closing column shows user 52's (baldist's) current DMT balance.
        assertTrue(show(report, R.id.listv, R.id.txtSenderName, R.id.txtReceiverName, R.id.txtAmount, R.id.txtBalanceType,
                R.id.txtClosebalance).contains(String.format(row, Store.findUserById(52).dmrBalance)));

        TestSupport.login("binastore", "pass123");
        report = Robolectric.buildActivity(BalanceReportActivity.class).setup().get();
        // For a retailer the spinner layout is hidden, so binastore only sees transfers it
        // received, with its own (user 54's) closing balance.
        assertEquals(View.GONE, report.findViewById(R.id.LaySpinner).getVisibility());
        assertTrue(show(report, R.id.listv, R.id.txtSenderName, R.id.txtReceiverName, R.id.txtAmount, R.id.txtBalanceType,
                R.id.txtClosebalance).contains(String.format(row, Store.findUserById(54).dmrBalance)));
    }

    @Test
    public void purchaseReportListsTheDebitsOrTheCredits() throws Exception {
        BalanceTransferActivity screen = balanceTxTab(home("baldist"));
        transfer(screen, "anil", 1, "44");
        confirmWithPin("1234");
        waitForDialog("Rs 44.00 transferred from baldist to anilstore");
        // The purchase row shows names and ids and the bare amount 44.0, without a rupee sign.
        String row = "Bala Dist | 52 | Anil Store | 53 | 44.0";
        int[] columns = {R.id.txtsenderName, R.id.txtSenderId, R.id.txtReceiverName, R.id.txtReceiverID, R.id.txtAmount};

        PurchaseReportActivity report = Robolectric.buildActivity(PurchaseReportActivity.class).setup().get();
        // Clicking Show before any date is picked gives the From date dialog.
        report.findViewById(R.id.btnShow).performClick();
        assertEquals("Please enter From Date", dialogText());
        pickToday(report);
        assertTrue(show(report, R.id.listv, columns).contains(row));

        TestSupport.login("anilstore", "pass123");
        report = Robolectric.buildActivity(PurchaseReportActivity.class).setup().get();
        pickToday(report);
        // The receiving store, anilstore, sees the same row.
        assertTrue(show(report, R.id.listv, columns).contains(row));
    }

    @Test
    public void reportsListOnlyTheTransfersBetweenTheDates() throws Exception {
        TestSupport.login("baldist", "pass123");
        BalanceReportActivity balanceReport = Robolectric.buildActivity(BalanceReportActivity.class).setup().get();
        // 15/01/2024 at both ends leaves only the seeded transfer of 111 to binastore.
        pickDate(balanceReport, R.id.txtFromDate, 2024, 0, 15);
        pickDate(balanceReport, R.id.txtToDate, 2024, 0, 15);
        assertEquals(asList("(54)binastore | ₹ 111.00"), show(balanceReport, R.id.listv, R.id.txtReceiverName, R.id.txtAmount));

        PurchaseReportActivity purchaseReport = Robolectric.buildActivity(PurchaseReportActivity.class).setup().get();
        pickDate(purchaseReport, R.id.txtFromDate, 2024, 0, 15);
        pickDate(purchaseReport, R.id.txtToDate, 2024, 0, 15);
        // That seeded transfer has transaction id 1.
        assertEquals(asList("Bina Store | 111.0 | 1"), show(purchaseReport, R.id.listv, R.id.txtReceiverName, R.id.txtAmount, R.id.txtTransactionId));
        // From is now 16/01 while To stays 15/01, so no date falls in the range and the list is
        // empty.
        pickDate(purchaseReport, R.id.txtFromDate, 2024, 0, 16);
        assertEquals(Collections.emptyList(), show(purchaseReport, R.id.listv, R.id.txtReceiverName));
    }
}
