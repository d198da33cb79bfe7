package in.telnovex.moneyTransfer;

import static in.telnovex.moneyTransfer.MoneyTransferScreens.list;
import static in.telnovex.moneyTransfer.MoneyTransferScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.moneyTransfer.report.MoneyTxReportActivity;

/** The retailer reaches money transfer from home: the Utility tab's page and the More menu. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferHomeTest {

    private static View page(View pagerParent, int pagerId, int position) {
        ViewPager pager = (ViewPager) pagerParent.findViewById(pagerId);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void retailerHomeOpensSenderSearchAndTheReport() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                TestSupport.login("moneyretailer", "money123")).setup().get();
        shadowOf(home).clearNextStartedActivities();

        View utility = page(home.getWindow().getDecorView(), R.id.viewpager, 3);
        View moneyTransfer = page(utility, R.id.utilityPager, 1);
        ((EditText) moneyTransfer.findViewById(R.id.editSercheNumber)).setText("8000000001");
        assertNotNull(row(list(home), "Asha Kumar"));

        page(home.getWindow().getDecorView(), R.id.viewpager, 1).findViewById(R.id.btnMoneyTransferReport).performClick();
        assertEquals(MoneyTxReportActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
