/*
 * Runs the postpaid bill payment screen. It reuses the fragment_prepaid layout and
 * PrepaidRechargeBinding and relabels the recharge button with R.string.payment. It wires a
 * RechargePresenterImpl, a LastTransactionPresenterImpl and an AvailableBalancePresenterImpl to
 * itself as their view. The presenters read the number, amount, operator and type "1" from the
 * getters and report back through the show methods. A payment goes from the button, past a
 * 10-character number check, into presenter.onRechargeClick, then through the PIN dialog into
 * confirmRecharge. Numbers can also come from the contact picker, and both swipe-to-refresh and a
 * timer after each payment reload the transaction list.
 */
package in.telnovex.recharge.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.adapter.RechargeOperatorAdapter;
import in.telnovex.adapter.TransactionHistoryAdapter;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.availableBalance.AvailableBalancePresenter;
import in.telnovex.availableBalance.AvailableBalancePresenterImpl;
import in.telnovex.availableBalance.AvailableBalanceView;
import in.telnovex.databinding.PrepaidRechargeBinding;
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

public class PostpaidRechargeFragment extends Fragment implements
        AvailableBalanceView, RechargeView, LastTransactionView {

    View root;
    RechargePresenterImpl presenter;
    MessageDialog messageDialog;
    ProgressHelper progressHelper;
    PrepaidRechargeBinding binding;
    LastTransactionPresenterImpl lastTransactionPresenter;
    RecyclerView recyclerView;
    Double currentBalance;
    TransactionHistoryAdapter transactionAdapter;
    /**
     * The pull-to-refresh container around the history list. It is found in onCreateView and
     * driven by its own listener.
     */
    SwipeRefreshLayout swipeRefresh;
    AvailableBalancePresenter availableBalancePresenter;
    /**
     * Filled in onCreateView with the postpaid operators that back the spinner.
     */
    ArrayList<OperatorItem> operators = new ArrayList<>();
    ArrayList<Object> operatorObjects = new ArrayList<>(10);
    OperatorList operatorList = new OperatorList();
    @Override
    public String getNumber() {
        // Trimmed for the presenter. The button's length check looks at the raw text instead.
        return binding.editNumber.getText().toString().trim();
    }

    @Override
    public void showMessage(String message) {
        // Hides the progress started by the confirm dialog's OK before the alert is shown.
        hideProgress();
        messageDialog.showAlert(message);
    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> balanceInfo) {
        // The last entry's balance wins; an empty list leaves every value unchanged.
        for (BalanceInfo balance : balanceInfo) {
            // A failure here, such as the host not being a HomeActivity, is caught and ignored for
            // that entry.
            try {
                currentBalance = balance.getCurrentBalance();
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
        // Repeats the history fetch 30000 ms later on the calling thread's Handler, after the
        // immediate fetch above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshTransactions();
            }
        }, 30000);
    }

    @Override
    public void showTransactions(ArrayList<BillTransaction> transactionList) {
        transactionAdapter = new TransactionHistoryAdapter(getContext(), transactionList);
        // listViewInPrepaid is the RecyclerView that onCreateView gives a layout manager and
        // animator. Each call swaps in a new adapter.
        binding.listViewInPrepaid.setAdapter(transactionAdapter);
    }

    @Override
    public void showNumberError() {
        // The field label passed to Messages.enterFieldFormat is "number".
        messageDialog.showAlert(String.format(Messages.enterFieldFormat, "number"));
        binding.editNumber.requestFocus();
    }

    /**
     * Has no body; showOperators calls it with "Postpaid".
     */
    public void setRechargeType(String type) {

    }

    @Override
    public void showOperators(ArrayList<Object> operators) {
        // The presenter's list goes into a static field on OperatorList shared with the other
        // screens. The spinner adapter is not rebuilt from it.
        OperatorList.operatorItems = operators;
        setRechargeType("Postpaid");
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
        // Sends the same type code "1" as the prepaid screen.
        return "1";
    }

    @Override
    public void showConfirmDialog() {
        // custom dialog
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed by back or outside taps, only by its two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        final EditText pin = (EditText) dialog.findViewById(R.id.edit_pin);
        // warning_dialog hides its PIN field by default, so it is turned on here.
        pin.setVisibility(View.VISIBLE);
        TextView message = (TextView) dialog.findViewById(R.id.text_dialog);
        // Example: "9876543210" and "499" give "Number: 9876543210" on one line and "Amount: 499"
        // on the next.
        String text = String.format("Number: %s\nAmount: %s",
                getNumber(), getAmount());
        message.setText(text);
        Button ok = (Button) dialog.findViewById(R.id.btn_dialog);
        Button cancel = (Button) dialog.findViewById(R.id.btnNo);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the PIN as typed, closes the dialog and shows progress, which showMessage
                // later hides.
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
        // The selected item is an OperatorItem because the adapter was built from the operators
        // list.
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
        // Selects the spinner's first entry again.
        binding.spOperator.setSelection(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the prepaid layout, so the view IDs such as listViewInPrepaid and phnBook are
        // shared with that screen.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prepaid, container, false);
        root = binding.getRoot();

        presenter = new RechargePresenterImpl(this);
        lastTransactionPresenter = new LastTransactionPresenterImpl(this);
        // The history and balance requests start as soon as the presenters exist.
        lastTransactionPresenter.fetchTransactions();
        messageDialog = new MessageDialog(getContext());
        availableBalancePresenter = new AvailableBalancePresenterImpl(this);
        availableBalancePresenter.loadAvailableBalance();
        recyclerView = (RecyclerView) root.findViewById(R.id.listViewInPrepaid);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The spinner is filled from this list, not from what the presenter later returns.
        operators = new OperatorList().getPostpaidOperators();
        RechargeOperatorAdapter arrayAdapter = new RechargeOperatorAdapter(getActivity(),
                R.layout.spinner_layout, R.id.txt, operators);
        binding.spOperator.setAdapter(arrayAdapter);
        // Created before loadOperators, so a presenter reply through showMessage can hide
        // progress.
        progressHelper = new ProgressHelper(getContext());
        // Whatever reaches showOperators is stored in OperatorList.operatorItems and leaves the
        // spinner unchanged.
        presenter.loadOperators();
        binding.btnRecharge.setText(R.string.payment);
        binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the raw, untrimmed text. For example, " 9876543210" with a leading space
                // has length 11 and gives the number error, even though getNumber would trim it to
                // 10.
                if(binding.editNumber.getText().toString().length() == 10){
                    presenter.onRechargeClick();
                }else{
                    showNumberError();
                }
            }
        });
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFields();
            }
        });
        binding.editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the field holds exactly 10 characters, focus jumps to the amount field.
                // This includes text set by onActivityResult.
                if(binding.editNumber.getText().toString().length() == 10){
                    binding.editAmount.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner shows for 3000 ms. The history fetch starts only after it has been
                // hidden again.
                swipeRefresh.setRefreshing(true);
                Log.d("Swipe", "Refreshing Number");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                        lastTransactionPresenter.fetchTransactions();
                    }
                }, 3000);
            }
        });
        binding.phnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Opens the system phone-number picker with request code 1; onActivityResult
                    // fills the field with the picked number.
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(contactPickerIntent, 1);
                }catch(Exception ex) {
                    // Shows the exception message in a toast, for example when no app can handle
                    // the pick intent.
                    Toast.makeText(getActivity(), "Number is not format"+ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return root;
    }

    /**
     * Fills the number field with the picked contact's number, as the prepaid screen does.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // The request code is not checked, so any RESULT_OK result is handled as a contact pick.
        super.onActivityResult(reqCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Queries every column of the URI returned by the picker.
            Cursor c = getActivity().managedQuery(data.getData(), null, null, null, null);
            // An empty cursor leaves the number field unchanged.
            if (c.moveToFirst()) {
                // getColumnIndexOrThrow throws if the row has no NUMBER column. Example: "+91
                // 98765-43210" is stripped to "919876543210", which has 12 characters and is then
                // cut to "9876543210".
                String phoneNumber = PrepaidRechargeFragment.stripPhoneNumber(c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                // keep only the last 10 digits
                if(phoneNumber.length()>10){
                    phoneNumber = phoneNumber.substring(phoneNumber.length() - 10);
                }
                // Setting the text fires the TextWatcher, so a 10-digit result moves focus to the
                // amount. Shorter numbers are set as they are and fail the button's check.
                binding.editNumber.setText(phoneNumber);
            }
        }
    }
}
