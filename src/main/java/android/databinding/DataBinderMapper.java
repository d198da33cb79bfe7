package android.databinding;

import android.view.View;

import in.telnovex.R;
import in.telnovex.databinding.LoginBinding;
import in.telnovex.databinding.RetailerRegistrationBinding;
import in.telnovex.databinding.TransactionHistoryBinding;
import in.telnovex.databinding.MoneyRequestBinding;
import in.telnovex.databinding.ActivityWalletTransferBinding;
import in.telnovex.databinding.MemberTransferBinding;
import in.telnovex.databinding.TransferBinding;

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
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
