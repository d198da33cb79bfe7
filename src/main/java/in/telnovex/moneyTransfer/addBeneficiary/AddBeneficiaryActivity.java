/*
 * Reads the sender number and action type from the intent, hides the sender section unless the
 * type is SenderBenif, and starts loading bank names for the bank field. On Add it checks the
 * visible required fields, builds a JSON request, encrypts it and posts it through
 * MoneyTransferApi with the key from KeyProvider. Replies are decrypted with CryptoHelper. Only a
 * SUCCESS status whose decrypted TransferInfo message is also SUCCESS closes the screen with
 * RESULT_OK; every other outcome shows an alert and keeps the form open.
 */
package in.telnovex.moneyTransfer.addBeneficiary;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.telnovex.R;
import in.telnovex.adapter.AutoCompleteAdapter;
import in.telnovex.api.ApiResponse;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.databinding.VerifyBeneficiaryBinding;
import in.telnovex.dialog.MessageDialog;
import in.telnovex.l.ProgressHelper;
import in.telnovex.logging.LogWriter;
import in.telnovex.model.BankDetails;
import in.telnovex.moneyTransfer.model.response.TransferInfo;
import in.telnovex.network.api.MoneyTransferApi;
import in.telnovex.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a beneficiary for the sender number in the extras; with Type "SenderBenif" it
 * registers the sender too. Returns RESULT_OK with "SenderNo" once the server has added it.
 */
public class AddBeneficiaryActivity extends AppCompatActivity {

    VerifyBeneficiaryBinding binding;
    MessageDialog messageHelper;
    ProgressHelper progress;
    LogWriter logger = new LogWriter();
    /**
     * One Retrofit service, built from the shared retrofit instance and used for both the bank
     * list and the add call.
     */
    MoneyTransferApi requestApi = MoneyTransferApi.retrofit.create(MoneyTransferApi.class);
    /**
     * Both are set from the starting intent in onCreate. The type is sent as Actiontype and
     * decides whether the sender name is required.
     */
    String senderNumber, type;

    /**
     * Shows the error on the first empty field and returns false.
     */
    private boolean isFilled(EditText... fields) {
        // Checks fields in argument order and stops at the first blank one, so only that field
        // gets an error. The field's hint supplies the name used in the message.
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(String.format(Messages.enterFieldFormat, field.getHint()));
                field.requestFocus();
                return false;
            }
        }
        return true;
    }

    private void addBeneficiary() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Actiontype", type);
            jsonObject.put("MobileNo", senderNumber);
            // Sent even when the sender section is hidden; the value is then whatever text the
            // hidden field holds.
            jsonObject.put("SenderName", binding.editSenderName.getText().toString().trim());
            jsonObject.put("BeneficiaryName", binding.editBenifName.getText().toString().trim());
            jsonObject.put("AccountNo", binding.editAccNo.getText().toString().trim());
            jsonObject.put("BankName", binding.editBankName.getText().toString().trim());
            jsonObject.put("IFSCCode", binding.editIFSC.getText().toString().trim());
            logger.log("request", jsonObject.toString());
            // Encryption runs before the progress dialog opens, so an exception here lands in the
            // outer catch with no dialog to close.
            String encryptedRequest = new CryptoHelper().encrypt(jsonObject.toString());
            progress.show();
            // The key travels as a separate argument beside the encrypted body.
            requestApi.addSenderBeneficiary(encryptedRequest, new KeyProvider().getKey()).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    progress.hide();
                    try {
                        // Success is checked at two levels: the envelope status, compared ignoring
                        // case, and then the decrypted message, compared exactly. Any exception
                        // falls into the catch and shows the generic alert. That includes the null
                        // body Retrofit returns for a non-2xx reply.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                            TransferInfo info = new Gson().fromJson(new CryptoHelper().decrypt(response.body().getBody()), TransferInfo.class);
                            if (info.getMessage().equals("SUCCESS")) {
                                // setResult comes before finish so that the caller receives the
                                // sender number when this screen closes.
                                setResult(RESULT_OK, new Intent().putExtra("SenderNo", senderNumber));
                                finish();
                            } else {
                                messageHelper.showAlert(info.getMessage());
                            }
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE")) {
                            // On FAILURE the body is decrypted and shown as the message itself
                            // rather than parsed as TransferInfo.
                            messageHelper.showAlert(new CryptoHelper().decrypt(response.body().getBody()));
                        } else {
                            // Any other status is shown as its raw text.
                            messageHelper.showAlert(response.body().getStatus());
                        }
                    } catch (Exception e) {
                        messageHelper.showAlert(Messages.wrongResponseMessage);
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    // Network or conversion failure; the dialog opened before enqueue is closed
                    // here, just as in onResponse.
                    progress.hide();
                    messageHelper.showAlert(Messages.wrongResponseMessage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers the server's bank names as suggestions for the bank field.
     */
    private void loadBanks() {
        // Sent with an empty request string. The reply body is decrypted and parsed as a list of
        // BankDetails.
        requestApi.getBankList("", new KeyProvider().getKey()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    ArrayList<BankDetails> banks = new Gson().fromJson(new CryptoHelper().decrypt(response.body().getBody()),
                            new TypeToken<ArrayList<BankDetails>>() {
                            }.getType());
                    // The adapter is set only when the list arrives, so suggestions appear late.
                    // Until then, or if parsing fails, the field takes plain typed text.
                    binding.editBankName.setAdapter(new AutoCompleteAdapter(AddBeneficiaryActivity.this, R.layout.adapter_autocomplete, banks));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed bank load is ignored, and the user can still type a bank name.
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_beneficiary);
        messageHelper = new MessageDialog(this);
        progress = new ProgressHelper(this);

        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, and equals is called on Type,
        // so both extras must be present when this screen starts.
        senderNumber = extras.getString("SenderMobileNo");
        type = extras.getString("Type");
        // Any type other than SenderBenif hides the sender block. The Add handler reads that
        // visibility to decide whether the sender name is required.
        if (!type.equals("SenderBenif")) {
            binding.laySender.setVisibility(View.GONE);
        }
        // Bank names load in the background while the user fills in the form.
        loadBanks();

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Short-circuit order: when the sender block is visible, a blank sender name stops
                // the check before the beneficiary fields are looked at, so at most one error
                // shows at a time.
                if ((binding.laySender.getVisibility() == View.GONE || isFilled(binding.editSenderName))
                        && isFilled(binding.editBenifName, binding.editAccNo, binding.editBankName, binding.editIFSC)) {
                    addBeneficiary();
                }
            }
        });
    }
}
