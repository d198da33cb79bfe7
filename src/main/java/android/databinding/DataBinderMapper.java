/*
 * Turns a layout into its binding object in two steps. First, getLayoutId reads the tag string on
 * an inflated layout's root and returns the matching R.layout id. Then getDataBinder builds the
 * binding class for that id around the root view. Both switches cover the same 24 layouts and must
 * be kept in step, since a layout known to one but not the other yields 0 or null. The binding
 * classes are not named after their layouts (activity_reverse maps to MemberTransferBinding,
 * fragment_dth to RechargeBinding), so each pair has to be read from the switch, not derived from
 * the name.
 */
package android.databinding;

import android.view.View;

import in.telnovex.R;
import in.telnovex.databinding.AddBeneficiaryBinding2;
import in.telnovex.databinding.BeneficiarySearchBinding;
import in.telnovex.databinding.BillPaymentBinding;
import in.telnovex.databinding.ChangePasswordBinding;
import in.telnovex.databinding.ChangePinBinding;
import in.telnovex.databinding.DashboardBinding;
import in.telnovex.databinding.FundTransferBinding;
import in.telnovex.databinding.ListBinding;
import in.telnovex.databinding.LoginBinding;
import in.telnovex.databinding.RetailerRegistrationBinding;
import in.telnovex.databinding.TransactionHistoryBinding;
import in.telnovex.databinding.MoneyRequestBinding;
import in.telnovex.databinding.ActivityWalletTransferBinding;
import in.telnovex.databinding.MemberTransferBinding;
import in.telnovex.databinding.TransferBinding;
import in.telnovex.databinding.RegistrationBinding;
import in.telnovex.databinding.MainMenuBinding;
import in.telnovex.databinding.PrepaidRechargeBinding;
import in.telnovex.databinding.RechargeBinding;
import in.telnovex.databinding.SideMenuBinding;
import in.telnovex.databinding.TransactionHistoryBinding2;
import in.telnovex.databinding.TransactionListBinding;
import in.telnovex.databinding.TransactionReceiptBinding;
import in.telnovex.databinding.VerifyBeneficiaryBinding;

/**
 * Maps each binding layout to its binding class, the part that the data binding generator writes
 * in a Gradle build. A layout's root carries the tag "layout/NAME_0".
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Each case wraps the root view in a new binding for that layout, and the binding's
     * constructor finds its child views itself. An id with no case falls through to null, and that
     * includes 0 from an unmatched tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_login:
                return new LoginBinding(component, view);
            case R.layout.activity_activation:
                return new RetailerRegistrationBinding(component, view);
            case R.layout.activity_balance_report:
                return new TransactionHistoryBinding(component, view);
            case R.layout.activity_stock_request:
                return new MoneyRequestBinding(component, view);
            case R.layout.activity_wallet_to_wallet_transfer:
                return new ActivityWalletTransferBinding(component, view);
            case R.layout.activity_reverse:
                return new MemberTransferBinding(component, view);
            case R.layout.activity_balance_transfer:
                return new TransferBinding(component, view);
            case R.layout.activity_search_number2:
                return new AddBeneficiaryBinding2(component, view);
            case R.layout.activity_transfer:
                return new FundTransferBinding(component, view);
            case R.layout.activity_money_tx_report:
                return new TransactionHistoryBinding2(component, view);
            case R.layout.activity_report_receipt:
                return new TransactionReceiptBinding(component, view);
            case R.layout.activity_add_beneficiary:
                return new VerifyBeneficiaryBinding(component, view);
            case R.layout.fragment_electricity:
                return new BillPaymentBinding(component, view);
            case R.layout.change_password:
                return new ChangePasswordBinding(component, view);
            case R.layout.change_pin:
                return new ChangePinBinding(component, view);
            case R.layout.activity_registration:
                return new RegistrationBinding(component, view);
            case R.layout.fragment_home:
                return new DashboardBinding(component, view);
            case R.layout.fragment_more:
                return new MainMenuBinding(component, view);
            case R.layout.fragment_more_tab:
                return new ListBinding(component, view);
            case R.layout.side_menu:
                return new SideMenuBinding(component, view);
            case R.layout.fragment_prepaid:
                return new PrepaidRechargeBinding(component, view);
            case R.layout.fragment_dth:
                return new RechargeBinding(component, view);
            case R.layout.activity_search_number:
                return new BeneficiarySearchBinding(component, view);
            case R.layout.activity_day_report:
                return new TransactionListBinding(component, view);
        }
        return null;
    }

    /**
     * No binding here is built from an array of root views, so the result is null whatever the id.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * The whole tag must match exactly: "layout/", then the layout file name, then "_0". For
     * example, "layout/fragment_home_0" gives R.layout.fragment_home, while "layout/fragment_home"
     * or any unknown tag gives 0.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null is turned into 0 before
        // the switch is reached.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_activation_0":
                return R.layout.activity_activation;
            case "layout/activity_balance_report_0":
                return R.layout.activity_balance_report;
            case "layout/activity_stock_request_0":
                return R.layout.activity_stock_request;
            case "layout/activity_wallet_to_wallet_transfer_0":
                return R.layout.activity_wallet_to_wallet_transfer;
            case "layout/activity_reverse_0":
                return R.layout.activity_reverse;
            case "layout/activity_balance_transfer_0":
                return R.layout.activity_balance_transfer;
            case "layout/activity_search_number2_0":
                return R.layout.activity_search_number2;
            case "layout/activity_transfer_0":
                return R.layout.activity_transfer;
            case "layout/activity_money_tx_report_0":
                return R.layout.activity_money_tx_report;
            case "layout/activity_report_receipt_0":
                return R.layout.activity_report_receipt;
            case "layout/activity_add_beneficiary_0":
                return R.layout.activity_add_beneficiary;
            case "layout/fragment_electricity_0":
                return R.layout.fragment_electricity;
            case "layout/change_password_0":
                return R.layout.change_password;
            case "layout/change_pin_0":
                return R.layout.change_pin;
            case "layout/activity_registration_0":
                return R.layout.activity_registration;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_more_0":
                return R.layout.fragment_more;
            case "layout/fragment_more_tab_0":
                return R.layout.fragment_more_tab;
            case "layout/side_menu_0":
                return R.layout.side_menu;
            case "layout/fragment_prepaid_0":
                return R.layout.fragment_prepaid;
            case "layout/fragment_dth_0":
                return R.layout.fragment_dth;
            case "layout/activity_search_number_0":
                return R.layout.activity_search_number;
            case "layout/activity_day_report_0":
                return R.layout.activity_day_report;
        }
        return 0;
    }

    /**
     * Only id 0 has a name here, "_all"; any other id gives null.
     */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
