/*
 * Connects the prepaid screen's views to three presenters, each built with this fragment as its
 * view. RechargePresenterImpl reads the number, amount, operator code and type "1" from the
 * getters. LastTransactionPresenterImpl fills the history list, and AvailableBalancePresenterImpl
 * reports balances. A recharge passes a 10-character check on the button, then
 * presenter.onRechargeClick, then the PIN dialog into confirmRecharge, and ends in
 * showRechargeResponse or showMessage. Contact numbers are cleaned by the static stripPhoneNumber,
 * which PostpaidRechargeFragment also calls, and then cut to their last 10 digits.
 */
package in.telnovex.recharge.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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

/**
 * Fragment for prepaid mobile recharges. It can fill the number from a picked contact.
 */
public class PrepaidRechargeFragment extends Fragment implements
        AvailableBalanceView, RechargeView, LastTransactionView{

    View root;
    RechargePresenterImpl presenter;
    LastTransactionPresenterImpl lastTransactionPresenter;
    MessageDialog messageDialog;
    /**
     * Set by inflating fragment_prepaid in onCreateView. Every getter and error handler reads
     * through it.
     */
    PrepaidRechargeBinding binding;
    ProgressHelper progressHelper;
    /**
     * showTransactions sets its adapter on this field directly, so it must be assigned before any
     * history arrives.
     */
    RecyclerView recyclerView;
    Double currentBalance;
    TransactionHistoryAdapter transactionAdapter;
    AvailableBalancePresenter availableBalancePresenter;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Replaced in onCreateView by the prepaid operator list that backs the spinner.
     */
    ArrayList<OperatorItem> operators = new ArrayList<>();
    OperatorList operatorList = new OperatorList();
    ArrayList<BillTransaction> transactions = new ArrayList<>(10);

    @Override
    public String getNumber() {
        // Trimmed copy of the number field, used by the presenter and by the confirmation text.
        return binding.editNumber.getText().toString().trim();
    }

    @Override
    public void showMessage(String message) {
        // The progress shown after a confirmed PIN is hidden before the alert appears.
        hideProgress();
        messageDialog.showAlert(message);
    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> balanceInfo) {
        // Walks every entry; the last one's balance ends up in both currentBalance and
        // UserSession.
        for (BalanceInfo balance : balanceInfo) {
            // An exception from any step, such as the cast to HomeActivity, is discarded and the
            // loop continues.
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
        // After the immediate refresh above, the list is fetched once more 30000 ms (30 s) later
        // via a Handler on the calling thread.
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
        // Each call installs a new adapter over the full list from the presenter.
        recyclerView.setAdapter(transactionAdapter);
    }

    @Override
    public void showNumberError() {
        // Uses "mobile number" as the field label and returns focus to that field.
        messageDialog.showAlert(String.format(Messages.enterFieldFormat, "mobile number"));
        binding.editNumber.requestFocus();
    }

    /**
     * Has no body; showOperators passes "Mobile" to it.
     */
    public void setRechargeType(String type) {

    }

    @Override
    public void showOperators(ArrayList<Object> operators) {
        // Saves the list into the static OperatorList.operatorItems, shared with the other
        // recharge screens. The spinner keeps its own adapter.
        OperatorList.operatorItems = operators;
        setRechargeType("Mobile");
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
        // Type code for prepaid; the postpaid screen sends the same "1".
        return "1";
    }

    @Override
    public void showConfirmDialog() {
        // custom dialog
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the OK and Cancel buttons can close the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        final EditText pin = (EditText) dialog.findViewById(R.id.edit_pin);
        // The shared warning_dialog layout keeps its PIN field hidden unless a screen shows it.
        pin.setVisibility(View.VISIBLE);
        TextView message = (TextView) dialog.findViewById(R.id.text_dialog);
        // Example: number "9123456780" and amount "199" give "Number: 9123456780" and "Amount:
        // 199" on separate lines.
        String text = String.format("Number: %s\nAmount: %s",
                getNumber(), getAmount());
        message.setText(text);
        Button ok = (Button) dialog.findViewById(R.id.btn_dialog);
        Button cancel = (Button) dialog.findViewById(R.id.btnNo);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PIN goes to the presenter untrimmed. Progress is shown until showMessage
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
        // The cast relies on the adapter having been built from OperatorItem objects.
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
        // Position 0 is the spinner's first entry.
        binding.spOperator.setSelection(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding comes first because the presenters' callbacks and the getters read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prepaid, container, false);
        root = binding.getRoot();

        presenter = new RechargePresenterImpl(this);
        lastTransactionPresenter = new LastTransactionPresenterImpl(this);
        messageDialog = new MessageDialog(getContext());
        availableBalancePresenter = new AvailableBalancePresenterImpl(this);
        availableBalancePresenter.loadAvailableBalance();
        // The RecyclerView is looked up before the history fetch starts, since showTransactions
        // writes to this field.
        recyclerView = (RecyclerView) root.findViewById(R.id.listViewInPrepaid);
        lastTransactionPresenter.fetchTransactions();
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        progressHelper = new ProgressHelper(getContext());
        // The static prepaid list fills the spinner. This screen does not call
        // presenter.loadOperators.
        operators = OperatorList.getPrepaidOperators();
        RechargeOperatorAdapter arrayAdapter = new RechargeOperatorAdapter(getActivity(),
                R.layout.spinner_layout, R.id.txt, operators);
        binding.spOperator.setAdapter(arrayAdapter);
        binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the raw text length, so surrounding spaces count. For example, "987654321
                // " is 10 characters and passes, yet getNumber trims it to 9.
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
        swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the spinner after 3000 ms and only then fetches the history again.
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
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(contactPickerIntent, 1);
                }catch(Exception ex) {
                    // Reports any failure to start the picker in a toast with the exception
                    // message.
                    Toast.makeText(getActivity(), "Number is not format"+ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return root;
    }

    /**
     * Removes every "(", ")", "-", space and "+" in that order and keeps all other characters.
     * Example: "+1 (987) 654-3210" becomes "19876543210". A null input makes each replace throw;
     * each exception is caught, and null is returned. PostpaidRechargeFragment uses this too,
     * which is why it is static and package-visible.
     */
    static String stripPhoneNumber(String phoneNumber) {
        try{
            phoneNumber = phoneNumber.replace("(", "");
        }catch(Exception ex) {

        }

        try{
            phoneNumber = phoneNumber.replace(")",  "");
        }catch(Exception ex) {

        }

        try{
            phoneNumber = phoneNumber.replace("-", "");
        }catch(Exception ex) {

        }

        try{
            phoneNumber = phoneNumber.replace(" ", "");
        }catch(Exception ex) {

        }

        try{
            phoneNumber = phoneNumber.replace("+", "");
        }catch(Exception ex) {

        }

        return phoneNumber;
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Handles any result with RESULT_OK, whatever the request code.
        super.onActivityResult(reqCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // The URI of the picked phone row, queried with every column.
            Uri contactData = data.getData();
            Cursor c =  getActivity().managedQuery(contactData, null, null, null, null);
            // If the cursor has no rows, the number field is left as it was.
            if (c.moveToFirst()) {
                // getColumnIndexOrThrow throws if NUMBER is absent. Example: "+91 (98765) 43210"
                // strips to "919876543210", whose last 10 digits are "9876543210".
                String phoneNumber = stripPhoneNumber(c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                // keep only the last 10 digits
                if(phoneNumber.length()>10){
                    phoneNumber = phoneNumber.substring(phoneNumber.length() - 10);
                }
                // This screen has no TextWatcher, so focus stays on the number field after it is
                // filled.
                binding.editNumber.setText(phoneNumber);
            }
        }
    }
}
