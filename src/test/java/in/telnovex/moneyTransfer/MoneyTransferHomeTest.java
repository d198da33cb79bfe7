/*
 * Reaches money transfer from a signed-in retailer's home screen through nested pagers, home's tab
 * 3 and then page 1 of the Utility pager. Typing a sender number is enough to start the search;
 * the test then waits for the beneficiary list and looks for a row by name.
 */
package in.telnovex.moneyTransfer;

import static in.telnovex.TestSupport.page;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.list;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.row;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.TestSupport;

/** The retailer reaches money transfer from home: a page of the Utility tab. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferHomeTest {

    @Test
    public void retailerHomeOpensSenderSearch() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                TestSupport.login("moneyretailer", "money123")).setup().get();

        // Page 3 must be shown first so the Utility tab's own pager exists before it is looked up.
        page(home, R.id.viewpager, 3);
        View moneyTransfer = page(home, R.id.utilityPager, 1).getView();
        ((EditText) moneyTransfer.findViewById(R.id.editSercheNumber)).setText("8000000001");
        // No search button is clicked: the list helper waits for the adapter and lays the list out
        // so each row is a child view to search.
        assertNotNull(row(list(home), "Asha Kumar"));
    }
}
