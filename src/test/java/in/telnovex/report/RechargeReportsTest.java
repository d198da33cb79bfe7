/*
 * Tests the last-transaction, number-search and day-report screens of rptretailer and the green or
 * red status colours of their rows. The setup makes two prepaid recharges today through the
 * RechargeActivityTest helpers, and the tests then expect today's two recharges, newest first,
 * ahead of the three seeded ones from 2024. Rows are read as text with row and numbers, and
 * colours through badgeColour and lineColour.
 */
package in.telnovex.report;

import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.laidOut;
import static in.telnovex.TestSupport.login;
import static in.telnovex.TestSupport.pickDate;
import static in.telnovex.TestSupport.waitForDialog;
import static in.telnovex.recharge.RechargeActivityTest.confirmAndWait;
import static in.telnovex.recharge.RechargeActivityTest.open;
import static in.telnovex.recharge.RechargeActivityTest.row;
import static in.telnovex.recharge.RechargeActivityTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import in.telnovex.R;
import in.telnovex.report.dayreport.DayReportActivity;
import in.telnovex.report.lasttransaction.LastTransactionActivity;
import in.telnovex.report.searchMobile.SearchNumberActivity;

/**
 * The reports of rptretailer, who has three seeded recharges in 2024 (9800000011 on 15/01,
 * 9800000022 on 16/01, 9800000033 on 20/02) and makes two today through the prepaid screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeReportsTest {
    /**
     * Set once both setup recharges have succeeded; while it is true, later setups only log in and
     * skip making the recharges again.
     */
    static boolean rechargedToday;

    @Before
    public void twoRechargesToday() throws Exception {
        login("rptretailer", "rpt123");
        if (rechargedToday) return;
        Activity screen = open("Prepaid");
        submit(screen, "9811110001", 1, "100");
        // confirmAndWait enters PIN 3131 and returns the reply text, which must report success
        // before the flag is set.
        assertTrue(confirmAndWait("3131").contains("successful"));
        submit(screen, "9822220002", 11, "150");
        assertTrue(confirmAndWait("3131").contains("successful"));
        rechargedToday = true;
    }

    /**
     * Walks only the rows the RecyclerView has laid out (getChildCount), not every adapter item,
     * so it sees just the rows that fit on screen.
     */
    static List<String> numbers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(row(list, i, R.id.txtMobileNo));
        return out;
    }

    /**
     * Only fills the box and clicks Show; the caller reads the list or the dialog afterwards.
     */
    static String search(SearchNumberActivity screen, String number) {
        ((EditText) screen.findViewById(R.id.editSercheNumber)).setText(number);
        screen.findViewById(R.id.btnShow).performClick();
        return number;
    }

    static RecyclerView showDayReport(DayReportActivity screen) throws Exception {
        screen.findViewById(R.id.btnShow).performClick();
        // laidOut gives back the list once it has been laid out, so its children can be read
        // straight after the click.
        return laidOut((RecyclerView) screen.findViewById(R.id.listView));
    }

    @Test
    public void lastTransactionsListTheRechargesNewestFirst() throws Exception {
        LastTransactionActivity screen = Robolectric.buildActivity(LastTransactionActivity.class).setup().get();
        RecyclerView list = laidOut((RecyclerView) screen.findViewById(R.id.listView));

        // Newest first: today's second recharge is row 0, the first row 1, and the oldest seeded
        // recharge (9800000011 of 15/01/2024) is last, found through the adapter's item count
        // rather than the child count.
        assertEquals("9822220002", row(list, 0, R.id.txtMobileNo));
        assertEquals("9811110001", row(list, 1, R.id.txtMobileNo));
        assertEquals("9800000011", row(list, list.getAdapter().getItemCount() - 1, R.id.txtMobileNo));
        assertEquals("JIO", row(list, 0, R.id.txtOperatorName));
        assertEquals("₹ 150.0", row(list, 0, R.id.txtAmount));
        assertEquals("SUCCESS", row(list, 0, R.id.txtStatus));
        // A commission of ₹ 2.25 on ₹ 150 is 1.5 percent.
        assertEquals("₹ 2.25", row(list, 0, R.id.txtCommi));
        // Each row's opening balance equals the closing balance of the row below it, so
        // consecutive rows chain.
        assertEquals(row(list, 1, R.id.txtClosingBalance), row(list, 0, R.id.txtOpeningBalance));
        // substring(2) drops the leading rupee sign and space, leaving the number.
        String opening = row(list, 0, R.id.txtOpeningBalance).substring(2);
        // Closing is opening minus 147.75, the 150 recharged less the 2.25 commission; an opening
        // of 1000.00 gives "₹ 852.25".
        assertEquals(String.format("₹ %.02f", Double.parseDouble(opening) - 147.75), row(list, 0, R.id.txtClosingBalance));
        // Row 3 is the seeded 9800000022, the failed recharge, after the two of today and
        // 9800000033.
        assertEquals("FAILURE", row(list, 3, R.id.txtStatus));
        // Both the row line and the badge are green (#FF4DB776) for a success and red for a
        // failure.
        assertEquals(Color.parseColor("#FF4DB776"), lineColour(list.getChildAt(0)));
        assertEquals(Color.RED, lineColour(list.getChildAt(3)));
        assertEquals(Color.parseColor("#FF4DB776"), badgeColour(list.getChildAt(0)));
        assertEquals(Color.RED, badgeColour(list.getChildAt(3)));
    }

    @Test
    public void searchFindsOneNumbersRechargesOrShowsTheServersAnswer() throws Exception {
        SearchNumberActivity screen = Robolectric.buildActivity(SearchNumberActivity.class).setup().get();
        // "000" is refused with a dialog before any search is made.
        search(screen, "000");
        assertEquals("Please enter valid number", dialogText());

        search(screen, "9822220002");
        RecyclerView list = laidOut((RecyclerView) screen.findViewById(R.id.listView));
        // There must be at least one row, and every row must show the searched number.
        assertTrue(numbers(list).size() > 0);
        for (String number : numbers(list)) assertEquals("9822220002", number);

        // A number with no recharges shows the server's answer in a dialog.
        search(screen, "55555");
        waitForDialog("No recharge found");
    }

    @Test
    public void dayReportShowsTodaysRecharges() throws Exception {
        DayReportActivity screen = Robolectric.buildActivity(DayReportActivity.class).setup().get();
        // The From date field starts at today's date in dd/MM/yyyy.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(today, ((TextView) screen.findViewById(R.id.txtFromDate)).getText().toString());

        RecyclerView list = showDayReport(screen);

        // Only the two recharges made today are listed, newest first.
        assertEquals("[9822220002, 9811110001]", numbers(list).toString());
        assertEquals(today, row(list, 0, R.id.txtdate));
    }

    @Test
    public void eachStatusBadgeShowsItsOwnRowsColour() throws Exception {
        DayReportActivity dayReport = Robolectric.buildActivity(DayReportActivity.class).setup().get();
        // Months are counted from 0, so 0 is January: 15/01/2024 to 16/01/2024 takes in 9800000011
        // and 9800000022 but not 9800000033 of 20/02.
        pickDate(dayReport, R.id.txtFromDate, 2024, 0, 15);
        pickDate(dayReport, R.id.txtToDate, 2024, 0, 16);
        RecyclerView list = showDayReport(dayReport);
        assertEquals("[9800000022, 9800000011]", numbers(list).toString());
        assertEquals(Color.RED, badgeColour(list.getChildAt(0)));
        assertEquals(Color.parseColor("#FF4DB776"), badgeColour(list.getChildAt(1)));

        SearchNumberActivity search = Robolectric.buildActivity(SearchNumberActivity.class).setup().get();
        // A partial number returns all three seeded numbers, newest first.
        search(search, "98000000");
        list = laidOut((RecyclerView) search.findViewById(R.id.listView));
        assertEquals("[9800000033, 9800000022, 9800000011]", numbers(list).toString());
        assertEquals(Color.RED, badgeColour(list.getChildAt(1)));
        assertEquals(Color.parseColor("#FF4DB776"), badgeColour(list.getChildAt(2)));

        // The prepaid screen's own list has the same order, with 9800000022 as row 3.
        list = laidOut((RecyclerView) open("Prepaid").findViewById(R.id.listViewInPrepaid));
        assertEquals("9800000022", row(list, 3, R.id.txtMobileNo));
        assertEquals(Color.RED, badgeColour(list.getChildAt(3)));
        // The red row 3 sits next to the green row 4, which checks that each badge takes its own
        // row's status colour.
        assertEquals(Color.parseColor("#FF4DB776"), badgeColour(list.getChildAt(4)));
    }

    /**
     * The status background must be a GradientDrawable (any other drawable makes the cast throw);
     * its colour is read as the default of its colour state list.
     */
    static int badgeColour(View row) {
        return ((GradientDrawable) row.findViewById(R.id.txtStatus).getBackground()).getColor().getDefaultColor();
    }

    /**
     * The line under a row is a plain ColorDrawable, whose colour is read directly.
     */
    static int lineColour(View row) {
        return ((ColorDrawable) row.findViewById(R.id.Layscrollline).getBackground()).getColor();
    }
}
