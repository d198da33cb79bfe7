/*
 * Builds the retailer menu view and gives each of its buttons a MenuClickListener made from an
 * activity class. The three recharge buttons all use RechargeActivity and differ only by the label
 * string passed with it. The binding is the only state kept, and it is filled when the framework
 * calls onCreateView.
 */
package in.telnovex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.telnovex.Addcomplaint.AddComplaintActivity;
import in.telnovex.HelpActivity;
import in.telnovex.R;
import in.telnovex.balanceTransfer.WalletToWalletTransferActivity;
import in.telnovex.changeMobileNumber.ChangeMobileNumberActivity;
import in.telnovex.changePassword.ChangePasswordActivity;
import in.telnovex.databinding.MainMenuBinding;
import in.telnovex.login.LoginActivity;
import in.telnovex.purchaseReport.PurchaseReportActivity;
import in.telnovex.recharge.RechargeActivity;
import in.telnovex.report.dayreport.DayReportActivity;
import in.telnovex.report.lasttransaction.LastTransactionActivity;
import in.telnovex.report.searchMobile.SearchNumberActivity;
import in.telnovex.moneyTransfer.report.MoneyTxReportActivity;
import in.telnovex.report.commissionStructure.CommissionStructureActivity;
import in.telnovex.stockRequest.StockRequestActivity;
import in.telnovex.userContent.UserProfile;

/**
 * The retailer's More tab: the main menu of services, reports and account buttons.
 */
public class MoreFragment extends Fragment {

    /**
     * Generated binding for the inflated menu layout. It is set in onCreateView, so it is null
     * until the view exists.
     */
    MainMenuBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself. Attaching it here would give the view a parent before that add.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);
        // Prepaid, Postpaid and DTH all lead to RechargeActivity. The second argument is the only
        // thing that tells these listeners apart.
        binding.btnMobile.setOnClickListener(new MenuClickListener(RechargeActivity.class, "Prepaid"));
        binding.btnPostpaid.setOnClickListener(new MenuClickListener(RechargeActivity.class, "Postpaid"));
        binding.btnDTH.setOnClickListener(new MenuClickListener(RechargeActivity.class, "DTH"));
        binding.btnLastransaction.setOnClickListener(new MenuClickListener(LastTransactionActivity.class));
        binding.btnDayReport.setOnClickListener(new MenuClickListener(DayReportActivity.class));
        binding.btnSearchNumber.setOnClickListener(new MenuClickListener(SearchNumberActivity.class));
        binding.btnUserProfile.setOnClickListener(new MenuClickListener(UserProfile.class));
        binding.btnHelp.setOnClickListener(new MenuClickListener(HelpActivity.class));
        // Logout is wired like any other entry, with LoginActivity as its class.
        binding.btnLogout.setOnClickListener(new MenuClickListener(LoginActivity.class));
        binding.btnComplaint.setOnClickListener(new MenuClickListener(AddComplaintActivity.class));
        binding.btnCommiStructure.setOnClickListener(new MenuClickListener(CommissionStructureActivity.class));
        binding.btnChangeMobileNo.setOnClickListener(new MenuClickListener(ChangeMobileNumberActivity.class));
        binding.btnChangePassword.setOnClickListener(new MenuClickListener(ChangePasswordActivity.class));
        binding.btnStockRequest.setOnClickListener(new MenuClickListener(StockRequestActivity.class));
        binding.btnBalanceReport.setOnClickListener(new MenuClickListener(PurchaseReportActivity.class));
        binding.btnMoneyTransferReport.setOnClickListener(new MenuClickListener(MoneyTxReportActivity.class));
        // This button is found by id on the root rather than through a binding field. If the id is
        // absent from the inflated hierarchy, findViewById returns null and setOnClickListener
        // throws.
        binding.getRoot().findViewById(R.id.btnWalletTransfer).setOnClickListener(new MenuClickListener(WalletToWalletTransferActivity.class));
        return binding.getRoot();
    }
}
