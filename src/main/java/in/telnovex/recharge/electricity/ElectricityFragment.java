/*
 * Builds the bill page from a data-binding layout and hands both button taps to an
 * ElectricityPresenterImpl, which reads the inputs back through the ElectricityView getters. The
 * presenter validates and sends the request. When replies arrive, it calls showBill, showMessage
 * or showError here, and showProgress and hideProgress bracket the wait.
 */
package in.telnovex.recharge.electricity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import in.telnovex.R;
import in.telnovex.databinding.BillPaymentBinding;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.Options;

/**
 * Electricity bill page of the retailer's Utility tab: choose the operator, enter the consumer
 * number and view the bill; its details and amount then show, and Pay pays the amount entered.
 */
public class ElectricityFragment extends Fragment implements ElectricityView {

    BillPaymentBinding binding;
    ElectricityPresenter presenter;
    MessageDialog messageDialog;
    ProgressHelper progressHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_electricity, container, false);
        // Created with this fragment as its view, so every presenter call reads the current field
        // values.
        presenter = new ElectricityPresenterImpl(this);
        messageDialog = new MessageDialog(getContext());
        progressHelper = new ProgressHelper(getContext());

        // The first entry of Options.operatorOptions is the placeholder the presenter rejects, and
        // a spinner starts on position 0, so the user must pick an operator.
        binding.operatorSpinner.setAdapter(new ArrayAdapter<String>(getContext(),
                R.layout.spinner_layout, R.id.txt, Options.operatorOptions));
        binding.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.viewBill();
            }
        });
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.payBill();
            }
        });
        return binding.getRoot();
    }

    @Override
    public String getConsumerNumber() {
        return binding.consumerNoEdit.getText().toString().trim();
    }

    @Override
    public String getOperator() {
        // The cast holds because the adapter is built from a String array.
        return (String) binding.operatorSpinner.getSelectedItem();
    }

    @Override
    public String getAmount() {
        // Trimmed like the consumer number, so input of only spaces counts as empty.
        return binding.amountEdit.getText().toString().trim();
    }

    @Override
    public void showBill(String consumerName, String billingUnit, String billCycle, String amount) {
        binding.consumerNameText.setText("Consumer Name: " + consumerName);
        binding.billingUnitText.setText("Billing Unit: " + billingUnit);
        binding.paymentCycleText.setText("Bill Cycle: " + billCycle);
        // The billed amount is written into the editable field, so Pay sends it unless the user
        // changes it.
        binding.amountEdit.setText(amount);
        // The details block becomes visible only after a bill has been shown.
        binding.layViewDetails.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // Both messages go through MessageDialog: showMessage for the payment result, and
        // showAlert for errors below.
        messageDialog.showMessage(message);
    }

    @Override
    public void showError(String message) {
        messageDialog.showAlert(message);
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }
}
