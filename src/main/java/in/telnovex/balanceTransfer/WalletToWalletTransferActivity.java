/*
 * Runs a wallet-to-wallet transfer that finds the receiver by contact number. Searching a number
 * of at least ten characters calls validateContact on a presenter built with this activity as its
 * view. The found member arrives in showDownline, which fills in the member details and reveals
 * the transfer panel. The transfer button needs an amount and then shows a PIN dialog that passes
 * the PIN to confirmTransfer. The sender is the logged-in user and the opening balance is the
 * current balance cached by showBalances.
 */
package in.telnovex.balanceTransfer;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.availableBalance.AvailableBalancePresenter;
import in.telnovex.availableBalance.AvailableBalancePresenterImpl;
import in.telnovex.availableBalance.AvailableBalanceView;
import in.telnovex.databinding.ActivityWalletTransferBinding;
import in.telnovex.model.BalanceInfo;
import in.telnovex.model.UserAccount;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

import java.util.ArrayList;

public class WalletToWalletTransferActivity extends AppCompatActivity implements BalanceTransferView, AvailableBalanceView {

    TransferPresenter presenter;
    ActivityWalletTransferBinding binding;
    ProgressHelper progressHelper;
    AvailableBalancePresenter availableBalancePresenter;
    /**
     * Set by showDownline from the found member; empty until then.
     */
    String receiverId = "";
    String contactNumber = "";
    /**
     * Null until showBalances runs.
     */
    String openingBalance;
    MessageDialog messageDialog;
    Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_to_wallet_transfer);
        messageDialog = new MessageDialog(this);
        progressHelper = new ProgressHelper(this);
        availableBalancePresenter = new AvailableBalancePresenterImpl(this);
        availableBalancePresenter.loadAvailableBalance();

        presenter = new BalanceTransferPresenterImpl(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Wallet Transfer");
        SpannableString title = new SpannableString("Wallet Transfer");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Wallet Transfer".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);

        // The member and transfer panels stay hidden until a lookup fills them.
        binding.memberDetailsView.setVisibility(View.GONE);
        binding.transferDetailsView.setVisibility(View.GONE);

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A number shorter than ten characters, such as "98765", gets a field error and no
                // lookup; any text of ten or more characters is accepted.
                if(!binding.contactEdit.getText().toString().equals("") && binding.contactEdit.getText().toString().length()>=10)
                    presenter.validateContact();
                else
                    binding.contactEdit.setError(String.format(Messages.enterFieldFormat, "Contact No"));


            }
        });

        binding.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only emptiness is checked here, and there is no connectivity check; the confirm
                // dialog is what reaches the presenter.
                if (getAmount().isEmpty())
                    showAmountError();
                else
                    showConfirmDialog();

            }
        });

    }

    @Override
    public void showError(String error) {
        messageDialog.showAlert(error);

    }

    /**
     * Each entry overwrites openingBalance and the balance text shown, so the last entry wins; an
     * exception from an entry is caught.
     */
    @Override
    public void showBalances(ArrayList<BalanceInfo> balances) {
        for (BalanceInfo balanceInfo : balances) {
            try {
                // openingBalance stores the current balance text, and getOpeningBalance returns it.
                openingBalance=String.valueOf(balanceInfo.getCurrentBalance());

                binding.balanceText.setText(String.valueOf(balanceInfo.getCurrentBalance()));

            } catch (Exception e) {
            }
        }

    }

    /**
     * Only shows the message; the form and the found member are left as they are.
     */
    @Override
    public void showStatus(String status) {
        messageDialog.showMessage(status);

    }

    /**
     * An account whose mobile number equals the session's raises the duplicate-user error instead.
     * For any other account the contact field is locked, the member is shown as name-(id), and the
     * search panel gives way to the transfer panels. With several such accounts, the last one's id
     * is kept.
     */
    @Override
    public void showDownline(ArrayList<UserAccount> downline) {
        for (UserAccount userAccount : downline) {
            if (!UserSession.mobileNumber.equals(userAccount.getMobileNumber())) {
                binding.contactEdit.setText(userAccount.getMobileNumber());
                receiverId = String.valueOf(userAccount.getUserId());
                binding.contactEdit.setEnabled(false);
                binding.memberNameText.setText(userAccount.getUserName() + "-(" + userAccount.getUserId() + ")");
                binding.memberDetailsView.setVisibility(View.VISIBLE);
                binding.transferDetailsView.setVisibility(View.VISIBLE);
                binding.searchView.setVisibility(View.GONE);
            } else
                showError(Messages.duplicateUserMessage);
        }
    }

    /**
     * This screen has no member error; the member comes from the lookup.
     */
    @Override
    public void showSelectMemberError() {

    }

    @Override
    public void showAmountError() {

        // Shown as a field error rather than a dialog.
        binding.amountEdit.setError(String.format(Messages.enterFieldFormat, "Amount"));
        binding.amountEdit.requestFocus();
    }

    /**
     * Confirm passes the PIN to confirmTransfer and closes the dialog; cancel only closes it.
     */
    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        final EditText pin = (EditText) dialog.findViewById(R.id.edit_pin);
        pin.setVisibility(View.VISIBLE);

        TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
        messageText.setText(String.format("MemberId: %s\nAmount: %s", getReceiverId(), getAmount()));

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

    /**
     * The logged-in user is always the sender.
     */
    @Override
    public String getSenderId() {

        return String.valueOf(UserSession.userId);
    }

    @Override
    public String getReceiverId() {
        return receiverId;
    }

    @Override
    public String getAmount() {
        return binding.amountEdit.getText().toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }


    /**
     * Fixed code this screen reports; the transfer screen returns "T" and the reverse screen "RE".
     */
    @Override
    public String getTransferCode() {
        return "W";
    }

    @Override
    public String getOpeningBalance() {
        return openingBalance;
    }

    /**
     * No parent id or balance type applies to a wallet transfer, so both getters return null.
     */
    @Override
    public String getParentId() {
        return null;
    }

    @Override
    public String getBalanceType() {
        return null;
    }

    /**
     * Reads the field when called; after a lookup it holds the found member's number.
     */
    @Override
    public String getContactNumber() {
        return binding.contactEdit.getText().toString();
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

    }


}
