/*
 * Shows one row per beneficiary from the list it is given and turns each button tap into a call on
 * the ApiResponseView passed in, which does the actual work. Transfer passes the row's plain
 * details. Verify and delete first build a JSON request from the row and the sender number,
 * encrypt it, and pass it with a fresh key from KeyProvider. The list is held by reference and
 * read on every bind and count, so changes to it show only after the adapter is notified.
 */
package in.telnovex.moneyTransfer.sender;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.crypto.CryptoHelper;
import in.telnovex.crypto.KeyProvider;
import in.telnovex.moneyTransfer.model.response.BeneficiaryDetails;
import in.telnovex.network.api.ApiResponseView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists a sender's beneficiaries; each row offers transfer, account verification (only while not
 * verified) and delete, which the sender screen carries out.
 */
public class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.BeneficiaryViewHolder> {

    Context context;
    private ArrayList<BeneficiaryDetails> beneficiaries;
    /**
     * Sent as MobileNo in verify and delete requests and as the last argument of
     * openTransferScreen.
     */
    String senderNumber;
    /**
     * Receives every row action; the adapter itself sends nothing over the network.
     */
    ApiResponseView view;

    public BeneficiaryAdapter(Context context, ArrayList<BeneficiaryDetails> beneficiaries, String senderNumber, ApiResponseView view) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.senderNumber = senderNumber;
        this.view = view;
    }

    /**
     * Encrypts the beneficiary's ids for the verify or delete request; nothing is sent if that
     * fails.
     */
    private String encryptedRequest(BeneficiaryDetails item, String actionType) {
        // Verify and delete build the same fields and differ only in Actiontype; the ids go
        // through String.valueOf, so an id of 42 is sent as the JSON string "42".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("MobileNo", senderNumber);
            jsonObject.put("SenderID", String.valueOf(item.getSenderId()));
            jsonObject.put("BeneficiaryID", String.valueOf(item.getBeneficiaryId()));
            jsonObject.put("AccountNo", item.getAccountNo());
            jsonObject.put("IFSCCode", item.getIfscCode());
            jsonObject.put("Actiontype", actionType);
            return new CryptoHelper().encrypt(jsonObject.toString());
        } catch (Exception e) {
            // The empty string is the failure signal the click handlers test for; any exception
            // from building or encrypting ends here.
            return "";
        }
    }

    @Override
    public BeneficiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_beneficiary, parent, false);
        return new BeneficiaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BeneficiaryViewHolder holder, int position) {
        // Final so the listeners below capture this row's item; all three listeners are replaced
        // on each bind, so a recycled holder never acts on the item it showed before.
        final BeneficiaryDetails item = beneficiaries.get(position);
        holder.nameText.setText(item.getBeneficiaryName());
        holder.accountNoText.setText(item.getAccountNo());
        holder.bankNameText.setText(item.getBankName());
        holder.ifscText.setText(item.getIfscCode());
        // Set on every bind in both directions because holders are reused; Boolean.TRUE.equals
        // treats a null flag as not verified, so null or false gives VISIBLE and only true gives
        // GONE.
        holder.verifyButton.setVisibility(Boolean.TRUE.equals(item.getVerified()) ? View.GONE : View.VISIBLE);

        holder.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The beneficiary name fills both the name and the benifName parameters; both ids
                // are passed as strings.
                view.openTransferScreen(item.getBeneficiaryName(), item.getAccountNo(), item.getIfscCode(),
                        String.valueOf(item.getBeneficiaryId()), item.getBeneficiaryName(), item.getBankName(),
                        String.valueOf(item.getSenderId()), senderNumber);
            }
        });
        holder.verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String request = encryptedRequest(item, "VERIFYACCOUNT");
                // Skips the call when encryptedRequest failed, so the view never receives an empty
                // request.
                if (!request.equals("")) {
                    view.verifyAccount(request, new KeyProvider().getKey());
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String request = encryptedRequest(item, "DELETEBENEFICIARY");
                if (!request.equals("")) {
                    // The delete goes through addSenderBeneficiary; its encrypted request carries
                    // Actiontype DELETEBENEFICIARY, which is what sets it apart from the verify
                    // payload.
                    view.addSenderBeneficiary(request, new KeyProvider().getKey());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so the count follows any change the caller makes to it.
        return beneficiaries.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; the views are
     * looked up once here rather than on every bind.
     */
    public class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView accountNoText;
        public TextView bankNameText;
        public TextView ifscText;
        public Button transferButton;
        public Button verifyButton;
        public Button deleteButton;

        public BeneficiaryViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.txtName);
            accountNoText = (TextView) itemView.findViewById(R.id.txtAccNo);
            bankNameText = (TextView) itemView.findViewById(R.id.txtBankName);
            ifscText = (TextView) itemView.findViewById(R.id.txtIFSC);
            transferButton = (Button) itemView.findViewById(R.id.btnTransfer);
            verifyButton = (Button) itemView.findViewById(R.id.btnVerify);
            deleteButton = (Button) itemView.findViewById(R.id.btnDelete);
        }
    }
}
