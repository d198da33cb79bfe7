/*
 * Shows payment request records as RecyclerView rows, one adapter_stock_report card per record.
 * onCreateViewHolder inflates a card, and its holder finds the card's eight text views once.
 * onBindViewHolder then copies one record's fields into them, formatting only the amount, so every
 * view is rewritten on each bind and recycled rows keep nothing from earlier records.
 */
package in.telnovex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.model.PaymentRequest;

import java.util.List;

public class StockReportAdapter extends RecyclerView.Adapter<StockReportAdapter.StockReportViewHolder> {

    /**
     * This is the caller's list itself, not a copy; a null list throws in getItemCount, and an
     * empty one shows no rows.
     */
    private List<PaymentRequest> stockItems;

    public StockReportAdapter(Context context, List<PaymentRequest> stockItems) {
        this.stockItems = stockItems;

    }

    @Override
    public int getItemCount() {
        return stockItems.size();
    }

    /**
     * Runs only when no recycled holder is free. viewType is ignored because all rows share one
     * layout, and the card is inflated unattached because RecyclerView adds it to the parent.
     */
    @Override
    public StockReportAdapter.StockReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_stock_report, viewGroup, false);
        StockReportViewHolder stockReportViewHolder = new StockReportViewHolder(itemView);
        return stockReportViewHolder;
    }

    @Override
    public void onBindViewHolder(StockReportViewHolder holder, int position) {
        // The text fields are reset on every bind; if the amount fails to parse it is left
        // blank.
        PaymentRequest stockItem = stockItems.get(position);
        holder.date.setText(stockItem.getDate());
        holder.requestFrom.setText(stockItem.getRequestFrom());
        holder.requestTo.setText(stockItem.getRequestTo());
        holder.status.setText(stockItem.getStatus());
        holder.billNo.setText(stockItem.getBillNumber());
        holder.type.setText(stockItem.getPayMode());
        holder.balanceType.setText(stockItem.getBalanceType());
        try {
            // %.00f rounds to a whole number, for example 149.6 becomes 150. A null amount becomes
            // the text null and fails to parse, which takes the catch.
            float amt = Float.parseFloat(String.valueOf(stockItem.getAmount()));
            holder.amount.setText("\u20b9" + " " + String.format("%.00f", amt));
        } catch (Exception e) {
            // a non-numeric amount is left blank
            holder.amount.setText("");
        }
    }

    /**
     * Looks up the eight text views once by id; each id must exist in adapter_stock_report, or the
     * first bind throws NullPointerException.
     */
    public class StockReportViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView requestFrom;
        public TextView requestTo;
        public TextView amount;
        public TextView status;
        public TextView billNo;
        public TextView type;
        public TextView balanceType;

        public StockReportViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.txtdate);
            requestFrom = (TextView) itemView.findViewById(R.id.txtReqFrom);
            requestTo = (TextView) itemView.findViewById(R.id.txtRequestTo);
            billNo = (TextView) itemView.findViewById(R.id.txtBillNo);
            status = (TextView) itemView.findViewById(R.id.txtStatus);
            amount = (TextView) itemView.findViewById(R.id.txtAmount);
            type = (TextView) itemView.findViewById(R.id.txtType);
            balanceType = (TextView) itemView.findViewById(R.id.txtBalanceType);
        }
    }

}
