package in.telnovex.report;

import static in.telnovex.TestSupport.login;
import static in.telnovex.TestSupport.waitFor;
import static in.telnovex.recharge.RechargeActivityTest.confirm;
import static in.telnovex.recharge.RechargeActivityTest.open;
import static in.telnovex.recharge.RechargeActivityTest.row;
import static in.telnovex.recharge.RechargeActivityTest.submit;
import static in.telnovex.recharge.RechargeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import in.telnovex.R;
import in.telnovex.adapter.LastTransactionAdapter2;
import in.telnovex.model.BillTransaction;
import in.telnovex.report.dayreport.DayReportActivity;
import in.telnovex.report.lasttransaction.LastTransactionActivity;
import in.telnovex.report.searchMobile.SearchNumberActivity;

/**
 * The reports of rptretailer, who has three seeded recharges in 2024 (9800000011 on 15/01,
 * 9800000022 on 16/01, 9800000033 on 20/02) and makes two today through the prepaid screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeReportsTest {
    static boolean rechargedToday;

    @Before
    public void twoRechargesToday() throws Exception {
        login("rptretailer", "rpt123");
        if (rechargedToday) return;
        Activity screen = open("Prepaid");
        assertTrue(confirm(submit(screen, "9811110001", 1, "100")).contains("successful"));
        assertTrue(confirm(submit(screen, "9822220002", 11, "150")).contains("successful"));
        rechargedToday = true;
    }

    static RecyclerView waitForList(Activity screen, int listId) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    static List<String> numbers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(row(list, i, R.id.txtMobileNo));
        return out;
    }

    static String search(SearchNumberActivity screen, String number) {
        ((EditText) screen.findViewById(R.id.editSercheNumber)).setText(number);
        ((Button) screen.findViewById(R.id.btnShow)).performClick();
        return number;
    }

    static void pickDate(Activity screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView showDayReport(DayReportActivity screen) throws Exception {
        ((Button) screen.findViewById(R.id.btnShow)).performClick();
        return waitForList(screen, R.id.listView);
    }

    @Test
    public void lastTransactionsListTheRechargesNewestFirst() throws Exception {
        LastTransactionActivity screen = Robolectric.buildActivity(LastTransactionActivity.class).setup().get();
        RecyclerView list = waitForList(screen, R.id.listView);

        assertEquals("9822220002", row(list, 0, R.id.txtMobileNo));
        assertEquals("9811110001", row(list, 1, R.id.txtMobileNo));
        assertEquals("9800000011", row(list, list.getAdapter().getItemCount() - 1, R.id.txtMobileNo));
        assertEquals("JIO", row(list, 0, R.id.txtOperatorName));
        assertEquals("₹ 150.0", row(list, 0, R.id.txtAmount));
        assertEquals("SUCCESS", row(list, 0, R.id.txtStatus));
        assertEquals("₹ 2.25", row(list, 0, R.id.txtCommi));
        assertEquals(row(list, 1, R.id.txtClosingBalance), row(list, 0, R.id.txtOpeningBalance));
        String opening = row(list, 0, R.id.txtOpeningBalance).substring(2);
        assertEquals(String.format("₹ %.02f", Double.parseDouble(opening) - 147.75), row(list, 0, R.id.txtClosingBalance));
    }

    @Test
    public void searchFindsOneNumbersRechargesOrShowsTheServersAnswer() throws Exception {
        SearchNumberActivity screen = Robolectric.buildActivity(SearchNumberActivity.class).setup().get();

        search(screen, "9822220002");
        RecyclerView list = waitForList(screen, R.id.listView);
        assertTrue(numbers(list).size() > 0);
        for (String number : numbers(list)) assertEquals("9822220002", number);

        final Dialog before = ShadowDialog.getLatestDialog();
        search(screen, "55555");
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog) != null);
        assertEquals("No recharge found", text(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void searchNeedsAtLeastFourDigits() throws Exception {
        SearchNumberActivity screen = Robolectric.buildActivity(SearchNumberActivity.class).setup().get();

        search(screen, "000");
        assertEquals("Please enter valid number", text(ShadowDialog.getLatestDialog()));

        search(screen, "0000");
        assertEquals("[9800000033, 9800000022, 9800000011]", numbers(waitForList(screen, R.id.listView)).toString());
    }

    @Test
    public void dayReportShowsTodaysRecharges() throws Exception {
        DayReportActivity screen = Robolectric.buildActivity(DayReportActivity.class).setup().get();
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(today, ((TextView) screen.findViewById(R.id.txtFromDate)).getText().toString());

        RecyclerView list = showDayReport(screen);

        assertEquals("[9822220002, 9811110001]", numbers(list).toString());
        assertEquals(today, row(list, 0, R.id.txtdate));
    }

    @Test
    public void dayReportKeepsToTheChosenDatesBothIncluded() throws Exception {
        DayReportActivity screen = Robolectric.buildActivity(DayReportActivity.class).setup().get();

        pickDate(screen, R.id.txtFromDate, 2024, 1, 15);
        pickDate(screen, R.id.txtToDate, 2024, 2, 19);
        assertEquals("[9800000022, 9800000011]", numbers(showDayReport(screen)).toString());

        pickDate(screen, R.id.txtFromDate, 2024, 1, 16);
        pickDate(screen, R.id.txtToDate, 2024, 2, 20);
        assertEquals("[9800000033, 9800000022]", numbers(showDayReport(screen)).toString());
    }

    @Test
    public void lastTransactionRowsColourTheirOwnLine() {
        List<BillTransaction> rows = new Gson().fromJson(
                "[{\"STATUS\":\"SUCCESS\",\"OperatorName\":\"JIO\"},{\"STATUS\":\"FAILURE\",\"OperatorName\":\"IDEA\"}]",
                new TypeToken<List<BillTransaction>>(){}.getType());
        LastTransactionAdapter2 adapter = new LastTransactionAdapter2(RuntimeEnvironment.getApplication(), rows);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(parent, 0);

        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);

        assertEquals(Color.parseColor("#FF4DB776"), lineColour(first));
        assertEquals(Color.RED, lineColour(second));
    }

    static int lineColour(RecyclerView.ViewHolder holder) {
        return ((ColorDrawable) holder.itemView.findViewById(R.id.Layscrollline).getBackground()).getColor();
    }
}
