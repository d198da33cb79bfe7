/*
 * Builds one screen from two bound forms, password and PIN, inflated into the same container, each
 * wired to the presenter through its own Change button. The presenter validates and sends the
 * request, then calls back through ChangePasswordView for progress, errors and success. A success
 * from either form clears all six fields of both forms, not only the form that was sent. Errors
 * use MessageDialog's alert, while plain messages and successes use its message style.
 */
package in.telnovex.changePassword;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import in.telnovex.R;
import in.telnovex.databinding.ChangePasswordBinding;
import in.telnovex.databinding.ChangePinBinding;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.l.ProgressHelper;

/**
 * Screen for changing the login password and the PIN: the password form and the PIN form one
 * under the other, each with its own Change button.
 */
public class ChangePasswordActivity extends AppCompatActivity implements ChangePasswordView {

    ChangePasswordBinding passwordBinding;
    ChangePinBinding pinBinding;
    ChangePasswordPresenter presenter;
    ProgressHelper progressHelper;
    MessageDialog messageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        SpannableString title = new SpannableString("Change Password");
        // The span runs from 0 to the title's length, so the whole title is drawn in the white
        // colour resource.
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.ic_arroww));

        LinearLayout content = (LinearLayout) findViewById(R.id.content);
        // Inflating with attachToParent true adds each form to the content layout at once. The
        // password form is inflated first, so it sits above the PIN form.
        passwordBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.change_password, content, true);
        // Both forms use the same view names (oldPassword, newPassword, confirmPassword,
        // btnChange), so it is the binding object, not the name, that tells which form a view
        // belongs to.
        pinBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.change_pin, content, true);
        // The presenter takes this activity as its view and calls back into it. progressHelper and
        // messageHelper are created before any click listener is set, so a callback never finds
        // them null.
        presenter = new ChangePasswordPresenterImpl(this);
        progressHelper = new ProgressHelper(this);
        messageHelper = new MessageDialog(this);

        passwordBinding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text of the three fields is passed as is; every check happens in the
                // presenter.
                presenter.changePassword(passwordBinding.oldPassword.getText().toString(),
                        passwordBinding.newPassword.getText().toString(),
                        passwordBinding.confirmPassword.getText().toString());
            }
        });
        pinBinding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These fields have the same names as the password form's but belong to the PIN
                // binding and go to changePin.
                presenter.changePin(pinBinding.oldPassword.getText().toString(),
                        pinBinding.newPassword.getText().toString(),
                        pinBinding.confirmPassword.getText().toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showMessage(message);
    }

    @Override
    public void showError(String message) {
        messageHelper.showAlert(message);
    }

    /**
     * Shows the server's message and clears both forms.
     */
    @Override
    public void showSuccess(String message) {
        messageHelper.showMessage(message);
        passwordBinding.oldPassword.setText("");
        passwordBinding.newPassword.setText("");
        passwordBinding.confirmPassword.setText("");
        pinBinding.oldPassword.setText("");
        pinBinding.newPassword.setText("");
        pinBinding.confirmPassword.setText("");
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
