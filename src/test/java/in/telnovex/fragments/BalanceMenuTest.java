package in.telnovex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.balanceTransfer.BalanceReverseActivity;
import in.telnovex.balanceTransfer.WalletToWalletTransferActivity;
import in.telnovex.downlinelist.DownlineListActivity;
import in.telnovex.purchaseReport.PurchaseReportActivity;
import in.telnovex.report.StockReport.StockReportActivity;
import in.telnovex.report.balanceReport.BalanceReportActivity;
import in.telnovex.stockRequest.StockRequestActivity;

@RunWith(RobolectricTestRunner.class)
public class BalanceMenuTest {

    private HomeActivity home;

    private void openHome(String userName) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class, TestSupport.login(userName, "pass123")).setup().get();
        shadowOf(home).clearNextStartedActivities();
    }

    private View tab(int position) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private void assertStarts(View menu, int button, Class<?> screen) {
        menu.findViewById(button).performClick();
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeMenusAndTheBalanceTxTabReachTheBalanceScreens() throws Exception {
        openHome("baldist");
        View dashboard = tab(0);
        assertStarts(dashboard, R.id.btnBalanceReverse, BalanceReverseActivity.class);
        assertStarts(dashboard, R.id.btnStockRequest, StockRequestActivity.class);
        assertStarts(dashboard, R.id.btnStockReport, StockReportActivity.class);
        assertStarts(dashboard, R.id.btnBalanceReport, BalanceReportActivity.class);
        assertStarts(dashboard, R.id.btnDownlineList, DownlineListActivity.class);
        assertNotNull(tab(1).findViewById(R.id.btnTransfer));
        assertStarts(tab(2), R.id.btnBalanceReport, PurchaseReportActivity.class);
        assertStarts(tab(2), R.id.btnWalletTransfer, WalletToWalletTransferActivity.class);

        openHome("balsuper");
        assertNotNull(tab(0).findViewById(R.id.btnTransfer));

        openHome("anilstore");
        View more = tab(1);
        assertStarts(more, R.id.btnStockRequest, StockRequestActivity.class);
        assertStarts(more, R.id.btnBalanceReport, PurchaseReportActivity.class);
        assertStarts(more, R.id.btnWalletTransfer, WalletToWalletTransferActivity.class);
    }
}
