/*
 * A form for requesting stock from the parent account held in UserSession. onCreate fills the
 * pay-mode, balance-type and bank spinners. Their listeners copy each choice into payMode,
 * balanceType and bankName, and the pay-mode listener shows or hides the fields each mode needs.
 * The request button, when online, calls presenter.confirm, which validates through the getters
 * here and then calls showConfirmDialog. That dialog's confirm button calls presenter.sendRequest,
 * and the presenter ends in showSuccess or showFailure, which both clear the form.
 */
package in.telnovex.stockRequest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.telnovex.ConnectivityChecker;
import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.databinding.MoneyRequestBinding;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.Options;
import in.telnovex.userContent.UserSession;

public class StockRequestActivity extends AppCompatActivity implements StockRequestView {

    MoneyRequestBinding binding;
    Context context = this;
    /**
     * These strings hold the parent data and the latest spinner choices that the presenter reads
     * through getters. Each spinner field stays null until its listener reports a selection.
     */
    String parentId, parentName, bankName, balanceType, payMode;
    LinearLayout bankDetailsLayout;
    StockRequestPresenter presenter;
    ProgressHelper progressHelper;
    MessageDialog messenger;
    ArrayAdapter<String> payModeAdapter, bankAdapter, balanceTypeAdapter;
    ConnectivityChecker networkChecker = new ConnectivityChecker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_request);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String title = "Stock Request";

        getSupportActionBar().setTitle(title);

        SpannableString spannableTitle = new SpannableString(title);

        spannableTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(spannableTitle);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        bankDetailsLayout = (LinearLayout) findViewById(R.id.layoutBankDetails);
        // The bank details block starts hidden and only the pay-mode listener makes it visible.
        bankDetailsLayout.setVisibility(View.GONE);
        messenger = new MessageDialog(this);
        progressHelper = new ProgressHelper(this);

        // parentId is converted with String.valueOf so it can go straight into the request JSON
        // and the confirm dialog text.
        parentId = String.valueOf(UserSession.parentId);
        parentName = UserSession.parentName;

        // For parentId 12 and parentName "Main" the label reads "(12) -Main".
        binding.requestToText.setText("(" + parentId + ") -" + parentName);

        presenter = new StockRequestPresenterImpl(this);

        // Options.paymentModes backs this adapter and is also indexed in the pay-mode listener, so
        // spinner positions and array positions line up.
        payModeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                Options.paymentModes);

        payModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.payModeSpinner.setAdapter(payModeAdapter);

        balanceTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.RequestBalanceType));

        balanceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.balanceTypeSpinner.setAdapter(balanceTypeAdapter);

        binding.balanceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reading the same resource array the adapter was built from keeps index i matched
                // to the item shown.
                balanceType = getResources().getStringArray(R.array.RequestBalanceType)[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        bankAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.Bank));

        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.bankSpinner.setAdapter(bankAdapter);

        binding.bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only positions 0 and 1 fill the bank details text from string resources. Any
                // later position keeps whatever text the previous choice left.
                bankName = getResources().getStringArray(R.array.Bank)[i];

                if (i == 0) {
                    binding.bankDetailsEdit.setText("");
                    binding.bankDetailsEdit.setText(getResources().getText(R.string.PNB));
                } else if (i == 1) {
                    binding.bankDetailsEdit.setText("");
                    binding.bankDetailsEdit.setText(getResources().getText(R.string.SBI));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Puts focus on the amount field and asks for the keyboard to be visible when the screen
        // opens.
        binding.amountEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);



        binding.payModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The index lookup stores the choice for the request, while the label comparisons
                // below decide which fields are visible.
                payMode = Options.paymentModes[i];

                // The labels must match entries in Options.paymentModes exactly. Cash shows only
                // the remark; Bank Transfer shows the remark, UTR, bank spinner and details; Cash
                // Deposit in Bank shows everything except UTR. A label matching none of these
                // leaves visibility unchanged.
                if (binding.payModeSpinner.getSelectedItem().equals("Cash")) {
                    binding.remarkEdit.setVisibility(View.VISIBLE);
                    binding.utrNumberEdit.setVisibility(View.GONE);
                    binding.bankSpinner.setVisibility(View.GONE);
                    bankDetailsLayout.setVisibility(View.GONE);

                } else if (binding.payModeSpinner.getSelectedItem().equals("Bank Transfer")) {
                    binding.remarkEdit.setVisibility(View.VISIBLE);
                    binding.utrNumberEdit.setVisibility(View.VISIBLE);
                    binding.bankSpinner.setVisibility(View.VISIBLE);
                    bankDetailsLayout.setVisibility(View.VISIBLE);

                } else if (binding.payModeSpinner.getSelectedItem().equals("Cash Deposit in Bank")) {
                    binding.remarkEdit.setVisibility(View.VISIBLE);
                    binding.utrNumberEdit.setVisibility(View.GONE);
                    binding.bankSpinner.setVisibility(View.VISIBLE);
                    bankDetailsLayout.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        binding.requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline only a toast appears, and both validation and the confirm dialog
                // are skipped.
                if (networkChecker.isOnline(context)) {
                    presenter.confirm();
                } else {
                    Toast.makeText(StockRequestActivity.this, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home)
        {
            startActivity(new Intent(StockRequestActivity.this, HomeActivity.class));
            overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Not part of StockRequestView; inside this class, only the confirm dialog's button calls it.
     */
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    /**
     * Alerts the message and then clears the UTR, remark and amount fields. Spinner selections are
     * kept.
     */
    @Override
    public void showFailure(String message) {
        messenger.showAlert(message);
        resetForm();
    }

    @Override
    public String getAmount() {
        return binding.amountEdit.getText().toString();
    }

    @Override
    public void showSuccess(String message) {
        // Success uses messenger.showMessage rather than showAlert, and resets the form the same
        // way as failure.
        messenger.showMessage(message);
        resetForm();
    }

    @Override
    public String getUtrNo() {
        return binding.utrNumberEdit.getText().toString();
    }

    @Override
    public String getRemark() {
        return binding.remarkEdit.getText().toString();
    }

    @Override
    public String getBankName() {
        // The bank spinner keeps its selection while hidden, so this value is also returned for
        // Cash requests.
        return bankName;
    }

    @Override
    public String getBalanceType() {
        return balanceType;
    }

    /**
     * setError puts the message on the field, and requestFocus moves the cursor there for
     * correction.
     */
    @Override
    public void showAmountError() {
        binding.amountEdit.setError(String.format(Messages.enterFieldFormat, "Amount"));
        binding.amountEdit.requestFocus();
    }

    @Override
    public void showRemarkError() {
        binding.remarkEdit.setError(String.format(Messages.enterFieldFormat, "Remark"));
        binding.remarkEdit.requestFocus();
    }

    @Override
    public void showBankError() {

    }

    @Override
    public String getParentId() {
        return parentId;
    }

    @Override
    public String getPayMode() {
        return payMode;
    }

    /**
     * Only the three text fields are cleared; the spinners and their stored selections stay.
     */
    public void resetForm() {
        binding.utrNumberEdit.setText("");
        binding.remarkEdit.setText("");
        binding.amountEdit.setText("");
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so the user has to press one of its two buttons to close
        // it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
        // For parentId "12" and amount "500" the text shows "Number: 12" and "Amount: 500" on two
        // lines.
        String requestInfo = String.format("Number: %s\nAmount: %s", parentId, getAmount());
        messageText.setText(requestInfo);

        Button confirmButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button noButton = (Button) dialog.findViewById(R.id.btnNo);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is handed to the presenter first; then the dialog closes and the
                // progress indicator appears.
                presenter.sendRequest();
                dialog.dismiss();
                showProgress();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with No sends nothing and leaves the form as it was.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
