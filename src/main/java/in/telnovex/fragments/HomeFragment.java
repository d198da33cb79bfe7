/*
 * Builds the Home tab from the dashboard binding and gives each of its thirteen buttons a
 * MenuClickListener for the screen it opens. The listener holds the target class and starts it
 * from the clicked view's context, so the fragment has no navigation code of its own. The logout
 * button passes LoginActivity, which the listener handles differently: it asks for confirmation,
 * then opens the login screen and closes the current one.
 */
package in.telnovex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.telnovex.HelpActivity;
import in.telnovex.R;
import in.telnovex.balanceTransfer.BalanceReverseActivity;
import in.telnovex.changeMobileNumber.ChangeMobileNumberActivity;
import in.telnovex.changePassword.ChangePasswordActivity;
import in.telnovex.databinding.DashboardBinding;
import in.telnovex.downlinelist.DownlineListActivity;
import in.telnovex.login.LoginActivity;
import in.telnovex.report.StockReport.StockReportActivity;
import in.telnovex.report.balanceReport.BalanceReportActivity;
import in.telnovex.report.searchMobile.SearchNumberActivity;
import in.telnovex.report.commissionStructure.CommissionStructureActivity;
import in.telnovex.report.complaintReport.ComplaintReportActivity;
import in.telnovex.stockRequest.StockRequestActivity;
import in.telnovex.userContent.UserProfile;

/**
 * The Home tab: the dashboard of reports and account buttons.
 */
public class HomeFragment extends Fragment {

    DashboardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would give the view a parent twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // The one-argument listener leaves btnPress null, so each screen started from here
        // receives a null "btnPress" extra.
        binding.btnSearchNumber.setOnClickListener(new MenuClickListener(SearchNumberActivity.class));
        binding.btnUserProfile.setOnClickListener(new MenuClickListener(UserProfile.class));
        binding.btnHelp.setOnClickListener(new MenuClickListener(HelpActivity.class));
        // Passing LoginActivity is what makes the listener ask before logging out; any other class
        // would be opened at once.
        binding.btnLogout.setOnClickListener(new MenuClickListener(LoginActivity.class));
        binding.btnViewCompliant.setOnClickListener(new MenuClickListener(ComplaintReportActivity.class));
        binding.btnCommiStructure.setOnClickListener(new MenuClickListener(CommissionStructureActivity.class));
        binding.btnChangeMobileNo.setOnClickListener(new MenuClickListener(ChangeMobileNumberActivity.class));
        binding.btnChangePassword.setOnClickListener(new MenuClickListener(ChangePasswordActivity.class));
        binding.btnBalanceReverse.setOnClickListener(new MenuClickListener(BalanceReverseActivity.class));
        binding.btnStockRequest.setOnClickListener(new MenuClickListener(StockRequestActivity.class));
        binding.btnStockReport.setOnClickListener(new MenuClickListener(StockReportActivity.class));
        binding.btnBalanceReport.setOnClickListener(new MenuClickListener(BalanceReportActivity.class));
        // Every button needs a matching view in fragment_home, since the binding exposes one field
        // per id.
        binding.btnDownlineList.setOnClickListener(new MenuClickListener(DownlineListActivity.class));
        return binding.getRoot();
    }
}
