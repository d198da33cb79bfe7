/*
 * Shows money-transfer records as RecyclerView rows and lets the user start a refund or open a
 * receipt for one of them. onCreateViewHolder and onBindViewHolder forward to inflateRow and
 * bindRow, which fill a TransactionViewHolder from the item at that position in the list given to
 * the constructor. A refund goes through two dialogs: a yes/no warning, then an OTP dialog built
 * by showRefundDialog, which asks the report activity to request the refund and later to verify
 * the OTP. refundId and refundDialog are adapter fields, so they hold the values of the refund
 * dialog opened last.
 */
package in.telnovex.moneyTransfer.transfer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.telnovex.ConnectivityChecker;
import in.telnovex.R;
import in.telnovex.moneyTransfer.model.response.MoneyTransferItem;
import in.telnovex.moneyTransfer.report.MoneyTxReportActivity;
import in.telnovex.moneyTransfer.report.ReportReceiptActivity;

import java.util.ArrayList;

public class TransactionReportAdapter extends RecyclerView.Adapter<TransactionReportAdapter.TransactionViewHolder> {

    ConnectivityChecker connectivity = new ConnectivityChecker();
    /**
     * Receives the refund request and the OTP check; the adapter only builds the dialogs around
     * those two calls.
     */
    MoneyTxReportActivity reportActivity;
    Dialog refundDialog;
    /**
     * Money-transfer id of the refund in progress, as text; set when the OTP dialog opens and read
     * when its OTP is submitted.
     */
    String refundId;
    LinearLayout scrollLine;
    /**
     * Rows are read from this list by position, and getItemCount returns its size, so the row
     * count follows the list reference passed to the constructor.
     */
    private ArrayList<MoneyTransferItem> transactions;
    Context context;

    public TransactionReportAdapter(Context context, MoneyTxReportActivity reportActivity, ArrayList<MoneyTransferItem> transactions) {
        this.reportActivity = reportActivity;
        this.transactions = transactions;
        this.context = context;
    }

    /**
     * Opens the OTP dialog for one transaction once the user has confirmed a refund. requestRefund
     * is called first, with the sender number, transaction id and money-transfer id, and the
     * dialog is then built to collect the OTP for that refund; the date, account and amount
     * parameters are only displayed.
     */
    private void showRefundDialog(final String senderNumber, final String date,
                                  final String accountNo, final Double amount,
                                  final String transactionId, final Integer moneyTransferId) {

        // Kept in a field because the submit listener sends it with the OTP; String.valueOf turns
        // a null id into the text "null".
        refundId = String.valueOf(moneyTransferId);
        reportActivity.requestRefund(senderNumber,transactionId,moneyTransferId);
        refundDialog = new Dialog(context, R.style.ThemeWithCorners);
        refundDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        refundDialog.setContentView(R.layout.dialog_refund);
        // Back presses and outside taps do not close this dialog; the submit path dismisses it.
        refundDialog.setCancelable(false);
        refundDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.mipmap.ic_launcher);

        refundDialog.setTitle("Confirm Refund");
        TextView txtSenderNo = (TextView) refundDialog.findViewById(R.id.txtSenderNo);
        TextView txtAcNo = (TextView) refundDialog.findViewById(R.id.txtAccNo);
        TextView txtDate = (TextView) refundDialog.findViewById(R.id.txtDate);
        TextView txtAmount = (TextView) refundDialog.findViewById(R.id.txtAmount);

        final EditText otpEdit = (EditText) refundDialog.findViewById(R.id.editOTP);
        final Button submitButton = (Button) refundDialog.findViewById(R.id.btnSubmit);
        final Button resend = (Button) refundDialog.findViewById(R.id.btnResend);

        txtSenderNo.setText(senderNumber);
        txtDate.setText(date);
        txtAmount.setText(String.valueOf(amount));
        txtAcNo.setText(accountNo);
        // Resend starts hidden and is made visible by the 30-second timer below.
        resend.setVisibility(View.GONE);
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline the click does nothing and the dialog stays open.
                if (connectivity.isOnline(context)) {

                    // An empty OTP keeps the dialog open with an error on the field; length and
                    // digits are not checked.
                    if (otpEdit.getText().toString().equals("")) {
                        otpEdit.setError("Please Enter OTP");
                        otpEdit.requestFocus();
                        return;

                    }
                    // verifyOtp gets the stored refundId and the typed OTP; the dialog is
                    // dismissed right after, without waiting for a result.
                    reportActivity.verifyOtp(refundId,otpEdit.getText().toString());
                    refundDialog.dismiss();
                    submitButton.setVisibility(View.GONE);

                }

            }
        });
        try {
            // Counts 30000 ms in 1000 ms ticks; the ticks do nothing, and on finish the resend
            // button appears.
            new CountDownTimer(30000, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    resend.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception e) {
        }

        refundDialog.show();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row creation and binding live in the public inflateRow and bindRow; these overrides only
        // forward to them.
        return inflateRow(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        bindRow(holder, position);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Inflated with attachToRoot false, since RecyclerView attaches the row itself.
     */
    public TransactionViewHolder inflateRow(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_txreport, parent, false);
        return new TransactionViewHolder(itemView);
    }

    /**
     * Copies one item's fields into the row and sets its refund and receipt listeners. The item is
     * final so those listeners act on the record bound at this position.
     */
    public void bindRow(TransactionViewHolder holder, int position) {
        final MoneyTransferItem item = transactions.get(position);

        holder.dateText.setText(item.getDate());
        holder.statusText.setText(item.getStatus());
        holder.senderNoText.setText(item.getSenderNumber());
        // A null account number or transfer type is shown as the text "null" rather than left
        // blank.
        holder.accountNoText.setText(String.valueOf(item.getBeneficiaryAccountNo()));
        holder.ifscText.setText(item.getBeneficiaryIfscCode());
        holder.txTypeText.setText(String.valueOf(item.getTransferType()));
        holder.txIdText.setText(item.getTransactionId());

        try {
            // The amount is turned into text and parsed so it can be shown with two decimals, e.g.
            // 1500.5 shows as 1500.50. If anything here throws, this line and the two after it are
            // skipped, leaving those three views with whatever text they already held.
            float amount = Float.parseFloat(String.valueOf(item.getAmount()));
            holder.amountText.setText(String.format("%.02f", amount));
            holder.commissionText.setText(String.valueOf(item.getClosingBalance()));
            holder.deductText.setText(String.valueOf(item.getDeductAmount()));
        } catch (Exception e) {
        }

        try {
            // The refund button appears only for the exact statuses FAILED and FAIL; other
            // statuses starting with F still turn red below but get no button.
            if ("FAILED".equals(item.getStatus()) || "FAIL".equals(item.getStatus())) {
                holder.refundButton.setVisibility(View.VISIBLE);
            } else {
                holder.refundButton.setVisibility(View.GONE);
            }
            // The colour is chosen by the status's first letter, checked in order: S, then F or R,
            // then P or the exact WAITING. A status matching none leaves the background colour
            // unchanged, and a null status throws into the empty catch after the refund button has
            // already been hidden.
            if (item.getStatus().startsWith("S")) {
                //green
                holder.statusBackground.setColor(Color.parseColor("#FF5BB94D"));
            } else if (item.getStatus().startsWith("F") || (item.getStatus().startsWith("R"))) {
                //red
                holder.statusBackground.setColor(Color.parseColor("#FFE63C46"));
            } else if (item.getStatus().startsWith("P") || item.getStatus().equals("WAITING")) {
                //orange
                holder.statusBackground.setColor(Color.parseColor("#FFFF8401"));
            }
        } catch (Exception e) {

        }

        // A new listener is set on each bind, replacing the one left by the row's earlier item.
        holder.refundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First step is a plain yes/no warning; yes opens the OTP dialog for this item, no
                // only closes the warning.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.warning_dialog);
                TextView messageText = (TextView) dialog.findViewById(R.id.text_dialog);
                messageText.setText("Are you sure to refund this Transaction?");
                Button yesButton = (Button) dialog.findViewById(R.id.btn_dialog);
                Button noButton = (Button) dialog.findViewById(R.id.btnNo);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the captured item's fields; showRefundDialog requests the refund
                        // as soon as it runs.
                        showRefundDialog(item.getSenderNumber(), item.getDate(), item.getBeneficiaryAccountNo(), item.getAmount(), item.getTransactionId(), item.getMoneyTransferId());
                        dialog.dismiss();

                    }
                });
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        holder.receiptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receipt screen gets the record through a Bundle; bank and beneficiary names
                // are sent empty, and the sender number goes under SenderName.
                Intent intent = new Intent(context, ReportReceiptActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("TransType", item.getTransferType());
                bundle.putString("TxId", item.getTransactionId());
                bundle.putString("AccountNo", item.getBeneficiaryAccountNo());
                bundle.putString("Amount", String.valueOf(item.getAmount()));
                bundle.putString("BankName", "");
                bundle.putString("BenifName", "");
                bundle.putString("PayDate", item.getDate());
                bundle.putString("SenderName", item.getSenderNumber());
                intent.putExtras(bundle);
                context.startActivity(intent);


            }
        });
    }

    /**
     * Holds a row's views, looked up once per inflated row so that binding needs no lookups.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView txIdText;
        public TextView statusText;
        public TextView senderNoText;
        public TextView accountNoText;
        public TextView ifscText;
        public TextView txTypeText;
        /**
         * The row's own copy of the status view's background, which bindRow recolours for each
         * status.
         */
        GradientDrawable statusBackground;
        public TextView amountText;

        public TextView refundButton;
        public TextView deductText;
        public TextView commissionText;
        public TextView receiptButton;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.txtdate);
            txIdText = (TextView) itemView.findViewById(R.id.txtTxId);
            statusText = (TextView) itemView.findViewById(R.id.txtStatu);
            senderNoText = (TextView) itemView.findViewById(R.id.txtSenderNo);
            accountNoText = (TextView) itemView.findViewById(R.id.txtAcNo);
            ifscText = (TextView) itemView.findViewById(R.id.txtIFSC);
            txTypeText = (TextView) itemView.findViewById(R.id.txtTxType);
            // The status background is cast to GradientDrawable, so the status view's layout
            // background has to be a shape drawable; mutated, so each row keeps its own colour.
            statusBackground = (GradientDrawable) statusText.getBackground().mutate();
            amountText = (TextView) itemView.findViewById(R.id.txtAmount);
            // Writes the adapter-level scrollLine field, so it holds the view from whichever row
            // was created last.
            scrollLine=(LinearLayout)itemView.findViewById(R.id.Layscrollline);
            refundButton = (TextView) itemView.findViewById(R.id.txtRefund);
            deductText = (TextView) itemView.findViewById(R.id.txtDeduct);
            commissionText = (TextView) itemView.findViewById(R.id.txtCommi);
            receiptButton = (TextView) itemView.findViewById(R.id.txtReceipt);
        }
    }
}
