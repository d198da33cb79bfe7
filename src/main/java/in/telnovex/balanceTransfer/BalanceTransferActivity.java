/*
 * Provides the balance transfer form as a Fragment. On creation it requests available balances
 * and, when online, the downline, then fills a member autocomplete and a balance type spinner.
 * Picking a member sets receiverId to that member, and senderId follows the role rules of the
 * logged-in user. The transfer button, when online, calls submitTransfer on a presenter built with
 * this fragment as its view. showConfirmDialog passes the entered PIN to confirmTransfer,
 * showStatus and showError clear the form, and balance and status results refresh the host
 * HomeActivity's balance display.
 */
package in.telnovex.balanceTransfer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import in.telnovex.ConnectivityChecker;
import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.adapter.DetailAutoCompleteAdapter;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.availableBalance.AvailableBalancePresenter;
import in.telnovex.availableBalance.AvailableBalancePresenterImpl;
import in.telnovex.availableBalance.AvailableBalanceView;
import in.telnovex.databinding.TransferBinding;
import in.telnovex.model.BalanceInfo;
import in.telnovex.model.UserAccount;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.Roles;
import in.telnovex.userContent.UserSession;

import java.util.ArrayList;

/**
 * Balance transfer screen hosted as a Fragment; its parent activity must be a HomeActivity
 * for the casts below.
 */
public class BalanceTransferActivity extends Fragment implements BalanceTransferView, AvailableBalanceView {

    /**
     * Built with this fragment as its view.
     */
    TransferPresenter presenter;
    ArrayAdapter<String> balanceTypeAdapter;
    ProgressHelper progressHelper;
    AvailableBalancePresenter availableBalancePresenter;
    /**
     * Empty until a member is picked; clearFields resets it.
     */
    String receiverId = "";
    /**
     * Set only in the member click handler and not reset by clearFields, so it carries over
     * between transfers.
     */
    String senderId = "";
    String rechargeValue, dmtValue;
    /**
     * Null until the spinner reports a selection; clearFields moves the spinner back to its first
     * entry.
     */
    String balanceType;
    View rootView;
    TransferBinding binding;
    ConnectivityChecker connectivityChecker = new ConnectivityChecker();
    MessageDialog messageDialog;

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_balance_transfer, container, false);
        rootView = binding.getRoot();

        progressHelper = new ProgressHelper(getContext());
        messageDialog = new MessageDialog(getContext());

        presenter = new BalanceTransferPresenterImpl(this);
        availableBalancePresenter = new AvailableBalancePresenterImpl(this);
        availableBalancePresenter.loadAvailableBalance();

        // When offline, no downline request is made here.
        if (connectivityChecker.isOnline(getActivity()))
            presenter.loadDownline();

        balanceTypeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceTransferType));
        balanceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.typeSpinner.setAdapter(balanceTypeAdapter);

        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                balanceType = getResources().getStringArray(R.array.spBalanceTransferType)[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.memberIdEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                UserAccount userAccount = (UserAccount) parent.getItemAtPosition(position);
                // Admin: a distributor target uses the admin's own id, a retailer target uses the
                // retailer's parent id, any other type leaves senderId unchanged.
                if (UserSession.userType.equals(Roles.adminRole)){
                    if (!userAccount.getUserType().equalsIgnoreCase(Roles.distributorRole)) {
                        if (userAccount.getUserType().equalsIgnoreCase(Roles.retailerRole))
                            senderId = String.valueOf(userAccount.getParentId());
                    } else
                        senderId = String.valueOf(UserSession.userId);

                }else if (UserSession.userType.equals(Roles.superDistributorRole))
                    senderId = String.valueOf(UserSession.userId);

                // This check runs separately and ignores case, unlike the admin and super
                // distributor checks; a distributor always sends from its own id. Example: an
                // admin who picks a retailer whose parent id is 42 gets senderId "42".
                if(UserSession.userType.equalsIgnoreCase(Roles.distributorRole)){
                    senderId = String.valueOf(UserSession.userId);
                }

                // receiverId holds the selected account's user id.
                receiverId = userAccount.getUserId().toString();

            }
        });

        binding.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, only an alert is shown and the presenter is not called.
                if (connectivityChecker.isOnline(getContext()))
                    presenter.submitTransfer();
                else
                    messageDialog.showAlert(Messages.noInternetMessage);
            }
        });

        return rootView;
    }

    /**
     * Unlike the reverse screen, an error also stops progress and clears the form, so the member
     * must be picked again.
     */
    @Override
    public void showError(String error) {
        hideProgress();
        clearFields();
        messageDialog.showAlert(error);
    }

    /**
     * Each entry overwrites the cached values and the session balances, so the last entry wins.
     * The fields are set before the host refresh, and an exception from an entry is caught.
     */
    @Override
    public void showBalances(ArrayList<BalanceInfo> balances) {
        for (BalanceInfo balanceInfo : balances) {
            try {
                dmtValue = String.valueOf(balanceInfo.getDmrBalance());
                rechargeValue = String.valueOf(balanceInfo.getCurrentBalance());
                UserSession.currentBalance = balanceInfo.getCurrentBalance();
                UserSession.dmrBalance = balanceInfo.getDmrBalance();
                ((HomeActivity) getActivity()).refreshBalances();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Clears the form and refreshes the host activity's balance display; the cached recharge and
     * DMT values here are not reloaded.
     */
    @Override
    public void showStatus(String status) {
        hideProgress();
        clearFields();
        messageDialog.showMessage(status);
        ((HomeActivity) getActivity()).refreshBalances();
    }

    @Override
    public void showDownline(ArrayList<UserAccount> downline) {
        // Logs each member's mobile number, id and name joined without separators.
        for(UserAccount details: downline){
            Log.i("Downline:", details.getMobileNumber().toString()+ details.getUserId().toString()+ details.getUserName().toString());
        }

        // A new adapter replaces any earlier list; suggestions start after one typed character.
        DetailAutoCompleteAdapter downlineAdapter = new DetailAutoCompleteAdapter(getContext(), R.layout.adapter_autocomplete_text, downline);
        downlineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.memberIdEdit.setAdapter(downlineAdapter);
        binding.memberIdEdit.setThreshold(1);

    }

    @Override
    public void showSelectMemberError() {
        messageDialog.showAlert(String.format("Please select member from downline"));
        // Moves focus back to the member field after the alert.
        binding.memberIdEdit.requestFocus();
    }

    @Override
    public void showAmountError() {
        messageDialog.showAlert(String.format(Messages.enterFieldFormat, "amount"));
        binding.amountEdit.requestFocus();
    }

    /**
     * Same PIN dialog as the reverse screen, but confirm calls confirmTransfer; cancel closes it
     * without calling the presenter.
     */
    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        final EditText pin = (EditText) dialog.findViewById(R.id.edit_pin);
        pin.setVisibility(View.VISIBLE);

        TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
        messageText.setText(String.format("Member ID : %s\nAmount : %s", getReceiverId(), getAmount()));

        Button confirmButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button cancelButton = (Button) dialog.findViewById(R.id.btnNo);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmTransfer(pin.getText().toString());
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public String getSenderId() {
        // Returns senderId, the sender resolved from role rules.
        return senderId;
    }

    @Override
    public String getReceiverId() {
        // Returns receiverId, which holds the selected account's user id.
        return receiverId;
    }

    @Override
    public String getAmount() {
        // Not trimmed, so spaces around the amount are passed on as typed.
        return binding.amountEdit.getText().toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes the host activity, not just this fragment.
        if (item.getItemId() == android.R.id.home)
            getActivity().finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets receiverId and the form fields but leaves senderId as it was.
     */
    private void clearFields() {
        receiverId = "";
        binding.memberIdEdit.setText("");
        // Resetting the spinner to the first entry also fires onItemSelected, which resets
        // balanceType.
        binding.typeSpinner.setSelection(0);
        binding.amountEdit.setText("");
    }

    @Override
    public String getTransferCode() {
        // Fixed code this screen reports; the reverse screen returns "RE".
        return "T";
    }

    /**
     * A matching type returns null if showBalances has not run yet; an unmatched type gives an
     * empty string.
     */
    @Override
    public String getOpeningBalance() {
        String value = "";
        if (balanceType.equals("Recharge"))
            value = rechargeValue;
        else if (balanceType.equals("DMT"))
            value = dmtValue;

        return value;
    }

    @Override
    public String getParentId() {
        // A transfer sends no parent id; the recipient goes through getReceiverId.
        return "";
    }

    @Override
    public String getBalanceType() {
        return balanceType;
    }

    @Override
    public String getContactNumber() {
        // Transfers here use no contact number.
        return null;
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public void showTypeRequired() {
        // Alerts that a balance type must be chosen.
        messageDialog.showAlert(Messages.selectBalanceTypeMessage);
    }


}
