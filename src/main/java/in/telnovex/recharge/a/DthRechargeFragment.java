/*
 * Runs the DTH recharge screen. It inflates fragment_dth and builds a RechargePresenterImpl, a
 * LastTransactionPresenterImpl and an AvailableBalancePresenterImpl, each with this fragment as
 * its view. The presenters read the number, amount, operator code and recharge type "2" through
 * the getters, and send balances, transactions, errors and results back through the show methods.
 * A recharge starts at the Recharge button in presenter.onRechargeClick, passes through the PIN
 * confirmation dialog into confirmRecharge, and ends in showRechargeResponse or showMessage. The
 * binding and helper fields are set only in onCreateView, so the callbacks that use them depend on
 * it having run.
 */
package in.telnovex.recharge.a;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.adapter.RechargeOperatorAdapter;
import in.telnovex.adapter.TransactionHistoryAdapter;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.availableBalance.AvailableBalancePresenter;
import in.telnovex.availableBalance.AvailableBalancePresenterImpl;
import in.telnovex.availableBalance.AvailableBalanceView;
import in.telnovex.databinding.RechargeBinding;
import in.telnovex.model.BalanceInfo;
import in.telnovex.model.BillTransaction;
import in.telnovex.l.ProgressHelper;
import in.telnovex.recharge.OperatorItem;
import in.telnovex.recharge.OperatorList;
import in.telnovex.recharge.RechargePresenterImpl;
import in.telnovex.recharge.RechargeView;
import in.telnovex.report.lasttransaction.LastTransactionPresenterImpl;
import in.telnovex.report.lasttransaction.LastTransactionView;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

import java.util.ArrayList;

public class DthRechargeFragment extends Fragment implements
        AvailableBalanceView, RechargeView, LastTransactionView {

    View root;

    RechargePresenterImpl presenter;
    MessageDialog messageDialog;
    ProgressHelper progressHelper;
    LastTransactionPresenterImpl lastTransactionPresenter;
    RechargeBinding binding;
    RecyclerView recyclerView;
    Double currentBalance;
    TransactionHistoryAdapter transactionAdapter;
    AvailableBalancePresenter availableBalancePresenter;
    /**
     * The OperatorItem list behind the operator spinner. onCreateView replaces it with the DTH
     * list, and that list is the only one the spinner ever shows.
     */
    ArrayList<OperatorItem> operators = new ArrayList<>();
    ArrayList<Object> operatorObjects = new ArrayList<>(10);
    OperatorList operatorList = new OperatorList();

    @Override
    public String getNumber() {
        // Trimmed, so spaces around the number never reach the presenter or the confirmation text.
        return binding.editNumber.getText().toString().trim();
    }

    @Override
    public void showMessage(String message) {
        // Hiding progress here clears the indicator that the confirm dialog's OK button showed,
        // before the alert appears.
        Log.i("Error", message  );
        hideProgress();
        messageDialog.showAlert(message);
    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> balanceInfo) {
        // Each entry overwrites currentBalance and the session value, so with several entries the
        // last one wins. An empty list changes nothing.
        for (BalanceInfo balance : balanceInfo) {
            // Any exception is swallowed and the loop moves on to the next entry. One example is a
            // ClassCastException when the host activity is not a HomeActivity.
            try {
                currentBalance = balance.getCurrentBalance();
                // The balance is also stored in the shared session so that
                // HomeActivity.refreshBalances can read it.
                UserSession.currentBalance = balance.getCurrentBalance();
                ((HomeActivity) getActivity()).refreshBalances();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public String getAmount() {
        return binding.editAmount.getText().toString().trim();
    }

    @Override
    public void showRechargeResponse(String message) {
        messageDialog.showMessage(message);
        clearFields();
        refreshTransactions();
        // The history is fetched twice: immediately above, and again 30000 ms (30 s) later on a
        // Handler bound to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshTransactions();
            }
        }, 30000);
    }

    @Override
    public void showTransactions(ArrayList<BillTransaction> transactionList) {
        // A new adapter is built on each call, so the whole list is replaced rather than updated
        // in place.
        transactionAdapter = new TransactionHistoryAdapter(getContext(), transactionList);
        binding.listView.setAdapter(transactionAdapter);
    }

    @Override
    public void showNumberError() {
        // Messages.enterFieldFormat gets "DTH number" as its argument, and focus then moves to the
        // field to fix.
        messageDialog.showAlert(String.format(Messages.enterFieldFormat, "DTH number"));
        binding.editNumber.requestFocus();
    }

    public void setRechargeType(String type) {
    }

    @Override
    public void showOperators(ArrayList<Object> operators) {
        // Stores the presenter's list in a static field shared by any fragment that calls
        // showOperators. The spinner keeps the adapter set in onCreateView.
        OperatorList.operatorItems = operators;
        setRechargeType("Dth");
    }

    @Override
    public void showAmountError() {
        messageDialog.showAlert(String.format(Messages.enterFieldFormat, "amount"));
        binding.editAmount.requestFocus();
    }

    @Override
    public Integer getOperatorPosition() {
        return binding.spOperator.getSelectedItemPosition();
    }

    @Override
    public void showOperatorError() {
        messageDialog.showAlert(String.format("Please select operator"));
    }

    @Override
    public String getRechargeType() {
        // "2" marks DTH for the presenter. The prepaid and postpaid screens both send "1".
        return "2";
    }

    @Override
    public void showConfirmDialog() {
        // custom dialog
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through its OK or Cancel button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        final EditText pin = (EditText) dialog.findViewById(R.id.edit_pin);
        pin.setVisibility(View.VISIBLE);
        TextView message = (TextView) dialog.findViewById(R.id.text_dialog);
        // Example: number "1234567890" and amount "300" appear as two lines, "Number: 1234567890"
        // and "Amount: 300".
        String text = String.format("Number: %s\nAmount: %s",
                getNumber(), getAmount());
        message.setText(text);
        Button ok = (Button) dialog.findViewById(R.id.btn_dialog);
        Button cancel = (Button) dialog.findViewById(R.id.btnNo);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PIN is passed untrimmed. The progress shown next stays up until showMessage
                // hides it.
                presenter.confirmRecharge(pin.getText().toString());
                dialog.dismiss();
                showProgress();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public String getOperatorCode() {
        // The cast holds because the spinner adapter is built from the OperatorItem list.
        return ((OperatorItem) binding.spOperator
                .getSelectedItem()).getOperatorCode();
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    public void refreshTransactions() {
        lastTransactionPresenter.fetchTransactions();
    }

    public void clearFields() {
        binding.editNumber.setText("");
        binding.editAmount.setText("");
        binding.spOperator.setSelection(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding must exist first, because every getter and error handler reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dth, container, false);
        root = binding.getRoot();

        // Each presenter takes this fragment as its view, so its results come back through the
        // show methods above.
        presenter = new RechargePresenterImpl(this);
        lastTransactionPresenter = new LastTransactionPresenterImpl(this);
        lastTransactionPresenter.fetchTransactions();
        messageDialog = new MessageDialog(getContext());
        availableBalancePresenter = new AvailableBalancePresenterImpl(this);
        availableBalancePresenter.loadAvailableBalance();
        // This is the same view as binding.listView, which showTransactions fills. It needs a
        // layout manager before it can lay out rows.
        recyclerView = (RecyclerView) root.findViewById(R.id.listView);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This screen never calls presenter.loadOperators, so the spinner holds only this DTH
        // list.
        operators = new OperatorList().getDthOperators();
        progressHelper = new ProgressHelper(getContext());

        RechargeOperatorAdapter arrayAdapter = new RechargeOperatorAdapter(getActivity(),
                R.layout.spinner_layout, R.id.txt, operators);
        binding.spOperator.setAdapter(arrayAdapter);
        binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No length check is made here. Validation and the confirm dialog are left to the
                // presenter.
                presenter.onRechargeClick();
            }
        });
        binding.btnLastFive.setOnClickListener(new View.OnClickListener() {
            // On this screen btnLastFive only clears the form; it fetches nothing.
            @Override
            public void onClick(View v) {
                clearFields();
            }
        });
        return root;
    }
}
