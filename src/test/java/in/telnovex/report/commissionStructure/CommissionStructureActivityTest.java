/*
 * Checks that the first commission structure row, Prepaid on AIRTEL, shows the commission of the
 * logged-in user's role: 2.5 for a retailer and 0.5 for a distributor.
 */
package in.telnovex.report.commissionStructure;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.R;
import in.telnovex.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CommissionStructureActivityTest {

    /** The first row's service, operator and commission as the screen shows them. */
    private String firstRow() throws Exception {
        // A new activity is built on every call, so it loads for whoever is logged in at that
        // moment.
        CommissionStructureActivity activity = Robolectric.buildActivity(CommissionStructureActivity.class).setup().get();
        View row = TestSupport.laidOut((RecyclerView) activity.findViewById(R.id.listView)).getChildAt(0);
        // The column with id txtRetailer holds the commission for whichever role is logged in,
        // distributor included.
        return ((TextView) row.findViewById(R.id.txtService)).getText() + " "
                + ((TextView) row.findViewById(R.id.txtOprator)).getText() + " "
                + ((TextView) row.findViewById(R.id.txtRetailer)).getText();
    }

    @Test
    public void rowsShowTheCommissionOfTheUsersRole() throws Exception {
        TestSupport.login("retailer", "retail123");
        assertEquals("Prepaid AIRTEL 2.5", firstRow());

        TestSupport.login("distributor", "dist123");
        assertEquals("Prepaid AIRTEL 0.5", firstRow());
    }
}
