/*
 * Screen for changing the account mobile number. The old number is prefilled from UserSession, and
 * the user types the new number and repeats it. Tapping change checks connectivity; if online,
 * ChangeMobileNumberPresenterImpl validates the fields and, on success, calls back
 * showConfirmDialog, whose yes button calls submitChange. The activity implements
 * ChangeMobileNumberView, so the presenter reads the inputs and shows alerts, progress and results
 * through it.
 */
package in.telnovex.changeMobileNumber;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import in.telnovex.ConnectivityChecker;
import in.telnovex.R;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.logging.LogWriter;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

public class ChangeMobileNumberActivity extends AppCompatActivity implements ChangeMobileNumberView{
    EditText oldMobileInput,newMobileInput,confirmMobileInput;
    Button changeButton;
    ChangeMobileNumberPresenter presenter;
    ProgressHelper progressHelper;
    MessageDialog alertHelper;
    Context context = this;
    LogWriter logger = new LogWriter();
    ConnectivityChecker networkChecker = new ConnectivityChecker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_number);

        oldMobileInput = (EditText) findViewById(R.id.editOldMobilNo);
        // Not focusable, so the user cannot type over the session value shown in the old number
        // field.
        oldMobileInput.setFocusable(false);
        oldMobileInput.setText(UserSession.mobileNumber);
        newMobileInput = (EditText) findViewById(R.id.editNewMobilNo);
        confirmMobileInput = (EditText) findViewById(R.id.editConfirmMobilNo);
        changeButton = (Button) findViewById(R.id.btnChange);
        alertHelper = new MessageDialog(this);
        progressHelper = new ProgressHelper(this);
        // Created after the dialog and progress helpers, because the presenter's callbacks reach
        // those helpers through this view.
        presenter = new ChangeMobileNumberPresenterImpl(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Change Mobile Number");
            SpannableString title = new SpannableString("Change Mobile Number");
            // The span runs from 0 to the title's length, so the whole title text is drawn in the
            // white colour resource.
            title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)),0, "Change Mobile Number".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(title);
            Drawable myDrawable = getResources().getDrawable(R.mipmap.ic_arroww);
            // Replaces the default up arrow with the app's own mipmap icon.
            getSupportActionBar().setHomeAsUpIndicator(myDrawable);
        }

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps show only a short toast and never reach the presenter, so neither
                // validation nor the request runs.
                if (networkChecker.isOnline(context) == true) {
                    presenter.requestConfirmation();
                } else {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void showError(String message) {
        alertHelper.showAlert(message);
    }

    @Override
    public void showMessage(String message) {
        alertHelper.showMessage(message);
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or outside taps do not close it; only the yes or no button
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        TextView warntext = (TextView) dialog.findViewById(R.id.text_dialog);
        warntext.setText("Please confirm you want\nto change mobile number...");

        Button yesbtn = (Button) dialog.findViewById(R.id.btn_dialog);
        Button nobtn = (Button) dialog.findViewById(R.id.btnNo);

        yesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitChange runs before dismiss, so the request is dispatched and progress
                // shown while the dialog is still on screen.
                presenter.submitChange();
                dialog.dismiss();
            }
        });

        nobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing no asks for the soft keyboard to be shown again so the user can go on
                // editing the fields.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showConfirmMobileRequired() {
        alertHelper.showAlert(String.format(Messages.enterFieldFormat,"Confirm mobile no"));
    }

    @Override
    public void hideProgress() {
        // The null check covers a call that arrives before onCreate has built the helper.
        if(progressHelper!=null)
            progressHelper.hide();
    }

    @Override
    public void showNewMobileRequired() {
        alertHelper.showAlert(String.format(Messages.enterFieldFormat,"New mobile no"));
    }

    @Override
    public void showOldMobileRequired() {
        alertHelper.showAlert(String.format(Messages.enterFieldFormat,"Old mobile no"));
    }

    @Override
    public String getOldMobileNumber() {
        // Trimmed, so an input made only of spaces counts as empty in the presenter's validation.
        return oldMobileInput.getText().toString().trim();
    }

    @Override
    public String getNewMobileNumber() {
        return newMobileInput.getText().toString().trim();
    }

    /**
     * Trimmed like the new number, so trailing spaces do not make the match check fail.
     */
    @Override
    public String getConfirmMobileNumber() {
        return confirmMobileInput.getText().toString().trim();
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; other items fall through to the superclass.
        if(item.getItemId() == android.R.id.home) {
            ChangeMobileNumberActivity.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
