/*
 * Lists balance-transfer records in a RecyclerView, one row per BalanceTransfer.
 * onCreateViewHolder inflates purchase_list_report through inflateViewHolder, and bindItem copies
 * each record's fields into the holder's text views.
 */
package in.telnovex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.model.BalanceTransfer;

import java.util.List;

public class PurchaseReportAdapter extends RecyclerView.Adapter {

    
    /**
     * Kept by reference. getItemCount and bindItem read it directly, so it must be non-null.
     */
    private List<BalanceTransfer> items;

    public PurchaseReportAdapter(List<BalanceTransfer> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public PurchaseReportViewHolder inflateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.purchase_list_report, parent, false);

        PurchaseReportViewHolder holder = new PurchaseReportViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns a PurchaseReportViewHolder.
        bindItem((PurchaseReportViewHolder) holder, position);

    }

    public void bindItem(PurchaseReportViewHolder holder, int position) {
        final BalanceTransfer balanceTransfer = this.items.get(position);

        holder.dateView.setText(balanceTransfer.getDate());
        holder.senderNameView.setText(balanceTransfer.getSenderName());
        holder.receiverNameView.setText(balanceTransfer.getReceiverName());
        // Non-text fields go through String.valueOf because an int passed straight to setText
        // would be read as a string resource id. The output is unformatted, so if the amount is a
        // double of 250.0, it shows as "250.0".
        holder.receiverIdView.setText(String.valueOf(balanceTransfer.getReceiverId()));
        holder.senderIdView.setText(String.valueOf(balanceTransfer.getSenderId()));
        holder.amountView.setText(String.valueOf(balanceTransfer.getAmount()));
        // The transaction id column shows the balance-transfer id.
        holder.transactionIdView.setText(String.valueOf(balanceTransfer.getBalanceTransferId()));
        holder.openingBalanceView.setText(String.valueOf(balanceTransfer.getOpeningBalance()));
        holder.closingBalanceView.setText(String.valueOf(balanceTransfer.getClosingBalance()));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class PurchaseReportViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView, senderNameView, receiverNameView, receiverIdView, senderIdView, amountView, closingBalanceView, openingBalanceView, transactionIdView;

        /**
         * Views are found once per holder. Every id must exist in purchase_list_report, or the
         * matching setText in bindItem throws.
         */
        public PurchaseReportViewHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.txtdate);
            receiverNameView = (TextView) view.findViewById(R.id.txtReceiverName);
            receiverIdView = (TextView) view.findViewById(R.id.txtReceiverID);
            senderNameView = (TextView) view.findViewById(R.id.txtsenderName);
            senderIdView=(TextView)view.findViewById(R.id.txtSenderId);
            amountView = (TextView) view.findViewById(R.id.txtAmount);
            openingBalanceView=(TextView)view.findViewById(R.id.txtOpeningBalance);
            closingBalanceView = (TextView) view.findViewById(R.id.txtClosingBalance);
            transactionIdView = (TextView) view.findViewById(R.id.txtTransactionId);
        }
    }
}
