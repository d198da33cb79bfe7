/*
 * Renders recharge records as complaint-report rows in a RecyclerView, showing date, consumer
 * number, recharge id, status and amount. onCreateViewHolder and onBindViewHolder hand off to
 * createHolder and bindHolder, which use the typed ComplaintViewHolder. The list given to the
 * constructor is kept by reference and read again on each bind, so changes to it show once the
 * adapter is notified.
 */
package in.telnovex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.model.RechargeRecord;

import java.util.List;

public class ComplaintReportAdapter extends RecyclerView.Adapter {

    private List<RechargeRecord> complaints;

    public ComplaintReportAdapter(Context context, List<RechargeRecord> complaints) {
        this.complaints = complaints;
    }

    @Override
    public int getItemCount() {
        return complaints.size();
    }

    public ComplaintViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_complaint_report, parent, false);
        ComplaintViewHolder holder = new ComplaintViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ComplaintViewHolder) holder, position);
    }

    public void bindHolder(ComplaintViewHolder holder, final int position) {
        final RechargeRecord record = complaints.get(position);
        holder.dateText.setText(record.getDate());
        holder.mobileText.setText(record.getConsumerNumber());
        // The recharge id is an int and is turned into a String first, because setText with an int
        // is read as a string resource id.
        holder.rechargeIdText.setText(Integer.toString(record.getRechargeId()));
        holder.statusText.setText(record.getStatus());
        // Unlike the balance report, the amount is appended as returned, with no rounding to two
        // decimals.
        holder.amountText.setText("\u20b9 " + record.getAmount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holds the row's text views, found once when the holder is created.
     */
    public class ComplaintViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText, mobileText, rechargeIdText, statusText, amountText;

        public ComplaintViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.txtdate);
            mobileText = (TextView) itemView.findViewById(R.id.txtMobileNo);
            rechargeIdText = (TextView) itemView.findViewById(R.id.txtRechargeID);
            statusText = (TextView) itemView.findViewById(R.id.txtStatus);
            amountText = (TextView) itemView.findViewById(R.id.txtamount);
        }
    }

}
