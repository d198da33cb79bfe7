/*
 * Shows balance-transfer Transactions in a RecyclerView, one row each with date, sender, receiver,
 * amount, balance type and opening and closing balance. onCreateViewHolder and onBindViewHolder
 * forward to createHolder and bindHolder, which work with the typed BalanceViewHolder that caches
 * the row's views. The constructor keeps a reference to the caller's list rather than a copy, so
 * after changing that list the caller must notify the adapter. Each row's share icon sends a
 * plain-text summary of its transaction through the system share chooser.
 */
package in.telnovex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.model.Transaction;

import java.util.List;

public class BalanceReportAdapter extends RecyclerView.Adapter {

    private List<Transaction> balances;
    /**
     * Used only by the share click handler, to start the chooser and to read its title string.
     */
    Context context;

    public BalanceReportAdapter(Context context, List<Transaction> transactions) {
        this.context = context;
        this.balances = transactions;
    }

    @Override
    public int getItemCount() {
        return balances.size();
    }

    public BalanceViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpater_balance_report, parent, false);
        BalanceViewHolder holder = new BalanceViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BalanceViewHolder) holder, position);
    }

    public void bindHolder(BalanceViewHolder holder, int position) {
        final Transaction balance = balances.get(position);
        holder.dateText.setText(balance.getDate());
        // Sender and receiver render as the id in parentheses followed by the name, e.g. id 42 and
        // name Shop give "(42)Shop".
        holder.senderNameText.setText("(" + String.valueOf(balance.getSenderId()) + ")" + balance.getSender());
        holder.receiverNameText.setText("(" + String.valueOf(balance.getReceiverId()) + ")" + balance.getReceiver());
        // The amount passes through its string form and Float.parseFloat, so that form must be
        // numeric; "%.02f" keeps two decimals, e.g. 1500.5 shows as "₹ 1500.50".
        holder.amountText.setText("\u20b9 " + String.format("%.02f", Float.parseFloat(String.valueOf(balance.getAmount()))));
        // A new listener is set on each bind, replacing the one left by the row's previous
        // transaction, and it captures the final balance so the shared text belongs to this row.
        holder.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared receiver comes from getReceiverName and carries no id, unlike the
                // receiver text shown in the row.
                String shareBody = ">Date : " + balance.getDate() + "\n>Sender name : (" + balance.getSenderId() +
                         ")" + balance.getSender() + "\n>Reciever name : " + balance
                        .getReceiverName() + "\n>Tx. Amount : \u20b9 " + balance
                                    .getAmount();
                        Intent sendIntent = new Intent();
                        sendIntent.setType("text/plain");
                        sendIntent.setAction(android.content.Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Balance Transfer Status");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // Wrapping the intent in a chooser makes the user pick the target app each
                    // time; the chooser title comes from the share_using string.
                    context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share_using)));
            }
        });

        // The type is compared ignoring case, so "dmt" also takes this branch, and getBalanceType
        // must not return null. Both branches format balances the same way and differ only in the
        // "DMT" prefix on the labels.
        if (balance.getBalanceType().equalsIgnoreCase("DMT")) {
            holder.balanceTypeText.setText(balance.getBalanceType());
            holder.openBalanceText.setText("DMT Op Bal.\n\u20b9 " + String.format("%.02f",
                    Float.parseFloat(String.valueOf(balance.getOpeningBalance()))));
            holder.closeBalanceText.setText("DMT Cl Bal.\n\u20b9 " + String.format("%.02f",
                    Float.parseFloat(String.valueOf(balance.getClosingBalance()))));
        }else {
            holder.balanceTypeText.setText(balance.getBalanceType());
            holder.openBalanceText.setText("Op Bal.\n\u20b9 " + String.format("%.02f",
                    Float.parseFloat(String.valueOf(balance.getOpeningBalance()))));
            holder.closeBalanceText.setText("Cl Bal.\n\u20b9 " + String.format("%.02f",
                    Float.parseFloat(String.valueOf(balance.getClosingBalance()))));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * layout again.
     */
    public class BalanceViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText, receiverNameText, senderNameText, amountText, openBalanceText, closeBalanceText, balanceTypeText;
        ImageView shareImage;

        public BalanceViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.txtdate);
            receiverNameText = (TextView) itemView.findViewById(R.id.txtReceiverName);
            senderNameText = (TextView) itemView.findViewById(R.id.txtSenderName);
            amountText = (TextView) itemView.findViewById(R.id.txtAmount);
            openBalanceText = (TextView) itemView.findViewById(R.id.txtOpenbalance);
            closeBalanceText = (TextView) itemView.findViewById(R.id.txtClosebalance);
            shareImage = (ImageView) itemView.findViewById(R.id.imgShareImage);
            balanceTypeText = (TextView) itemView.findViewById(R.id.txtBalanceType);
        }
    }
}
