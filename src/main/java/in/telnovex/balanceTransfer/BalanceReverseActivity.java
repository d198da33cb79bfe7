/*
 * Runs a balance reverse screen. On creation it requests the user's downline for a member
 * autocomplete and the available balances, which are cached for getOpeningBalance. Picking a
 * member records the member's user id and parent id, and the spinner records a balance type. The
 * reverse button, when online, calls submitReverse on a presenter built with this activity as its
 * view. The getter methods expose the form and the show methods take results: showConfirmDialog
 * sends a PIN to confirmReverse, and showStatus clears the form and reloads balances.
 */
package in.telnovex.balanceTransfer;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import in.telnovex.ConnectivityChecker;
import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.availableBalance.AvailableBalancePresenter;
import in.telnovex.availableBalance.AvailableBalancePresenterImpl;
import in.telnovex.availableBalance.AvailableBalanceView;
import in.telnovex.databinding.MemberTransferBinding;
import in.telnovex.model.BalanceInfo;
import in.telnovex.model.UserAccount;
import in.telnovex.l.ProgressHelper;
import in.telnovex.adapter.DetailAutoCompleteAdapter;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

import java.util.ArrayList;

public class BalanceReverseActivity extends AppCompatActivity implements BalanceTransferView, AvailableBalanceView {

    /**
     * Built with this activity as its view; it loads the downline, submits the reverse and takes
     * the confirming PIN.
     */
    TransferPresenter presenter;
    ArrayAdapter<String> balanceTypeAdapter;
    ProgressHelper progressHelper;
    Context context = this;
    /**
     * Separate presenter for balances; its results arrive in showBalances.
     */
    AvailableBalancePresenter availableBalancePresenter;
    /**
     * Parent id of the selected member. It is null until a selection, clearFields resets it to an
     * empty string, and both getReceiverId and getParentId return it.
     */
    String parentId;
    /**
     * User id of the selected member; it stays empty until a member is picked from the
     * suggestions.
     */
    String senderId = "";
    /**
     * Text forms of the last balances received; getOpeningBalance chooses between them.
     */
    String rechargeValue, dmtValue;
    /**
     * Current spinner entry; it stays null until the spinner reports a selection.
     */
    String balanceType;
    MemberTransferBinding binding;
    MessageDialog messageDialog;
    ConnectivityChecker connectivityChecker = new ConnectivityChecker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reverse);

        progressHelper = new ProgressHelper(this);
        messageDialog = new MessageDialog(this);
        presenter = new BalanceTransferPresenterImpl(this);
        // The downline is requested without a connectivity check, unlike the reverse button; the
        // results arrive in showDownline.
        presenter.loadDownline();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // These enable the home button
        // used as back in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Balance Reverse");
        // Replaces the plain title with one whose whole length is colored white; the span end is
        // the text length, 15 for "Balance Reverse".
        SpannableString title = new SpannableString("Balance Reverse");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Balance Reverse".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);

        // A custom arrow replaces the default home indicator.
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        availableBalancePresenter = new AvailableBalancePresenterImpl(this);
        availableBalancePresenter.loadAvailableBalance();

        // Asks for the soft keyboard to be shown when the screen opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Only a pick from the suggestion list sets the ids; typing a member id without picking
        // leaves them at their previous values.
        binding.memberIdEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                UserAccount userAccount = (UserAccount) parent.getItemAtPosition(position);
                // senderId holds the selected account's user id and parentId its parent id; the
                // confirm dialog shows parentId.
                senderId = userAccount.getUserId().toString();
                parentId = String.valueOf(userAccount.getParentId());

            }
        });

        // The spinner entries come from the same string array that onItemSelected indexes.
        balanceTypeAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceTransferType));
        balanceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.typeSpinner.setAdapter(balanceTypeAdapter);

        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner reads the same string array as its adapter, so position indexes
                // match; getOpeningBalance compares these strings to "Recharge" and "DMT".
                balanceType = getResources().getStringArray(R.array.spBalanceTransferType)[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.reverseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a connection the presenter is not called and an alert is shown instead.
                if (connectivityChecker.isOnline(context))
                    presenter.submitReverse();
                else
                    messageDialog.showAlert(Messages.noInternetMessage);

            }
        });

    }

    @Override
    public void showError(String error) {
        messageDialog.showAlert(error);
    }

    /**
     * Each entry overwrites the cached values and the session balances, so with several entries
     * the last one wins. The fields are assigned before the refresh call, so they keep the new
     * values even if that call throws; the exception is caught and the loop moves on.
     */
    @Override
    public void showBalances(ArrayList<BalanceInfo> balances) {
        for (BalanceInfo balanceInfo : balances) {
            try {
                dmtValue = String.valueOf(balanceInfo.getDmrBalance());
                rechargeValue = String.valueOf(balanceInfo.getCurrentBalance());
                UserSession.currentBalance = balanceInfo.getCurrentBalance();
                UserSession.dmrBalance = balanceInfo.getDmrBalance();
                ((HomeActivity) context).refreshBalances();

            } catch (Exception e) {
            }
        }
    }

    /**
     * The order matters: progress is hidden and the form cleared before balances reload, so the
     * next reverse starts with empty member ids. The message then reports the result.
     */
    @Override
    public void showStatus(String status) {
        hideProgress();
        clearFields();
        availableBalancePresenter.loadAvailableBalance();
        messageDialog.showMessage(status);
    }

    /**
     * Each call builds a new adapter, which replaces any earlier downline list.
     */
    @Override
    public void showDownline(ArrayList<UserAccount> downline) {

        DetailAutoCompleteAdapter downlineAdapter = new DetailAutoCompleteAdapter(context, R.layout.adapter_autocomplete_text, downline);
        downlineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.memberIdEdit.setAdapter(downlineAdapter);
        // Suggestions appear after one typed character.
        binding.memberIdEdit.setThreshold(1);


    }

    @Override
    public void showSelectMemberError() {
        // Unlike the transfer screen, this does not move focus to the member field.
        messageDialog.showAlert(String.format("Please select member from downline"));
    }

    @Override
    public void showAmountError() {
        messageDialog.showAlert(String.format(Messages.enterFieldFormat, "amount"));
        binding.amountEdit.requestFocus();
    }

    /**
     * Builds a non-cancelable dialog with no title and makes its PIN field visible. Only the
     * confirm button passes the PIN on; cancel closes the dialog without calling the presenter.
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
        // Shows getReceiverId, which is the parent id taken from the selected account, not the typed
        // text.
        messageText.setText(String.format("Member ID: %s\nAmount: %s", getReceiverId(), getAmount()));

        Button confirmButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button cancelButton = (Button) dialog.findViewById(R.id.btnNo);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PIN is passed as typed, possibly empty, and the dialog closes right after
                // the call.
                presenter.confirmReverse(pin.getText().toString());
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
        return senderId;
    }

    @Override
    public String getReceiverId() {
        return parentId;
    }

    /**
     * The amount is trimmed, so "  500 " becomes "500" and input of only spaces gives an empty
     * string.
     */
    @Override
    public String getAmount() {
        return binding.amountEdit.getText().toString().trim();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets both ids to empty strings and clears the two text fields; the spinner and balanceType
     * keep their values.
     */
    private void clearFields() {
        senderId = "";
        parentId = "";
        binding.memberIdEdit.setText("");
        binding.amountEdit.setText("");
    }

    /**
     * Fixed code this screen reports; the transfer screen returns "T" and the wallet screen "W".
     */
    @Override
    public String getTransferCode() {
        return "RE";
    }

    /**
     * Example: with the spinner on Recharge, this returns rechargeValue, which is null if
     * showBalances has not run yet.
     */
    @Override
    public String getOpeningBalance() {

        String value = "";
        // balanceType is null until the spinner fires a selection, which would throw here; an
        // unmatched type returns an empty string.
        if (balanceType.equals("Recharge"))
            value = rechargeValue;
        else if (balanceType.equals("DMT"))
            value = dmtValue;

        return value;
    }

    /**
     * Same value as getReceiverId.
     */
    @Override
    public String getParentId() {
        return parentId;
    }

    @Override
    public String getBalanceType() {
        return balanceType;
    }

    /**
     * This screen uses no contact number.
     */
    @Override
    public String getContactNumber() {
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

    }
}
