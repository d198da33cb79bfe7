/*
 * Sender search screen: typing a number of 10 or more characters stores it in the shared
 * senderNumber and asks the presenter to search, and the presenter answers through the SenderView
 * methods by listing beneficiaries, opening an add screen or showing a message. The fragment also
 * makes its own encrypted Retrofit calls for adding a sender beneficiary and verifying an account,
 * which lead to an OTP dialog (sent as a beneficiary delete) and a verify dialog (raising the
 * verify flag). onCreateView must run first, since it creates the binding, loader, message dialog
 * and presenters that every other method uses. Screens started for a result report back through
 * onActivityResult, which reloads the balance and searches again.
 */
package in.telnovex.moneyTransfer.sender;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.ConnectivityChecker;
import in.telnovex.R;
import in.telnovex.availableBalance.AvailableBalancePresenter;
import in.telnovex.availableBalance.AvailableBalancePresenterImpl;
import in.telnovex.availableBalance.AvailableBalanceView;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.databinding.AddBeneficiaryBinding2;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.logging.LogWriter;
import in.telnovex.model.BalanceInfo;
import in.telnovex.moneyTransfer.addBeneficiary.AddBeneficiaryActivity;
import in.telnovex.moneyTransfer.model.response.BeneficiaryDetails;
import in.telnovex.moneyTransfer.model.response.BeneficiaryStatus;
import in.telnovex.moneyTransfer.model.response.TransferInfo;
import in.telnovex.moneyTransfer.transfer.TransferActivity;
import in.telnovex.api.ApiResponse;
import in.telnovex.network.api.ApiResponseView;
import in.telnovex.network.api.MoneyTransferApi;
import in.telnovex.l.ProgressHelper;
import in.telnovex.userContent.Messages;
import in.telnovex.userContent.UserSession;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SenderSearchFragment extends Fragment implements AvailableBalanceView, ApiResponseView, SenderView {

    /**
     * Static, so the value is shared by every instance and outlives this one. The text watcher
     * sets it at 10 or more characters and clears it to "" below 10; it is null until the field is
     * first changed.
     */
    public static String senderNumber;
    View rootView;
    AddBeneficiaryBinding2 binding;
    MessageDialog messageHelper;
    /**
     * Created in onCreateView as a SenderPresenter bound to this fragment.
     */
    SenderPresenterApi presenter;
    /**
     * Spinner shown while a request is out; showMessage and most SenderView callbacks hide it.
     */
    ProgressHelper loader;
    LogWriter logger = new LogWriter();
    ConnectivityChecker networkChecker = new ConnectivityChecker();
    AvailableBalancePresenter availableBalancePresenter;
    Dialog otpDialog;
    Dialog verifyDialog;
    /**
     * Filled by showOtpDialog from the add reply and read when the OTP is submitted.
     */
    String senderId, beneficiaryId;


    /**
     * Opens a non-cancellable dialog for the OTP; submit sends it with action DELETEBENEFICIARY
     * for the ids in the reply. Resend starts hidden and appears after a 30 second timer; tapping
     * it only closes the dialog when a number is stored, otherwise it shows an alert.
     */
    private void showOtpDialog(TransferInfo reply) {


        // Kept in fields because the submit listener runs later, after this method has returned.
        senderId = String.valueOf(reply.getSenderId());
        beneficiaryId = String.valueOf(reply.getBeneficiaryId());
        otpDialog = new Dialog(getActivity(), R.style.ThemeWithCorners);
        otpDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        otpDialog.setContentView(R.layout.dialog_otp);
        otpDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);

        otpDialog.setTitle("OTP");
        otpDialog.setCancelable(false);

        final EditText otpField = (EditText) otpDialog.findViewById(R.id.editOTP);
        // Asks for the keyboard to be shown for OTP entry.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        Button btnSubmit = (Button) otpDialog.findViewById(R.id.btnSubmit);
        final Button btnResend = (Button) otpDialog.findViewById(R.id.btnResend);
        btnResend.setVisibility(View.GONE);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty OTP marks the field and keeps the dialog open; any non-empty text is
                // sent without further checks.
                if (otpField.getText().toString().equals("")) {
                    otpField.setError(String.format(Messages.enterFieldFormat, "OTP"));
                    otpField.requestFocus();
                } else {
                    presenter.submitOtpAction(getSenderNumber(), otpField.getText().toString(), senderId, beneficiaryId, "DELETEBENEFICIARY");
                    // Closed right after sending, so the result arrives through the presenter
                    // rather than this dialog.
                    otpDialog.dismiss();
                }
            }
        });

        btnResend.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {

                                             if (!getSenderNumber().equals("")) {
                                                 otpDialog.dismiss();
                                             } else {
                                                 messageHelper.showAlert("Something Wrong");
                                             }
                                         }
                                     }

        );
        try {
            // 30000 ms in total with 1000 ms ticks; ticks do nothing, only the finish reveals
            // resend.
            new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    btnResend.setVisibility(View.VISIBLE);
                }
            }
                    .start();
        } catch (Exception e) {

        }

        getActivity().getWindow().setSoftInputMode(512);
        otpDialog.show();
    }


    /**
     * Shows the beneficiary's name and status. Status exactly "SUCCESS" shows only the complaint
     * button; any other status shows only close. Close searches again and clears the list;
     * complaint, when online, encrypts the beneficiary id and name and asks the presenter to
     * update the verify flag.
     */
    private void showVerifyDialog(final BeneficiaryStatus beneficiaryStatus) {
        verifyDialog = new Dialog(getActivity(), R.style.ThemeWithCorners);
        verifyDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        verifyDialog.setContentView(R.layout.dialog_verify_acc);
        verifyDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        verifyDialog.setTitle("Confirm Verify");
        TextView txtTrnsStatus = (TextView) verifyDialog.findViewById(R.id.txtTrnsStatus);
        TextView txtName = (TextView) verifyDialog.findViewById(R.id.txtName);

        Button btnClose = (Button) verifyDialog.findViewById(R.id.btnClose);
        Button btnComplaint = (Button) verifyDialog.findViewById(R.id.btnComplaint);

        txtName.setText(beneficiaryStatus.getBeneficiaryName());

        txtTrnsStatus.setText(beneficiaryStatus.getStatus());
        if (beneficiaryStatus.getStatus().equals("SUCCESS")) {
            btnClose.setVisibility(View.GONE);
            btnComplaint.setVisibility(View.VISIBLE);

        } else {
            btnClose.setVisibility(View.VISIBLE);
            btnComplaint.setVisibility(View.GONE);
        }
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.searchIfValid();
                binding.listView.setAdapter(null);
                verifyDialog.dismiss();
            }
        });
        btnComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the complaint tap does nothing and the dialog stays open.
                if (networkChecker.isOnline(getActivity())) {
                    verifyDialog.dismiss();
                    String appKey = new KeyProvider().getKey();
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("BeneficiaryID", String.valueOf(beneficiaryStatus.getBeneficiaryId()));
                        jsonObject.put("BeneficiaryName", beneficiaryStatus.getBeneficiaryName());
                        String request = jsonObject.toString();
                        logger.log("request", request);
                        String encrptedRequest = cryptoHelper.encrypt(request);
                        logger.log("encrypted String", encrptedRequest);
                        // The loader is shown only after the request is handed over; an empty
                        // encryption result sends nothing and leaves the dialog closed with no
                        // message.
                        if (!encrptedRequest.equals("")) {
                            presenter.updateVerifyFlag(encrptedRequest, appKey);
                            loader.show();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        verifyDialog.show();
    }

    /**
     * decrypts the verify account response and shows the result dialog on success
     */
    private void handleVerifyResponse(String data) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String response = cryptoHelper.decrypt(data);
            logger.log("verrifyAccountResponse", response);
            Gson gson = new Gson();
            BeneficiaryStatus beneficiaryStatus = gson.fromJson(response, new TypeToken<BeneficiaryStatus>() {
            }.getType());
            // Only exactly "SUCCESS" opens the dialog. Decrypt or parse errors fall into the empty
            // catch and show nothing; the caller has already hidden the loader.
            if (beneficiaryStatus.getStatus().equals("SUCCESS")) {
                showVerifyDialog(beneficiaryStatus);
            } else {
                messageHelper.showAlert("Unable to verify account please check A/c No");
            }

        } catch (Exception e) {
        }

    }

    /**
     * With no focused view there is no window token to use, so nothing is hidden; any exception is
     * ignored.
     */
    private void hideKeyboard() {
        try {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String getSenderNumber() {
        // Null until the search field is first changed.
        return senderNumber;
    }

    @Override
    public void showMessage(String message) {
        // Hiding first means every error or status shown through here also ends the wait.
        loader.hide();
        messageHelper.showAlert(message);
    }

    /**
     * sends the encrypted add sender beneficiary request
     */
    public void addSenderBeneficiary(String encryptedRequest, String appKey) {
        // Hides rather than shows the loader, so no spinner is visible while this call runs.
        loader.hide();
        final LogWriter logger = new LogWriter();
        MoneyTransferApi requestApi = MoneyTransferApi.retrofit.create(MoneyTransferApi.class);
        requestApi.addSenderBeneficiary(encryptedRequest, appKey).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                loader.hide();
                try {
                    // Only HTTP 200 is handled; any other code ends with the loader hidden and no
                    // message. Status is compared ignoring case: SUCCESS with a body goes to the
                    // add handler, FAILURE with a body to the fail handler, and anything else,
                    // including a status with an empty body, is shown as text. A null body throws
                    // and is only printed.
                    if (response.code() == 200) {
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBody", response.body().getBody());
                            handleAddBeneficiaryResponse(response.body().getBody());


                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                            handleAddBeneficiaryFailResponse(response.body().getBody());
                        } else {
                            showMessage(response.body().getStatus());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                loader.hide();
                // A network or conversion failure shows the generic wrong-response message.
                showMessage(Messages.wrongResponseMessage);

            }
        });
    }

    // opens the transfer screen for the given beneficiary and sender

    public void openTransferScreen(String name, String accountNo, String ifsc, String benifId, String benifName, String bankName, String senderCode, String senderMobile) {

        Intent nextForm = new Intent(getActivity(), TransferActivity.class);
        Bundle nextFormBundle = new Bundle();
        nextFormBundle.putString("Name", name);
        nextFormBundle.putString("AccNo", accountNo);
        nextFormBundle.putString("IFSC", ifsc);
        nextFormBundle.putString("BenifId", benifId);
        nextFormBundle.putString("BenifName", benifName);
        nextFormBundle.putString("BankName", bankName);
        nextFormBundle.putString("SenderId", senderCode);
        nextFormBundle.putString("SenderNumber", senderMobile);

        nextForm.putExtras(nextFormBundle);
        // Request code 3 is accepted in onActivityResult even without RESULT_OK, so the return
        // from the transfer screen is always handled.
        startActivityForResult(nextForm, 3);


    }


    @Override
    public void showBalances(ArrayList<BalanceInfo> balanceList) {


        // Each entry overwrites the session values, so the last one wins. An empty list leaves
        // them unchanged, and an entry that throws is skipped.
        for (BalanceInfo balance : balanceList) {
            try {
                UserSession.dmrBalance = balance.getDmrBalance();
                UserSession.currentBalance = balance.getCurrentBalance();
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void showEmptySenderNumberError() {
        // Also used for numbers shorter than 10 characters, not only empty ones.
        binding.searchNumberEdit.setError("Please Enter Sender Number");
        binding.searchNumberEdit.requestFocus();
    }


    public void handleAddBeneficiaryResponse(String data) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String response = cryptoHelper.decrypt(data);
            logger.log("addSenderBenifResponse", response);
            Gson gson = new Gson();
            TransferInfo reply = gson.fromJson(response, new TypeToken<TransferInfo>() {
            }.getType());
            // Only exactly "SUCCESS" opens the OTP dialog with the reply's sender and beneficiary
            // ids; any other message asks the user to check the details. Decrypt or parse errors
            // are dropped without a message.
            if (reply.getMessage().equals("SUCCESS")) {
                showOtpDialog(reply);
            } else {
                showMessage("Please check Beneficiary Details");

            }

        } catch (Exception e) {
        }
    }


    /**
     * verify the account of the selected beneficiary
     */
    public void verifyAccount(String encryptedRequest, String appKey) {
        // Shown before the call is queued and hidden on both success and failure.
        loader.show();
        final LogWriter logger = new LogWriter();
        MoneyTransferApi requestApi = MoneyTransferApi.retrofit.create(MoneyTransferApi.class);
        requestApi.verifyAccount(encryptedRequest, appKey).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                loader.hide();
                try {
                    if (response.code() == 200) {
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBody", response.body().getBody());
                            handleVerifyResponse(response.body().getBody());
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                            // A FAILURE reply also goes to the add-beneficiary failure handler,
                            // which shows the generic message.
                            handleAddBeneficiaryFailResponse(response.body().getBody());
                        } else {
                            showMessage(response.body().getStatus());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                loader.hide();
                showMessage(Messages.wrongResponseMessage);

            }
        });
    }

    /**
     * show the returned beneficiaries as list items
     */
    @Override
    public void showBeneficiaries(ArrayList<BeneficiaryDetails> beneficiaryDetails) {
        loader.hide();
        hideKeyboard();
        binding.addBeneficiaryText.setVisibility(View.VISIBLE);
        // The adapter gets this fragment and the current number, so actions in the list can call
        // back into the public methods here.
        BeneficiaryAdapter beneficiaryAdapter = new BeneficiaryAdapter(getActivity(), beneficiaryDetails, getSenderNumber(), this);
        binding.listView.setAdapter(beneficiaryAdapter);
    }

    @Override
    public void onSearchClicked() {
        if (networkChecker.isOnline(getActivity())) {
            // The request starts before the loader shows; offline, the no-internet message is
            // shown instead.
            presenter.fetchSenderDetails();
            loader.show();
        } else
            showMessage(Messages.noInternetMessage);
    }

    public void handleAddBeneficiaryFailResponse(String data) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        try {
            String response = cryptoHelper.decrypt(data);
            logger.log("addSenderBenifFailResponse", response);
            // The decrypted text is only logged; the user always sees the generic message. This
            // uses messageHelper directly, so it does not hide the loader; both callers hide it
            // first.
            messageHelper.showAlert(Messages.wrongResponseMessage);
        } catch (Exception e) {
        }
    }

    @Override
    public void openAddSenderScreen() {
        loader.hide();
        binding.listView.setAdapter(null);
        Intent intent = new Intent(getActivity(), AddBeneficiaryActivity.class);

        Bundle mBundle = new Bundle();
        mBundle.putString("SenderMobileNo", getSenderNumber());
        mBundle.putString("Type", "SenderBenif");
        intent.putExtras(mBundle);

        // Both add screens use request code 2, so onActivityResult handles their return only with
        // RESULT_OK.
        startActivityForResult(intent, 2);
    }


    @Override
    public void openAddBeneficiaryScreen() {
        loader.hide();
        binding.listView.setAdapter(null);
        Intent intent = new Intent(getActivity(), AddBeneficiaryActivity.class);

        Bundle mBundle = new Bundle();
        mBundle.putString("SenderMobileNo", getSenderNumber());
        // Same as openAddSenderScreen except for Type "Benif".
        mBundle.putString("Type", "Benif");
        intent.putExtras(mBundle);
        startActivityForResult(intent, 2);


    }

    @Override
    public void onBeneficiaryDeleted() {
        loader.hide();
        binding.listView.setAdapter(null);
        // Refetches for the stored number without showing the loader; the alert appears at once,
        // not after that reply.
        presenter.fetchSenderDetails();
        messageHelper.showAlert("Beneficiary Deleted Successfully");
    }

    @Override
    public void onAccountVerified() {
        loader.hide();
        binding.listView.setAdapter(null);
        // As after a delete: the list is cleared and fetched again while the alert shows.
        presenter.fetchSenderDetails();
        messageHelper.showAlert("Account Verified Successfully");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Any result with RESULT_OK, or any result for request code 3 (the transfer screen).
            // For example code 2 with RESULT_CANCELED is ignored. A null data intent throws inside
            // the try and is ignored.
            if (resultCode == Activity.RESULT_OK || requestCode == 3) {

                final String result = data.getStringExtra("SenderNo");
                // Only a returned sender number reloads the balance and starts the new search.
                if (result != null) {
                    availableBalancePresenter.loadAvailableBalance();
                    // Putting the number back in the field runs the text watcher, which searches
                    // again once there are 10 or more characters; posted, so onResume clears it first.
                    binding.searchNumberEdit.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.searchNumberEdit.setText(result);
                        }
                    });

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * init of fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the binding, list layout, dialogs and both presenters; every other method relies
        // on these being set.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_search_number2, container, false);
        rootView = binding.getRoot();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.listView.setLayoutManager(llm);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        messageHelper = new MessageDialog(getActivity());
        loader = new ProgressHelper(getActivity());
        presenter = new SenderPresenter(this);
        availableBalancePresenter = new AvailableBalancePresenterImpl(this);

        // Hidden until a beneficiary list is shown.
        binding.addBeneficiaryText.setVisibility(View.GONE);
        binding.searchNumberEdit.requestFocus();

        binding.searchNumberEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every change once there are 10 or more characters, so an 11th character
                // starts another search. Offline, a toast appears and the stored number stays as
                // it was.
                if (binding.searchNumberEdit.getText().toString().length() > 9) {

                    if (networkChecker.isOnline(getActivity())) {
                        senderNumber = binding.searchNumberEdit.getText().toString();
                        presenter.searchIfValid();

                    } else {
                        Toast.makeText(getActivity(), Messages.noInternetMessage, Toast.LENGTH_LONG).show();
                    }
                } else if (binding.searchNumberEdit.getText().toString().length() != 10) {
                    senderNumber = "";
                }
            }
        });

        binding.addBeneficiaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(getActivity(), AddBeneficiaryActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("SenderMobileNo", getSenderNumber());
                mBundle.putString("Type", "Benif");
                intent.putExtras(mBundle);

                // Started without a request code, so the return does not pass through
                // onActivityResult; onResume still clears the screen.
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loader != null) {
            loader.hide();
        }
        binding.listView.setAdapter(null);
        // Clearing the field runs the text watcher, which resets senderNumber to ""; with the list
        // cleared too, each return to this screen starts from an empty search.
        binding.searchNumberEdit.setText("");
        binding.searchNumberEdit.requestFocus();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        if (isVisibleToUser) {
            // Detaching and reattaching rebuilds the view each time the page becomes visible,
            // running onCreateView again with a new binding, loader and presenter.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            if (loader != null) {
                loader.hide();

            }
        }
    }


}
