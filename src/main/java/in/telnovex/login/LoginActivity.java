/*
 * Login screen that acts as the LoginView for LoginPresenterImpl: it hands the typed username,
 * password, mobile number and OTP to the presenter and shows the errors, progress, OTP dialog and
 * reset-password dialogs that the presenter asks for. The remembered username and flags live in
 * the "loginPrefs" shared preferences, held in static fields that onCreate sets up, so
 * saveCredentials and clearCredentials work only after onCreate has run. On a successful login
 * each returned profile is copied into the static UserSession fields and HomeActivity replaces
 * this screen. The device id is loaded in onCreate and again on each sign-in tap, before the login
 * request that sends it.
 */
package in.telnovex.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import in.telnovex.ConnectivityChecker;
import in.telnovex.Home.HomeActivity;
import in.telnovex.R;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.freeUserRegistration.FreeUserRegistrationActivity;
import in.telnovex.databinding.LoginBinding;
import in.telnovex.model.UserProfile;
import in.telnovex.k.ImeiLoader;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;
import in.telnovex.userContent.Urls;

import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity implements  CompoundButton.OnCheckedChangeListener,LoginView{

    LoginBinding binding;
    // UI references.

    EditText memberIdField,mobileField;
    /**
     * Read from preferences in onCreate; when true, the username field is refilled from the stored
     * value.
     */
    public Boolean saveLogin=false;
    Context context=this;
    /**
     * Nothing here changes this value, so every login request sends "Partner" through getUserType.
     */
    String userType="Partner";
    public static SharedPreferences loginPrefs;
    public static SharedPreferences.Editor prefsEditor;
    /**
     * Rebuilt on each tap of the forgot-password text, replacing the previous reference.
     */
    Dialog forgotPasswordDialog;
    MessageDialog messageHelper;
    String currentPassword;
    public Boolean logoutStatus;
    LoginPresenter loginPresenter;
    ProgressHelper progressHelper;
ImeiLoader imeiLoader;
ConnectivityChecker networkChecker=new ConnectivityChecker();
    /**
     * Reassigned each time showOtpDialog builds a dialog; the submit handler reads the current
     * one.
     */
    EditText otpField;
    Dialog otpDialog;

    @Override
    public void showLoginMessage(String message) {
        // The server texts "Invalid User" and "FAILURE" become the generic invalid-credentials
        // message, and any other text is shown as is; message must not be null, since equals is
        // called on it.
        if(!message.equals("Invalid User")&&!message.equals("FAILURE"))
            messageHelper.showAlert(message);
        else
            messageHelper.showAlert(Messages.invalidCredentialsMessage);
    }

    /**
     * Set by a first back press and cleared 2000 ms later; a second press inside that window
     * exits.
     */
    Boolean backPressed=false;
    @Override
    public void onLoginDataReceived(ArrayList<UserProfile> userProfiles) {

        // Closes the OTP dialog when the login went through the OTP step; a plain login has none
        // open.
        if(otpDialog!=null)
        otpDialog.dismiss();
        // Each profile overwrites the UserSession fields and starts HomeActivity; an empty list
        // changes nothing and leaves this screen open.
        for (UserProfile data : userProfiles) {

            UserSession.userName = data.getUserName();
             UserSession.userType = data.getUserType();
            UserSession.parentName = data.getParentName();
            UserSession.currentBalance = data.getCurrentBalance();
            UserSession.emailId = data.getEmailId();
            UserSession.token = data.getToken();
            UserSession.mobileNumber = data.getMobileNumber();
            UserSession.userId= data.getUserId();
            UserSession.parentId = data.getParentId();

            Intent myIntent = null;
            try {

                Log.i("Inside Home :", "HOme");
                // The bundle is empty, so HomeActivity receives no extras from this intent.
                Bundle dataBunlde = new Bundle();
                myIntent = new Intent(LoginActivity.this,
                        HomeActivity.class);
                myIntent.putExtras(dataBunlde);

                startActivity(myIntent);
                // Removes the login screen from the back stack, so Back from HomeActivity does not
                // return here.
                finish();

            } catch (Exception e1) {

            }
        }


    }

    @Override
    public String getPassword() {
        // Not trimmed, unlike getUsername, so leading or trailing spaces are part of the password
        // sent.
        return binding.passwordEdit.getText().toString();
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showMessage(message);
    }

    @Override
    public void showUsernameError() {
        // The field label is formatted into Messages.enterFieldFormat, then focus moves to the
        // field with the error.
        binding.userNameEdit.setError(String.format(Messages.enterFieldFormat,"Username"));
        binding.userNameEdit.requestFocus();
    }

    @Override
    public String getUsername() {
        return binding.userNameEdit.getText().toString().trim();
    }

    @Override
    public void showPasswordError() {
        binding.passwordEdit.setError(String.format(Messages.enterFieldFormat,"Password"));
        binding.passwordEdit.requestFocus();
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
    public String getMobileNumber() {
        // mobileField is assigned only in showResetPasswordDialog, so that dialog must have been
        // built before this is called.
        return mobileField.getText().toString().trim();
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public void showMobileError() {
        messageHelper.showAlert(String.format(Messages.enterFieldFormat,"Mobile No"));
        mobileField.requestFocus();
    }

    @Override
    public void showForgotPasswordDialog() {

        final Dialog dialog = new Dialog(LoginActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
        messageText.setText(String.format("Are you sure to reset password?"));

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button cancelButton = (Button) dialog.findViewById(R.id.btnNo);

        dialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reset dialog is already dismissed by now, but mobileField still holds the
                // number typed there, which requestPasswordReset reads.
                loginPresenter.requestPasswordReset();
                dialog.dismiss();
                // Shown after the request is handed off; onForgotPasswordResponse hides it again.
                progressHelper.show();
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();
    }

    @Override
    public void showOtpDialog() {
        // A new dialog is built on each call; Cancel only dismisses it, and a later login reply
        // dismisses it through onLoginDataReceived.
        otpDialog = new Dialog(LoginActivity.this);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.setCancelable(false);
        otpDialog.setContentView(R.layout.login_otp_screen);

        otpField= (EditText) otpDialog
                .findViewById(R.id.edtOTP);
        Button dialogButton = (Button) otpDialog.findViewById(R.id.btn_dialog);
        Button cancelButton = (Button) otpDialog.findViewById(R.id.btnNo);

        dialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty entry gets an OTP-required alert from the presenter and the dialog
                // stays open.
                loginPresenter.submitOtp(otpField.getText().toString());

            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                otpDialog.dismiss();

            }
        });

        otpDialog.show();
    }

    @Override
    public void showOtpRequired() {
        messageHelper.showAlert("Please enter OTP here");
    }


    /**
     * Keeps only the remember flag and username; any stored password key is removed, and commit
     * writes synchronously.
     */
    public  void saveCredentials()
    {
        prefsEditor.putBoolean("saveLogin", true);
        prefsEditor.putString("username", binding.userNameEdit.getText().toString());
        prefsEditor.remove("password");
        prefsEditor.commit();
    }
    public  void clearCredentials()
    {
        // Clears every key in loginPrefs, including saveLogin and logoutStatus, not just the
        // username.
        prefsEditor.clear();
        prefsEditor.commit();
    }

    public void showResetPasswordDialog()
    {
                    forgotPasswordDialog = new Dialog(context, R.style.ThemeWithCorners);
                    // Window features have to be requested before setContentView, so these two
                    // calls cannot swap places.
                    forgotPasswordDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                    forgotPasswordDialog.setContentView(R.layout.activity_forgot_password);
                    forgotPasswordDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
                    forgotPasswordDialog.setTitle("Reset Password");

                    // set the custom dialog components - buttons and input fields
                    Button btnForget = (Button) forgotPasswordDialog.findViewById(R.id.btn_forget);
                    Button btnCancel = (Button) forgotPasswordDialog.findViewById(R.id.btn_cancel);
                    memberIdField = (EditText) forgotPasswordDialog.findViewById(R.id.editMemberId);
                    mobileField = (EditText) forgotPasswordDialog.findViewById(R.id.editMobileNo);


                    forgotPasswordDialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                    forgotPasswordDialog.show();
                    // if button is clicked, submit when online and close the custom dialog
                    btnForget.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Offline taps skip the submit and show no message, and the dialog is
                            // dismissed in either case.
                            if (networkChecker.isOnline(context)) {

                                loginPresenter.submitForgotPassword();

                            }
                            forgotPasswordDialog.dismiss();





                        }
                    });
                    //if button is clicked, close the custom dialog
                    btnCancel.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            forgotPasswordDialog.dismiss();


                        }
                    });

    }

    @Override
    protected void onResume() {
        super.onResume();




    }


    @Override
    public void onBackPressed() {

        if (backPressed) {
            super.onBackPressed();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            backPressed = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // Created on the UI thread, so the reset runnable also runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed=false;
                }
            },2000);
        }
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Checked masks the password, unchecked shows it as plain text.
        if(isChecked)
            binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        else
            binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_login);

        // Private preferences file that holds saveLogin, username and logoutStatus; the editor
        // created from it is shared by saveCredentials and clearCredentials.
        loginPrefs=getSharedPreferences("loginPrefs",MODE_PRIVATE);
        saveLogin=loginPrefs.getBoolean("saveLogin",false);
        logoutStatus=loginPrefs.getBoolean("logoutStatus",false);
        prefsEditor = loginPrefs.edit();


        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Press-and-hold reveal: ACTION_DOWN shows plain text and ACTION_UP masks it again, and
        // returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP.
        binding.showPasswordImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch ( event.getAction() ) {
                    case MotionEvent.ACTION_DOWN:
                        binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);


                        return true;
                    case MotionEvent.ACTION_UP:
                        binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                        return true;

                }
                return true;
            }
        });


    //Setup MessageHelper
        messageHelper=new MessageDialog(this);

        // Copied before the user has typed anything, so it holds only the field's initial text;
        // the login itself reads the field through getPassword.
        currentPassword=binding.passwordEdit.getText().toString();
        UserSession.password=currentPassword;

        if(saveLogin==true)
        {

            binding.userNameEdit.setText(loginPrefs.getString("username", ""));
            // Put without commit, so it is written only when a later commit on prefsEditor runs,
            // and a clearCredentials call would discard it.
            prefsEditor.putBoolean("logoutStatus", true);
            binding.rememberCheckBox.setChecked(true);


            currentPassword=binding.passwordEdit.getText().toString();
            UserSession.password=currentPassword;
            // Overrides the visible setting made above, so the keyboard stays hidden when the
            // username is prefilled.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        }

        // If the package lookup fails, UserSession.appVersion keeps its previous value and the
        // version label keeps its layout text.
        try {

            final PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
           UserSession.appVersion = info.versionName;
            binding.versionCodeText.setText(Messages.appName+"  Version :" + UserSession.appVersion);

        }
        catch (Exception e)
        {
        }
// presenter init
        loginPresenter = new LoginPresenterImpl(this);

        //Setup Progress Helper
        progressHelper= new ProgressHelper(this);
        //Setup Imei Loader
        imeiLoader=new ImeiLoader(this);

        // May show the permission prompt on first launch; this activity is the Context, which the
        // cast in ImeiLoader requires.
        imeiLoader.loadImei();
        binding.signInButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-read on every tap, so an id granted after the first prompt is in UserSession
                // before attemptLogin builds the request.
                imeiLoader.loadImei();
                // The remember choice is saved or cleared before the connectivity check, so it
                // persists even when the login cannot be sent.
                if(binding.rememberCheckBox.isChecked())
                {
                    saveCredentials();
                }else
                {
                    clearCredentials();
                }

                if (networkChecker.isOnline(context)) {

                 loginPresenter.attemptLogin();

                }
                else
                {
                    messageHelper.showAlert(Messages.noInternetMessage);
                }
            }
        });
        binding.forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetPasswordDialog();
            }
        });
        binding.signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, FreeUserRegistrationActivity.class));
            }
        });

        binding.updateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(Urls.playStoreUrl));
                startActivity(i);
            }
        });



    }
}
