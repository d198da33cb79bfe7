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

import in.telnovex.Addcomplaint.AddComplaintActivity;
import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.TestSupport;
import in.telnovex.changeMobileNumber.ChangeMobileNumberActivity;
import in.telnovex.changePassword.ChangePasswordActivity;
import in.telnovex.report.commissionStructure.CommissionStructureActivity;
import in.telnovex.report.complaintReport.ComplaintReportActivity;

@RunWith(RobolectricTestRunner.class)
public class ServicesMenuTest {

    private HomeActivity home;

    private void openHome(String userName, String password) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class, TestSupport.login(userName, password)).setup().get();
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
    public void homeMenusReachTheServiceScreens() throws Exception {
        openHome("svcretailer", "svc123");
        View more = tab(1);
        assertStarts(more, R.id.btnComplaint, AddComplaintActivity.class);
        assertStarts(more, R.id.btnCommiStructure, CommissionStructureActivity.class);
        assertStarts(more, R.id.btnChangeMobileNo, ChangeMobileNumberActivity.class);
        assertStarts(more, R.id.btnChangePassword, ChangePasswordActivity.class);
        View dashboard = tab(2);
        assertStarts(dashboard, R.id.btnViewCompliant, ComplaintReportActivity.class);
        assertStarts(dashboard, R.id.btnCommiStructure, CommissionStructureActivity.class);
        assertStarts(dashboard, R.id.btnChangeMobileNo, ChangeMobileNumberActivity.class);
        assertStarts(dashboard, R.id.btnChangePassword, ChangePasswordActivity.class);
        assertNotNull(tab(3).findViewById(R.id.editConsumerNo));

        openHome("superdist", "super123");
        assertStarts(tab(1), R.id.btnChangeMobileNo, ChangeMobileNumberActivity.class);
    }
}
