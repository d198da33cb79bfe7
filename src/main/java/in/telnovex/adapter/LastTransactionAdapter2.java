/*
 * Shows a list of bill or recharge transactions in a RecyclerView, one card per BillTransaction,
 * and lets the user share any row as plain text. RecyclerView calls onCreateViewHolder, which
 * inflates the row layout through inflateViewHolder and caches its views in a
 * LastTransactionViewHolder. onBindViewHolder then casts that holder and hands it to bindItem,
 * which fills every view for the row at the given position. bindItem also picks the status colour,
 * formats the balances and chooses an operator logo by substring match on the operator name. Every
 * row shares the transaction list and the Context, and the Context also starts the share chooser.
 */
package in.telnovex.adapter;

import android.content.Context;
import android.content.Intent;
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
import in.telnovex.model.BillTransaction;

import java.util.List;

/**
 * A raw RecyclerView.Adapter, so onCreateViewHolder and onBindViewHolder work with the base
 * ViewHolder type, and the cast in onBindViewHolder is what gives access to the row's views.
 */
public class LastTransactionAdapter2 extends RecyclerView.Adapter {


    /**
     * Used to start the share chooser. startActivity from a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK, which the share intent here does not set, so an Activity is
     * expected.
     */
    Context context;


    /**
     * Kept by reference from the constructor. getItemCount and bindItem read it directly, so a
     * null list makes getItemCount throw, and changes the caller makes need a notify call before
     * they are redrawn.
     */
    private List<BillTransaction> items;

    public LastTransactionAdapter2(Context context, List<BillTransaction> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public LastTransactionViewHolder inflateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout's root LayoutParams are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_lasttransaction, parent, false);

        LastTransactionViewHolder holder = new LastTransactionViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only source of holders and it always
        // returns a LastTransactionViewHolder.
        bindItem((LastTransactionViewHolder) holder, position);

    }

    public void bindItem(LastTransactionViewHolder holder, int position) {
        // position comes from RecyclerView and lies within 0..getItemCount()-1. The variable is
        // final so the share listener below can capture this row's transaction.
        final BillTransaction transaction = this.items.get(position);

        holder.dateView.setText(transaction.getDate());
        holder.statusView.setText(transaction.getStatus());
        holder.mobileView.setText(transaction.getConsumerNumber());
        // The amount is appended as is, without the two-decimal formatting the balances get below,
        // so an amount of 100 shows as "₹ 100".
        holder.amountView.setText("₹ " + transaction.getAmount());
        holder.txIdView.setText(transaction.getTransactionId());
        holder.operatorNameView.setText(transaction.getOperatorName());


        // A new listener replaces the old one on every bind. This matters because holders are
        // recycled: a tap always shares the transaction currently bound, not the one the holder
        // showed first.
        holder.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is built at click time from the captured transaction, one "> label :
                // value" line per field, so a field changed on that object after binding is still
                // reflected.
                String shareBody = "> Mobile Number : " + transaction.getConsumerNumber()
                        + "\n> Operator name : " + transaction.getOperatorName()
                        + "\n> Amount : ₹ " + transaction.getAmount()
                        + "\n> Date : " + transaction.getDate()
                        + "\n> Tx.Id : " + transaction.getTransactionId()
                        + "\n> Recharge Status : " + transaction.getStatus();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Acme Recharge Status");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // createChooser makes the system show the app picker every time, even if the user
                // has set a default app for ACTION_SEND.
                context.startActivity(Intent.createChooser(sharingIntent, "Share Using"));

            }
        });

        // Each balance goes through String.valueOf and then parseFloat, so a value that does not
        // parse skips all three labels, which are left blank.
        holder.commissionView.setText("");
        holder.openingBalanceView.setText("");
        holder.closingBalanceView.setText("");
        // Clearing before parsing matters because holders are recycled. Without it, a row whose
        // balances fail to parse would keep the previous row's figures.
        try {
            // Example: a closing balance of 1234.5 becomes "1234.5", parses to 1234.5f and is
            // later shown as "₹ 1234.50".
            float closingBalance = Float.parseFloat(String.valueOf(transaction.getClosingBalance()));
            float openingBalance = Float.parseFloat(String.valueOf(transaction.getOpeningBalance()));
            float commission = Float.parseFloat(String.valueOf(transaction.getDiscountAmount()));

            // String.format uses the device's default locale, so the decimal separator can be a
            // comma on some devices.
            holder.commissionView.setText("₹ " + String.format("%.02f", commission));
            holder.openingBalanceView.setText("₹ " + String.format("%.02f", openingBalance));
            holder.closingBalanceView.setText("₹ " + String.format("%.02f", closingBalance));
        } catch (Exception ex) {

        }


        // The status is compared case-insensitively against three groups. Any other status is
        // shown grey. A null status or a missing drawable is swallowed by the catch.
        try {
            // When getStatus() returns null, this first equalsIgnoreCase throws and neither colour
            // is set, so the badge and the line keep whatever colours the recycled holder last
            // had.
            if (transaction.getStatus().equalsIgnoreCase("SUCCESS")) {
                // statusBackground is the holder's mutated drawable, so changing its colour
                // recolours only this row's badge.
                holder.statusBackground.setColor(Color.parseColor("#FF4DB776"));
                holder.scrollLine.setBackgroundColor(Color.parseColor("#FF4DB776"));
            } else if (transaction.getStatus().equalsIgnoreCase("FAIL")
                    || transaction.getStatus().equalsIgnoreCase("WRONG NUMBER")
                    || transaction.getStatus().equalsIgnoreCase("REFUND")
                    || transaction.getStatus().equalsIgnoreCase("FAILURE")) {
                holder.statusBackground.setColor(Color.RED);
                holder.scrollLine.setBackgroundColor(Color.RED);
            } else if (transaction.getStatus().equalsIgnoreCase("PROCESS")
                    || transaction.getStatus().equalsIgnoreCase("WAITING")) {
                holder.statusBackground.setColor(Color.parseColor("#FF8C00"));
                holder.scrollLine.setBackgroundColor(Color.parseColor("#FF8C00"));
            } else {
                holder.statusBackground.setColor(Color.GRAY);
                holder.scrollLine.setBackgroundColor(Color.GRAY);
            }
        } catch (Exception ex) {

        }

        // Branches are tested from top to bottom, and the first key found anywhere in the
        // lowercased name wins. A name containing two keys therefore gets the earlier branch's
        // image, so the order of these checks matters. Both sides are lowercased, so multi-word or
        // mixed-case keys still match. A name matching no key falls through to R.mipmap.operater.
        // This chain is outside any try, so a null operator name throws out of bindItem.
        if(transaction.getOperatorName().toLowerCase().contains("AIRCEL".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.aircel);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("AIRTELDTH".toLowerCase())
                ||transaction.getOperatorName().toLowerCase().contains("AIRTEL".toLowerCase()) ){
            holder.operatorImage.setImageResource(R.drawable.airtel);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("BSNL".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.bsnl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("DOCOMO".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.docomo);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("RELIANCE".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.reliance);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("UNINOR".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.uninor);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("JIO".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.jio);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("IDEA".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.idea);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("LOOP".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.loop);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("MTS".toLowerCase())){
            // Some logos come from mipmap rather than drawable. Both are plain resource ids to
            // setImageResource.
            holder.operatorImage.setImageResource(R.mipmap.mts);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("VODAFONE".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.vodafone);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("BIG".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.big);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("DISH".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.dishtv);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("SUNDIRECT".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.sundirect);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("TATASKY".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.tatasky);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("TELENOR".toLowerCase())){
            // Telenor is shown with the Uninor logo
            holder.operatorImage.setImageResource(R.drawable.uninor);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Tata Indicom".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.indicom);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("MTNL Mumbai".toLowerCase())
                || transaction.getOperatorName().toLowerCase().contains("MTNL".toLowerCase())){
            holder.operatorImage.setImageResource(R.drawable.mtnl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("MSEDC".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.msedcl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("TOURENT POWER".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.torrent);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("BSES Rajdhani".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.bses_rajdhani);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("BSES Yamuna".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.bses_yamuna);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Brihan Mumbai Electric Supply".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.brihan_mumbai_electric_supply);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("North Delhi".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.ndpl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Jaipur".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.rvvnl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Bangalore".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.banglor);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Madhya Pradesh".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.mpmkvvlbl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Noida".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.npcl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Paschim".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.mppkvvi);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Calcutta".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.calcuttaelectricity);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Chhattisgarh".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.cseb);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Corporation".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.ipcl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Jamshedpur".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.juscl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Tripura".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.t);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("AIRTEL LANDLINE".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.airtel);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("BSNL LANDLINE BILL".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.bsnl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("DOCOMO LANDLINE".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.docomo);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("MTNL DELHI".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.mtnl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("TIKONA".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.tikona);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Mahanagar".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.mgl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Indraprast".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.igl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("Gujarat".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.ggcl);
        }
        else if(transaction.getOperatorName().toLowerCase().contains("ADANI".toLowerCase())){
            holder.operatorImage.setImageResource(R.mipmap.adanigas);
        }
        else{ holder.operatorImage.setImageResource(R.mipmap.operater);}


    }

    /**
     * Delegates to inflateViewHolder and ignores viewType, since this adapter has a single row
     * type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter. It looks up each
     * row view once at creation, so bindItem makes no findViewById calls.
     */
    public class LastTransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView, statusView, operatorView, mobileView, amountView, txIdView, closingBalanceView, commissionView, operatorNameView, openingBalanceView;
        ImageView operatorImage, shareImage;
        GradientDrawable statusBackground;
        LinearLayout scrollLine;

        public LastTransactionViewHolder(View view) {
            super(view);

            dateView = (TextView) view.findViewById(R.id.txtdate);
            statusView = (TextView) view.findViewById(R.id.txtStatus);
            operatorView = (TextView) view.findViewById(R.id.txtoperator);
            amountView = (TextView) view.findViewById(R.id.txtAmount);
            txIdView = (TextView) view.findViewById(R.id.txtTxId);
            closingBalanceView = (TextView) view.findViewById(R.id.txtClosingBalance);
            mobileView = (TextView) view.findViewById(R.id.txtMobileNo);
            operatorImage = (ImageView) view.findViewById(R.id.imageView);
            shareImage = (ImageView) view.findViewById(R.id.imgShareImage);
            commissionView = (TextView) view.findViewById(R.id.txtCommi);
            // statusView must already be assigned above for this line to work. Its background in
            // the layout must be a GradientDrawable, or this cast throws when the holder is built.
            // mutate() gives this row its own drawable state, so setting its colour in bindItem
            // does not recolour other rows that share the same resource.
            statusBackground= (GradientDrawable) statusView.getBackground().mutate();
            operatorNameView = (TextView) view.findViewById(R.id.txtOperatorName);
            openingBalanceView = (TextView) view.findViewById(R.id.txtOpeningBalance);
            // Must be a LinearLayout in the layout for this cast to hold. bindItem colours it to
            // match the status badge.
            scrollLine = (LinearLayout) view.findViewById(R.id.Layscrollline);

        }
    }


}
