/*
 * Collects an amount and a transfer type for a chosen beneficiary and sends the transfer through
 * TransferPresenter, which reads every request value back through the TransferView getters.
 * Beneficiary and sender details arrive as intent extras in onCreate; choosing NEFT in the spinner
 * starts an IFSC lookup whose reply sets ifscFound. The transfer button hides itself and leads to
 * showIfscDialog for NEFT with ifscFound, and otherwise straight to showConfirmDialog, which
 * submits only when online. The presenter's success or failure text ends in showResultDialog,
 * which returns result code 3 with the sender number and finishes the screen.
 */
package in.telnovex.moneyTransfer.transfer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import in.telnovex.ConnectivityChecker;
import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.databinding.FundTransferBinding;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

public class TransferActivity extends AppCompatActivity implements TransferView {

    ProgressHelper progress;
    /**
     * Assigned when the activity is constructed, to the activity itself; used as the Context for
     * dialogs and toasts.
     */
    Context context = this;
    ArrayAdapter<String> typeAdapter;
    FundTransferBinding binding;
    TransferService transferService;
    /**
     * Filled from intent extras in onCreate; ifscCode can later be replaced by the text the IFSC
     * dialog accepts.
     */
    String senderId, senderNumber, bankName, beneficiaryId,
            beneficiaryName, accountNo, accountHolderName,
            transferType, ifscCode;
    String beneficiaryCode;
    /**
     * Set only by onIfscResponse; false until a lookup reply is exactly "Found".
     */
    boolean ifscFound;
    /**
     * Spinner positions index into this array, and onItemSelected treats position 1 as NEFT, so
     * the order matters.
     */
    public static String[] transferTypes = {"IMPS", "NEFT"};
    /**
     * Parsed amount from the last confirm attempt, compared against the session balance.
     */
    Double amount = 0.0;
    MessageDialog limitNotifier;
    ConnectivityChecker connectivity = new ConnectivityChecker();

    /**
     * Shows the transfer outcome text; its OK button hands the caller result code 3 with the
     * sender number and closes this screen.
     */
    private void showResultDialog(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
        messageText.setText(message);
        Button okButton = (Button) dialog.findViewById(R.id.btn_dialog);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The starting intent is reused as the result data, so its original extras go back
                // along with SenderNo.
                Intent data = getIntent();
                data.putExtra("SenderNo", senderNumber);
                setResult(3, data);
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks for an IFSC before the confirm dialog. Confirm needs at least 11 characters, counted
     * before trimming, and stores the trimmed text as ifscCode; cancel keeps the current ifscCode.
     * Both buttons go on to showConfirmDialog.
     */
    private void showIfscDialog()
    {
        final Dialog ifscDialog = new Dialog(context , R.style.ThemeWithCorners);
        ifscDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        ifscDialog.setContentView(R.layout.dialog_ifsc);
        ifscDialog.setCancelable(false);
        ifscDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.mipmap.ic_launcher);
        ifscDialog.setTitle("IFSC");

        final EditText ifscInput = (EditText) ifscDialog.findViewById(R.id.editIFSC);
        Button confirmButton = (Button) ifscDialog.findViewById(R.id.btnYes);
        Button cancelButton = (Button) ifscDialog.findViewById(R.id.btnNo);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ifscInput.getText().toString().length() < 11)
                {
                    ifscInput.setError("Please Enter Correct IFSC");
                    ifscInput.requestFocus();
                    return;
                }
                ifscCode = ifscInput.getText().toString().trim();
                showConfirmDialog();
                ifscDialog.dismiss();

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showConfirmDialog();
                ifscDialog.dismiss();
            }
        });
        ifscDialog.show();
    }

    /**
     * The getters below supply TransferPresenter.submitTransfer; transferType holds whatever the
     * spinner listener last set.
     */
    @Override
    public String getTransferType() {
        return transferType;
    }

    /**
     * Both outcome callbacks hide the progress shown at submit, then show the result dialog.
     */
    @Override
    public void onTransferFailure(String failMessage) {
        progress.hide();
        showResultDialog(failMessage);
    }

    @Override
    public String getAmount() {
        // Read fresh and trimmed on each call, so the confirm dialog and the request use the
        // field's current text.
        return binding.amountEdit.getText().toString().trim();
    }

    @Override
    public void onTransferSuccess(String successMessage) {
        progress.hide();
        showResultDialog(successMessage);

    }

    @Override
    public String getAccountNo() {
        return accountNo;
    }

    @Override
    public void onIfscResponse(String response) {
        // Only the exact string "Found" sets the flag; any other reply, including a failure,
        // clears it.
        ifscFound = response.equals("Found");
    }

    @Override
    public String getSenderNumber() {
        return senderNumber;
    }

    @Override
    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    @Override
    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    @Override
    public String getBankName() {
        return bankName;
    }

    @Override
    public String getIfscCode() {
        return ifscCode;
    }

    /**
     * Checks the amount against UserSession.dmrBalance and, if it fits, shows a summary to
     * confirm. Callers reach this only with a non-empty amount, which parseDouble converts. E.g.
     * with a balance of 5000, an amount of 6000 shows the low-balance alert and no dialog, while
     * 4000 opens the confirm dialog.
     */
    public  void showConfirmDialog(){


        amount = Double.parseDouble(getAmount());
        // A limit alert shows the transfer button again, so that another amount can be sent.
        if(amount > UserSession.dmrBalance){
            binding.transferButton.setVisibility(View.VISIBLE);
            limitNotifier.showAlert(Messages.lowDmrBalanceMessage);
            return;
        }
            // Lists beneficiary, amount, account, type and bank; yes submits when online, no shows
            // the transfer button again.
            final Dialog dialog = new Dialog(context , R.style.ThemeWithCorners);
            dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
            dialog.setContentView(R.layout.dialog_confirmtrans);
            dialog.setCancelable(false);
            dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                    R.mipmap.ic_launcher);


            dialog.setTitle("Confirm Transfer");
            TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
            TextView txtAmount = (TextView) dialog.findViewById(R.id.txtAmount);
            TextView txtAccNo = (TextView) dialog.findViewById(R.id.txtAccNo);
            TextView txtType = (TextView) dialog.findViewById(R.id.txtType);
            TextView txtBank = (TextView) dialog.findViewById(R.id.txtBank);


        Button confirmButton = (Button) dialog.findViewById(R.id.btnYes);
        Button cancelButton = (Button) dialog.findViewById(R.id.btnNo);

        txtName.setText(beneficiaryName);
        txtAmount.setText(getAmount());
        txtAccNo.setText(getAccountNo());
        txtType.setText(getTransferType());
        txtBank.setText(bankName);


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline a toast is shown and the button restored; in both cases the dialog
                // then closes.
                if (connectivity.isOnline(context)) {

                    // The progress shown here is hidden again by onTransferSuccess or
                    // onTransferFailure.
                    transferService.submitTransfer();
                    progress.show();

                } else {
                    showNoInternetError();
                }
                    dialog.dismiss();


                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.transferButton.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }


    /**
     * Both error paths restore the transfer button that the click handler hid, so the user can try
     * again.
     */
    public void showNoInternetError() {

        binding.transferButton.setVisibility(View.VISIBLE);
        Toast.makeText(context, "Internet connection not available", Toast.LENGTH_SHORT).show();
    }

    public void showAmountError() {
        binding.amountEdit.setError(String.format(Messages.enterFieldFormat, "Amount"));
        binding.amountEdit.requestFocus();
        binding.transferButton.setVisibility(View.VISIBLE);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be set before any view access or listener setup below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer);
        // The presenter keeps this activity as its TransferView for reading values and reporting
        // results.
        transferService = new TransferPresenter(this);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Transfer");

        SpannableString title = new SpannableString("Transfer");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Transfer".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        Drawable backArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);

        // getExtras is used without a null check, so this screen has to be started with the extras
        // read below.
        Bundle bundle = getIntent().getExtras();
        accountHolderName = bundle.getString("Name");
        accountNo = bundle.getString("AccNo");
        ifscCode = bundle.getString("IFSC");
        beneficiaryCode = bundle.getString("BenifCode");
        beneficiaryId = bundle.getString("BenifId");
        bankName = bundle.getString("BankName");
        senderId = bundle.getString("SenderId");
        senderNumber = bundle.getString("SenderNumber");
        beneficiaryName = bundle.getString("BenifName");

        limitNotifier = new MessageDialog(this);
        progress = new ProgressHelper(this);

        binding.senderNameText.setText(accountHolderName);
        binding.accountNumberText.setText(accountNo);
        binding.bankNameText.setText(bankName);
        binding.ifscText.setText(ifscCode);

        // The spinner entries come straight from transferTypes, keeping spinner positions equal to
        // array indexes.
        typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, transferTypes);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.accountTypeSpinner.setAdapter(typeAdapter);

        binding.amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence value, int i, int i1, int i2) {
                // Clears the field when its text parses to zero, e.g. "0" or "00"; the setText("")
                // call fires this listener again with length 0, which the length check skips.
                if (value.length() > 0) {
                    if (Integer.parseInt(binding.amountEdit.getText().toString()) == 0) {
                        Toast.makeText(context, "Please Enter Valid Amount", Toast.LENGTH_SHORT).show();
                        binding.amountEdit.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // An empty amount shows an error; otherwise the button is hidden until a dialog choice or
        // an error shows it again.
        binding.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAmount().isEmpty()) {
                        showAmountError();
                    return;
                }
                binding.transferButton.setVisibility(View.INVISIBLE);

                // NEFT with ifscFound goes through the IFSC dialog first; every other case goes
                // straight to the confirm dialog.
                if (transferType.equals("NEFT") && ifscFound) {
                    showIfscDialog();
                } else {

                    if(transferType.equals("NEFT") && !ifscFound)
                    {
                    }
                    showConfirmDialog();
                }
            }
        });

        binding.accountTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                transferType = transferTypes[i];
                // Index 1 is NEFT: the IFSC field is shown, cleared and enabled, and the stored
                // ifscCode is looked up, which later decides whether the IFSC dialog appears.
                if (i == 1) {
                    binding.ifscLayout.setVisibility(View.VISIBLE);
                    binding.ifscText.setEnabled(true);
                    binding.ifscText.setText("");
                    transferService.lookupIfsc(ifscCode);
                } else {
                    // Any other position hides and disables the IFSC field; ifscFound keeps its
                    // last value.
                    binding.ifscText.setEnabled(false);
                    binding.ifscLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home opens HomeActivity with a custom transition instead of finishing this
        // screen, then still passes the item to the superclass.
        if(item.getItemId()==android.R.id.home){
            Intent intent=new Intent(TransferActivity.this,HomeActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
        }
        return super.onOptionsItemSelected(item);
    }
}
