/*
 * Tests the stock request form as baldist: the pay mode spinner shows or hides the remark, UTR and
 * bank fields, empty fields get inline errors, and a confirmed Bank Transfer request to the parent
 * balsuper appears in the stock report as Pending. The second test checks that the stock report
 * filters by the status spinner and the date range.
 */
package in.telnovex.stockRequest;

import static in.telnovex.BalanceScreens.select;
import static in.telnovex.BalanceScreens.show;
import static in.telnovex.TestSupport.confirm;
import static in.telnovex.TestSupport.dialogText;
import static in.telnovex.TestSupport.pickDate;
import static in.telnovex.TestSupport.waitForDialog;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.report.StockReport.StockReportActivity;

@RunWith(RobolectricTestRunner.class)
public class StockRequestTest {

    /**
     * Returns the visibility constants in the order of the ids, so a whole set of fields is
     * compared with one list.
     */
    static List<Integer> visibility(StockRequestActivity screen, int... ids) {
        Integer[] out = new Integer[ids.length];
        for (int i = 0; i < ids.length; i++) out[i] = screen.findViewById(ids[i]).getVisibility();
        return asList(out);
    }

    @Test
    public void eachPayModeShowsItsFieldsAndTheRequestAppearsInTheStockReport() throws Exception {
        TestSupport.login("baldist", "pass123");
        StockRequestActivity screen = Robolectric.buildActivity(StockRequestActivity.class).setup().get();
        Spinner payMode = (Spinner) screen.findViewById(R.id.spPayMode);
        EditText amount = (EditText) screen.findViewById(R.id.editAmonut);
        Button request = (Button) screen.findViewById(R.id.btnRequest);
        // Order: remark, UTR number, bank name, bank details layout.
        int[] fields = {R.id.editRemark, R.id.editUTRNumber, R.id.editBankName, R.id.layoutBankDetails};
        // Requests go to baldist's parent, user 51, balsuper.
        assertEquals("(51) -balsuper", ((TextView) screen.findViewById(R.id.txtRequestTo)).getText().toString());

        // Pay mode 0 shows only the remark, mode 2 adds the bank fields but not the UTR, and mode
        // 1 (below) shows all four.
        select(payMode, 0);
        assertEquals(asList(View.VISIBLE, View.GONE, View.GONE, View.GONE), visibility(screen, fields));
        select(payMode, 2);
        assertEquals(asList(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE), visibility(screen, fields));
        // The amount is checked before the remark, and both give field errors rather than dialogs;
        // assertNull shows no confirmation dialog opened.
        request.performClick();
        assertEquals("Please enter Amount", amount.getError().toString());
        amount.setText("1500");
        request.performClick();
        assertEquals("Please enter Remark", ((EditText) screen.findViewById(R.id.editRemark)).getError().toString());
        assertNull(dialogText());

        select(payMode, 1);
        assertEquals(asList(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE), visibility(screen, fields));
        // Picking bank 1 fills the details field with the SBI string resource.
        select((Spinner) screen.findViewById(R.id.editBankName), 1);
        assertEquals(screen.getString(R.string.SBI), ((EditText) screen.findViewById(R.id.txtBankDetails)).getText().toString());
        ((EditText) screen.findViewById(R.id.editUTRNumber)).setText("UTR778899");
        // The remark is still empty here, yet this pay mode 1 request reaches the confirmation
        // dialog.
        request.performClick();
        // The confirmation shows the parent's user number 51 and the amount as typed.
        assertEquals("Number: 51\nAmount: 1500", dialogText());
        confirm();
        // The reply shows the amount with two decimals.
        waitForDialog("Request of Rs 1500.00 sent to balsuper");

        StockReportActivity report = Robolectric.buildActivity(StockReportActivity.class).setup().get();
        // The report shows the UTR as bill number, status Pending, the amount without decimals,
        // pay mode 1 as "Bank Transfer" and balance type Recharge.
        assertTrue(show(report, R.id.listView, R.id.txtReqFrom, R.id.txtRequestTo, R.id.txtBillNo, R.id.txtStatus,
                R.id.txtAmount, R.id.txtType, R.id.txtBalanceType)
                .contains("baldist | balsuper | UTR778899 | Pending | ₹ 1500 | Bank Transfer | Recharge"));
    }

    @Test
    public void stockReportListsOnlyTheRequestsOfTheStatusBetweenTheDates() throws Exception {
        TestSupport.login("baldist", "pass123");
        StockReportActivity report = Robolectric.buildActivity(StockReportActivity.class).setup().get();
        Spinner status = (Spinner) report.findViewById(R.id.spType);

        select(status, 1);
        // With the default dates, status position 1 lists nothing, as the default range does not
        // reach back to the seeded request.
        assertEquals(Collections.emptyList(), show(report, R.id.listView, R.id.txtBillNo));
        pickDate(report, R.id.txtFromDate, 2024, 0, 1);
        // Moving From to 01/01/2024 brings in the seeded approved request dated in January 2024.
        assertEquals(asList("UTR2024011501 | Approved | ₹ 7000"), show(report, R.id.listView, R.id.txtBillNo, R.id.txtStatus, R.id.txtAmount));
        select(status, 0);
        pickDate(report, R.id.txtToDate, 2024, 0, 31);
        // With To at 31/01/2024 the range ends before today, and status position 0 lists nothing
        // in it.
        assertEquals(Collections.emptyList(), show(report, R.id.listView, R.id.txtBillNo));
    }
}
