/*
 * Shows the sign-up form and lets the user pick a date of birth from a date picker. On submit it
 * checks connectivity, then the six required text fields in order, then the terms box, before
 * handing the trimmed values to FreeUserRegistrationPresenter. The presenter sends the request and
 * calls back showProgress, hideProgress and showMessage, so those three methods form the view side
 * of the exchange.
 */
package in.telnovex.freeUserRegistration;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import in.telnovex.ConnectivityChecker;
import in.telnovex.R;
import in.telnovex.databinding.RegistrationBinding;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.Messages;

import java.util.Calendar;

/**
 * The free user sign-up form, opened from the login screen's Sign Up button.
 */
public class FreeUserRegistrationActivity extends AppCompatActivity {
    RegistrationBinding binding;
    MessageDialog messageHelper;
    ProgressHelper progressHelper;
    /**
     * Connectivity is checked on each submit tap, not once at start, so a connection lost after
     * the screen opens is still caught.
     */
    ConnectivityChecker networkChecker = new ConnectivityChecker();
    FreeUserRegistrationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        messageHelper = new MessageDialog(this);
        progressHelper = new ProgressHelper(this);
        // The presenter keeps this activity and calls back into it while the request runs.
        presenter = new FreeUserRegistrationPresenter(this);

        binding.dobText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on the date already in the
                // field.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(FreeUserRegistrationActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. For example, 5 March
                        // 2001 arrives as (2001, 2, 5) and is written as 05/03/2001.
                        binding.dobText.setText(String.format("%02d/%02d/%d", dayOfMonth, monthOfYear + 1, year));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkChecker.isOnline(FreeUserRegistrationActivity.this)) {
                    submit();
                } else {
                    messageHelper.showAlert(Messages.noInternetMessage);
                }
            }
        });
    }

    /**
     * Stops at the first empty field in array order and marks only that one. The two arrays must
     * stay the same length and aligned, because names[i] labels fields[i].
     */
    void submit() {
        EditText[] fields = {binding.firstNameEdit, binding.lastNameEdit, binding.mobileNoEdit,
                binding.emailEdit, binding.pinEdit, binding.passwordEdit};
        String[] names = {"First Name", "Last Name", "Mobile No", "Email", "PIN", "Password"};
        for (int i = 0; i < fields.length; i++) {
            if (text(fields[i]).isEmpty()) {
                fields[i].setError(String.format(Messages.enterFieldFormat, names[i]));
                fields[i].requestFocus();
                return;
            }
        }
        if (!binding.termsCheckBox.isChecked()) {
            messageHelper.showAlert(String.format(Messages.selectFieldFormat, "terms and conditions"));
            return;
        }
        // Gender is Female whenever the male button is not checked, including when neither is. The
        // date of birth is sent untrimmed and may be empty, since it is not among the checked
        // fields.
        presenter.submitRegistration(text(binding.firstNameEdit), text(binding.lastNameEdit),
                binding.maleRadioButton.isChecked() ? "Male" : "Female", text(binding.mobileNoEdit),
                text(binding.emailEdit), binding.dobText.getText().toString(), text(binding.pinEdit),
                text(binding.passwordEdit));
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty.
     */
    String text(EditText field) {
        return field.getText().toString().trim();
    }

    public void showMessage(String message) {
        messageHelper.showMessage(message);
    }

    public void showProgress() {
        progressHelper.show();
    }

    public void hideProgress() {
        progressHelper.hide();
    }
}
