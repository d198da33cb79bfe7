/*
 * Shows transaction records as RecyclerView rows, one adapter_lasttransaction card per record.
 * onCreateViewHolder inflates a card, and its view holder looks up the card's views once. On each
 * bind, onBindViewHolder copies one record into those views: plain text fields, then the
 * commission and balances formatted to two decimals, then status colours, then an operator logo
 * chosen by matching text in the operator name. Holders are recycled, so every view a bind touches
 * must be set or reset on each bind, or a row would show the previous record's values.
 */
package in.telnovex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.report.searchMobile.TransactionRecord;

import java.util.List;

public class LastTransactionAdapter3 extends RecyclerView.Adapter<LastTransactionAdapter3.LastTransactionViewHolder> {
    Context context;
    /**
     * This is the caller's list itself, not a copy, so positions index straight into it and
     * getItemCount reads its current size.
     */
    private List<TransactionRecord> transactions;

    public LastTransactionAdapter3(Context context,List<TransactionRecord> transactions) {
        this.transactions = transactions;
        this.context=context;

    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the constructor needs a non-null list; an empty list shows
        // no rows.
        return transactions.size();
    }

    /**
     * Runs only when no recycled holder is free. viewType is ignored because all rows share one
     * layout. The card is inflated with the parent for layout params but not attached, since
     * RecyclerView adds rows itself.
     */
    @Override
    public LastTransactionAdapter3.LastTransactionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_lasttransaction, viewGroup, false);
        LastTransactionViewHolder holder = new LastTransactionViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(LastTransactionViewHolder holder, int position) {
        // position is in 0..getItemCount()-1 for the current list, so the get cannot go out of
        // range unless the list changed without the adapter being notified.
        TransactionRecord transaction = transactions.get(position);
        holder.date.setText(transaction.getDoc());
        holder.status.setText(transaction.getStatus());
        holder.mobileNo.setText(transaction.getConsumerNumber());
        // The amount is shown as String.valueOf of the raw value with a symbol prefix and a space,
        // with no decimal formatting, unlike the balances below.
        holder.amount.setText("\u20b9" + " " + String.valueOf(transaction.getAmount()));
        holder.txId.setText(transaction.getTransactionId());
        holder.operatorName.setText(transaction.getOperatorName());
        // All three numbers are parsed inside one try block. If the closing balance fails to
        // parse, none of the three fields is set. If the opening balance fails, the commission is
        // set but both balances are not. A skipped field is left blank.
        holder.commission.setText("");
        holder.openingBalance.setText("");
        holder.closingBalance.setText("");
        try {
            // Each value goes through String.valueOf before parsing, so a number or a numeric
            // string both work. A null value becomes the text null, which throws
            // NumberFormatException and lands in the catch.
            float closingBalance = Float.parseFloat(String.valueOf(transaction.getClosingBalance()));
            float commission = Float.parseFloat(String.valueOf(transaction.getDiscountAmount()));
            // %.02f always gives two decimals, for example 5.5 becomes 5.50 and 12.346 becomes
            // 12.35.
            holder.commission.setText(String.format("%.02f", commission));
            float openingBalance = Float.parseFloat(String.valueOf(transaction.getOpeningBalance()));
            holder.openingBalance.setText(String.format("%.02f", openingBalance));
            // Only the closing balance carries the symbol prefix; the commission and opening
            // balance are shown as plain numbers.
            holder.closingBalance.setText("\u20b9" + " " + String.format("%.02f", closingBalance));
        } catch (Exception e) {
            // values that are not numeric are left blank
        }
        // Status matching ignores case; any other status is shown grey. A null status throws
        // inside this block and is swallowed, which leaves the colours unchanged.
        try {
            // Each branch sets the badge and the side line to the same colour, so the two always
            // match; a status of success or Success both take this branch.
            if (transaction.getStatus().equalsIgnoreCase("SUCCESS")) {
                holder.statusBackground.setColor(Color.parseColor("#FF4DB776"));
                holder.scrollLine.setBackgroundColor(Color.parseColor("#FF4DB776"));
            } else if (transaction.getStatus().equalsIgnoreCase("FAIL") || transaction.getStatus().equalsIgnoreCase("WRONG NUMBER") || transaction.getStatus().equalsIgnoreCase("REFUND") || transaction.getStatus().equalsIgnoreCase("FAILURE")) {
                holder.statusBackground.setColor(Color.RED);
                holder.scrollLine.setBackgroundColor(Color.RED);
            } else if (transaction.getStatus().equalsIgnoreCase("PROCESS")||transaction.getStatus().equalsIgnoreCase("WAITING")) {
                holder.statusBackground.setColor(Color.parseColor("#FF8C00"));
                holder.scrollLine.setBackgroundColor(Color.parseColor("#FF8C00"));
            } else {
                holder.statusBackground.setColor(Color.GRAY);
                holder.scrollLine.setBackgroundColor(Color.GRAY);
            }
        }
        catch(Exception e){

        }

        // The tests run top to bottom on the lower-cased name, and the first contained text picks
        // the logo. A name containing several listed texts takes the first one's logo; for
        // example, Airtel DTH contains airtel and gets R.drawable.airtel. getOperatorName must be
        // non-null here because this chain is outside any try block. Every path, including the
        // final else, sets the logo, so a recycled row never keeps an old image.
        if (transaction.getOperatorName().toLowerCase().contains(("AIRCEL").toLowerCase()))
            holder.logo.setImageResource(R.drawable.aircel);
        else if (transaction.getOperatorName().toLowerCase().contains(("AIRTELDTH").toLowerCase()) || transaction.getOperatorName().toLowerCase().contains(("AIRTEL").toLowerCase()))
            holder.logo.setImageResource(R.drawable.airtel);
        else if (transaction.getOperatorName().toLowerCase().contains(("BSNL").toLowerCase()))
            holder.logo.setImageResource(R.drawable.bsnl);
        else if (transaction.getOperatorName().toLowerCase().contains(("DOCOMO").toLowerCase()))
            holder.logo.setImageResource(R.drawable.docomo);
        else if (transaction.getOperatorName().toLowerCase().contains(("RELIANCE").toLowerCase()))
            holder.logo.setImageResource(R.drawable.reliance);
        else if (transaction.getOperatorName().toLowerCase().contains(("UNINOR").toLowerCase()))
            holder.logo.setImageResource(R.drawable.uninor);
        else if (transaction.getOperatorName().toLowerCase().contains(("JIO").toLowerCase()))
            holder.logo.setImageResource(R.drawable.jio);
        else if (transaction.getOperatorName().toLowerCase().contains(("IDEA").toLowerCase()))
            holder.logo.setImageResource(R.drawable.idea);
        else if (transaction.getOperatorName().toLowerCase().contains(("LOOP").toLowerCase()))
            holder.logo.setImageResource(R.drawable.loop);
        else if (transaction.getOperatorName().toLowerCase().contains(("MTS").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.mts);
        else if (transaction.getOperatorName().toLowerCase().contains(("VODAFONE").toLowerCase()))
            holder.logo.setImageResource(R.drawable.vodafone);
        else if (transaction.getOperatorName().toLowerCase().contains(("BIG").toLowerCase()))
            holder.logo.setImageResource(R.drawable.bigtv);
        else if (transaction.getOperatorName().toLowerCase().contains(("DISH").toLowerCase()))
            holder.logo.setImageResource(R.drawable.dishtv);
        else if (transaction.getOperatorName().toLowerCase().contains(("SUNDIRECT").toLowerCase()))
            holder.logo.setImageResource(R.drawable.sundirect);
        else if (transaction.getOperatorName().toLowerCase().contains(("TATASKY").toLowerCase()))
            holder.logo.setImageResource(R.drawable.tatasky);
        else if (transaction.getOperatorName().toLowerCase().contains(("TELENOR").toLowerCase()))
            holder.logo.setImageResource(R.drawable.uninor);
        else if (transaction.getOperatorName().toLowerCase().contains(("Tata Indicom").toLowerCase()))
            holder.logo.setImageResource(R.drawable.indicom);
        else if (transaction.getOperatorName().toLowerCase().contains(("MTNL").toLowerCase()) || transaction.getOperatorName().toLowerCase().contains(("MTNL-Mumbai").toLowerCase()))
            holder.logo.setImageResource(R.drawable.mtnl);
        else if (transaction.getOperatorName().toLowerCase().contains(("MSEDC").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.msedcl);
        else if (transaction.getOperatorName().toLowerCase().contains(("TOURENT POWER").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.torrent);
        else if (transaction.getOperatorName().toLowerCase().contains(("BSES Rajdhani").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.bses_rajdhani);
        else if (transaction.getOperatorName().toLowerCase().contains(("BSES Yamuna").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.bses_yamuna);
        else if (transaction.getOperatorName().toLowerCase().contains(("Brihan Mumbai Electric Supply").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.brihan_mumbai_electric_supply);
        else if (transaction.getOperatorName().toLowerCase().contains(("North Delhi").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.ndpl);
        else if (transaction.getOperatorName().toLowerCase().contains(("Jaipur").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.rvvnl);
        else if (transaction.getOperatorName().toLowerCase().contains(("Bangalore").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.banglor);
        else if (transaction.getOperatorName().toLowerCase().contains(("Madhya Pradesh").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.mpmkvvlbl);
        else if (transaction.getOperatorName().toLowerCase().contains(("Noida").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.npcl);
        else if (transaction.getOperatorName().toLowerCase().contains(("Paschim").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.mppkvvi);
        else if (transaction.getOperatorName().toLowerCase().contains(("Calcutta").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.calcuttaelectricity);
        else if (transaction.getOperatorName().toLowerCase().contains(("Chhattisgarh").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.cseb);
        else if (transaction.getOperatorName().toLowerCase().contains(("Corporation").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.ipcl);
        else if (transaction.getOperatorName().toLowerCase().contains(("Jamshedpur").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.juscl);
        else if (transaction.getOperatorName().toLowerCase().contains(("Tripura").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.t);
        else if (transaction.getOperatorName().toLowerCase().contains(("AIRTEL LANDLINE").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.airtel);
        else if (transaction.getOperatorName().toLowerCase().contains(("BSNL LANDLINE BILL").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.bsnl);
        else if (transaction.getOperatorName().toLowerCase().contains(("DOCOMO LANDLINE").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.docomo);
        else if (transaction.getOperatorName().toLowerCase().contains(("MTNL DELHI").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.mtnl);
        else if (transaction.getOperatorName().toLowerCase().contains(("TIKONA").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.tikona);
        else if (transaction.getOperatorName().toLowerCase().contains(("Mahanagar").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.mgl);
        else if (transaction.getOperatorName().toLowerCase().contains(("Indraprast").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.igl);
        else if (transaction.getOperatorName().toLowerCase().contains(("Gujarat").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.ggcl);
        else if (transaction.getOperatorName().toLowerCase().contains(("ADANI").toLowerCase()))
            holder.logo.setImageResource(R.mipmap.adanigas);
        else
            holder.logo.setImageResource(R.mipmap.operater);

    }

    /**
     * Finds each view of adapter_lasttransaction once by id, so binds do no lookups. Every id must
     * exist with the cast type: a wrong type throws ClassCastException here, and a missing id
     * throws NullPointerException on the first bind.
     */
    public class LastTransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView status;
        public TextView mobileNo;
        public TextView txId;
        public TextView amount;
        public TextView operator;
        public TextView closingBalance;
        ImageView logo;
        public TextView commission;
        /**
         * This is the row's own copy of the status view's background, recoloured in
         * onBindViewHolder.
         */
        GradientDrawable statusBackground;
        public TextView operatorName;
        public TextView openingBalance;
        /**
         * The row's side line, coloured to match the status badge on every bind that has a
         * non-null status.
         */
        LinearLayout scrollLine;

        public LastTransactionViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.txtdate);
            status = (TextView) itemView.findViewById(R.id.txtStatus);
            operator = (TextView) itemView.findViewById(R.id.txtoperator);
            amount = (TextView) itemView.findViewById(R.id.txtAmount);
            txId = (TextView) itemView.findViewById(R.id.txtTxId);
            closingBalance = (TextView) itemView.findViewById(R.id.txtClosingBalance);
            mobileNo = (TextView) itemView.findViewById(R.id.txtMobileNo);
            logo = (ImageView) itemView.findViewById(R.id.imageView);
            commission = (TextView) itemView.findViewById(R.id.txtCommi);
            // The cast requires the status view's background to be a GradientDrawable, or
            // inflation throws ClassCastException. setColor changes that drawable in place, so it
            // is mutated to keep it from being shared with other rows.
            statusBackground = (GradientDrawable) status.getBackground().mutate();
            operatorName = (TextView) itemView.findViewById(R.id.txtOperatorName);
            openingBalance = (TextView) itemView.findViewById(R.id.txtOpeningBalance);
            scrollLine = (LinearLayout) itemView.findViewById(R.id.Layscrollline);

        }
    }
}
