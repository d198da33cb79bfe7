package android.databinding;

import android.view.View;

import in.telnovex.R;
import in.telnovex.databinding.LoginBinding;
import in.telnovex.databinding.AddBeneficiaryBinding2;
import in.telnovex.databinding.FundTransferBinding;
import in.telnovex.databinding.TransactionHistoryBinding2;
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

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_login:
                return new LoginBinding(component, view);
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
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_login_0":
                return R.layout.activity_login;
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
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
