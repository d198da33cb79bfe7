/*
 * Fills transaction cards in a RecyclerView from a list of BillTransaction records, one card per
 * entry. onCreateViewHolder inflates the card layout, and the holder looks up its child views
 * once. onBindViewHolder then writes text, formatted money values, a status colour and an operator
 * logo into those views for the row's position. Each card also gets a share button whose click
 * builds a plain-text summary and opens the system chooser through the Context the adapter was
 * built with. Because holders are reused for other positions, most fields are reset or overwritten
 * on each bind.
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
 * Binds BillTransaction rows into the adapter_lasttransaction layout, one card per payment, with a
 * share action for each.
 */
public class LastTransactionAdapter extends RecyclerView.Adapter<LastTransactionAdapter.TransactionViewHolder> {

    /**
     * Held by reference, not copied, and read directly by getItemCount and onBindViewHolder, so
     * the caller must notify the adapter after changing it.
     */
    private List<BillTransaction> items;
    /**
     * Used only by the share click handler, both to start the chooser and to look up the chooser's
     * title string.
     */
    Context context;

    /**
     * Caches the card's child views so that binding does not search the view tree again each time
     * a card is reused.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, statusText, mobileText, amountText, txIdText, openingBalanceText, closingBalanceText, operatorText, commissionText, operatorNameText;
        ImageView operatorImage;
        ImageView shareImage;
        GradientDrawable statusBackground;
        LinearLayout scrollLayout;


        /**
         * Runs once per inflated card. Each id must exist in adapter_lasttransaction, or the
         * matching field is null and the first bind that touches it throws.
         */
        public TransactionViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.txtdate);
            statusText = (TextView) itemView.findViewById(R.id.txtStatus);
            operatorText = (TextView) itemView.findViewById(R.id.txtoperator);
            amountText = (TextView) itemView.findViewById(R.id.txtAmount);
            txIdText = (TextView) itemView.findViewById(R.id.txtTxId);
            closingBalanceText = (TextView) itemView.findViewById(R.id.txtClosingBalance);
            mobileText = (TextView) itemView.findViewById(R.id.txtMobileNo);
            operatorImage = (ImageView) itemView.findViewById(R.id.imageView);
            shareImage = (ImageView) itemView.findViewById(R.id.imgShareImage);
            commissionText = (TextView) itemView.findViewById(R.id.txtCommi);
            // The status badge background is cast to GradientDrawable so its fill colour can be
            // changed; the layout must give txtStatus a shape drawable, or this cast throws when
            // the row is created. Mutated, so each row keeps its own colour.
            statusBackground = (GradientDrawable) statusText.getBackground().mutate();
            operatorNameText = (TextView) itemView.findViewById(R.id.txtOperatorName);
            openingBalanceText = (TextView) itemView.findViewById(R.id.txtOpeningBalance);
            scrollLayout = (LinearLayout) itemView.findViewById(R.id.Layscrollline);

        }
    }


    /**
     * The context must be able to start an activity, since clicking share calls startActivity on
     * it.
     */
    public LastTransactionAdapter(Context context, List<BillTransaction> items) {

        this.context = context;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent's context is used so the card inflates with the list's theme. Passing the
        // parent with false gives the card layout params from the parent but leaves attaching it
        // to RecyclerView.
        View v = LayoutInflater.from(parent.getContext())

                .inflate(R.layout.adapter_lasttransaction, parent, false);

        TransactionViewHolder holder = new TransactionViewHolder(v);
        return holder;
    }



    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        // Declared final so that the anonymous share listener below can capture this row's
        // transaction.
        final BillTransaction billTransaction = items.get(position);
        holder.dateText.setText(billTransaction.getDate());
        holder.statusText.setText(billTransaction.getStatus());
        holder.mobileText.setText(billTransaction.getConsumerNumber());
        // The amount is shown in its plain string form without rounding, so 50 becomes "₹ 50".
        holder.amountText.setText("\u20B9 " +billTransaction.getAmount());
        holder.txIdText.setText(billTransaction.getTransactionId());
        holder.operatorNameText.setText(billTransaction.getOperatorName());
      // A new listener replaces the old one on each bind, so a reused card shares the transaction
      // it now shows rather than the one it showed before.
      holder.shareImage.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

              // Share a plain-text summary of the transaction
              String shareBody = ">Mobile Number : "+ billTransaction.getConsumerNumber() +"\n"+
                      ">Operator name : " + billTransaction.getOperatorName() +"\n"+
                      ">Amount : "+ "\u20B9 " +billTransaction.getAmount() +"\n"+
                      ">Date : " + billTransaction.getDate() +"\n"+
                      ">Tx.Id : " + billTransaction.getTransactionId() + "\n"+
                      ">Recharge Status : " + billTransaction.getStatus();

              // ACTION_SEND with the text/plain type lets any app that accepts plain text receive
              // the summary.
              Intent share = new Intent(android.content.Intent.ACTION_SEND);
              share.setType("text/plain");
              share.putExtra(android.content.Intent.EXTRA_SUBJECT,
                      "Recharge Status");
              share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

              // createChooser shows the picker each time, titled with the share_using string,
              // instead of going straight to a remembered default app.
              context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share_using)));

          }
      });
        // These are cleared first because the card may be reused; without this, a parse failure
        // would leave the previous transaction's figures on screen.
        holder.commissionText.setText("");
        holder.openingBalanceText.setText("");
        holder.closingBalanceText.setText("");
        try {
            // Parsing stops at the first value that fails, so a bad discount leaves both balances
            // blank, while a bad closing balance leaves all three blank.
            float closingBalance = Float.parseFloat(String.valueOf(billTransaction.getClosingBalance()));
            float commission = Float.parseFloat(String.valueOf(billTransaction.getDiscountAmount()));
            // Shown to two decimals, so a discount of 2.5 appears as "₹ 2.50".
            holder.commissionText.setText("\u20B9 " + String.format("%.02f", commission));
            float openingBalance = Float.parseFloat(String.valueOf(billTransaction.getOpeningBalance()));
            holder.openingBalanceText.setText("\u20B9 "+String.format("%.02f", openingBalance));
            holder.closingBalanceText.setText("\u20B9 " + String.format("%.02f", closingBalance));

        } catch (Exception e) {
            // non-numeric amounts leave the remaining fields blank
        }

        // Status is matched case-insensitively against fixed words; green means success, red means
        // failure or refund, orange means pending, and grey any other status.
        try {
            // equalsIgnoreCase makes "success" and "Success" match as well. A null status throws
            // here and is caught below, which skips every colour change.
            if (billTransaction.getStatus().equalsIgnoreCase("SUCCESS")) {
                holder.statusBackground.setColor(Color.parseColor("#FF4DB776"));
                // The stripe layout gets the same colour as the badge in each branch, so the two
                // always agree.
                holder.scrollLayout.setBackgroundColor(Color.parseColor("#FF4DB776"));

            } else if (billTransaction.getStatus().equalsIgnoreCase("FAIL") || billTransaction.getStatus().equalsIgnoreCase("WRONG NUMBER") || billTransaction.getStatus().equalsIgnoreCase("REFUND") || billTransaction.getStatus().equalsIgnoreCase("FAILURE")) {
                // Four failure words share this red branch, so a status of "refund" colours the
                // card red just as "FAIL" does.
                holder.statusBackground.setColor(Color.RED);
                holder.scrollLayout.setBackgroundColor(Color.RED);

            } else if (billTransaction.getStatus().equalsIgnoreCase("PROCESS") || billTransaction.getStatus().equalsIgnoreCase("WAITING")) {
                // PROCESS and WAITING both count as pending.
                holder.statusBackground.setColor(Color.parseColor("#FF8C00"));
                holder.scrollLayout.setBackgroundColor(Color.parseColor("#FF8C00"));

            } else {
                // Any other word, such as "HOLD", falls through to here and turns the card grey.
                holder.statusBackground.setColor(Color.GRAY);
                holder.scrollLayout.setBackgroundColor(Color.GRAY);
            }

        } catch (Exception e) {
            // missing status or background leaves the default colours
        }
        // Pick the operator logo by matching the operator name
        if (billTransaction.getOperatorName().toLowerCase().contains("AIRCEL".toLowerCase())) {
            // Both the name and each key are lowercased and compared with contains, so matching is
            // a case-insensitive substring test and the first key found wins. For example,
            // "Vodafone Idea" contains "idea" and gets the idea logo, because IDEA is tested
            // before VODAFONE. This chain sits outside any try, so a null operator name throws
            // from the bind.
            holder.operatorImage.setImageResource(R.drawable.aircel);
        } else if (billTransaction.getOperatorName().toLowerCase().contains("AIRTELDTH".toLowerCase()) ||
                billTransaction.getOperatorName().toLowerCase().contains("AIRTEL".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.airtel);
        } else if (billTransaction.getOperatorName().toLowerCase().contains("BSNL".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.bsnl);
        } else if (billTransaction.getOperatorName().toLowerCase().contains("DOCOMO".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.docomo);
        } else if (billTransaction.getOperatorName().toLowerCase().contains("RELIANCE".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.reliance);
        } else if (billTransaction.getOperatorName().toLowerCase().contains("UNINOR".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.uninor);
        } else if (billTransaction.getOperatorName().toLowerCase().contains("JIO".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.jio);
        } else if (billTransaction.getOperatorName().toLowerCase().contains("IDEA".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.idea);
        } else if (billTransaction.getOperatorName().toLowerCase().contains("LOOP".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.loop);
        } else if (billTransaction.getOperatorName().toLowerCase().contains("MTS".toLowerCase())) {
            // This logo comes from the mipmap resources rather than drawable, as do the utility
            // and gas logos further down.
            holder.operatorImage.setImageResource(R.mipmap.mts);
        } else if (billTransaction.getOperatorName().toLowerCase().contains("VODAFONE".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.vodafone);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("BIG".toLowerCase())) {
            // "big" is a short key, so any operator name that contains those three letters lands
            // here unless an earlier key matched.
            holder.operatorImage.setImageResource(R.drawable.bigtv);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("DISH".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.dishtv);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("SUNDIRECT".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.sundirect);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("TATASKY".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.tatasky);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("TELENOR".toLowerCase())) {
            // TELENOR reuses the uninor logo.
            holder.operatorImage.setImageResource(R.drawable.uninor);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Tata Indicom".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.indicom);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("MTNL".toLowerCase()) ||
                billTransaction.getOperatorName().toLowerCase().contains("MTNL-Mumbai".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.mtnl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("MSEDC".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.msedcl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("TOURENT POWER".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.torrent);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("BSES Rajdhani".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.bses_rajdhani);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("BSES Yamuna".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.bses_yamuna);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Brihan Mumbai Electric Supply".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.brihan_mumbai_electric_supply);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("North Delhi".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.ndpl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Jaipur".toLowerCase())) {
            // City and state words such as Jaipur or Bangalore act as keys for electricity boards,
            // so any operator name containing that word picks that board's logo.
            holder.operatorImage.setImageResource(R.mipmap.rvvnl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Bangalore".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.banglor);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Madhya Pradesh".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.mpmkvvlbl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Noida".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.npcl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Paschim".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.mppkvvi);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Calcutta".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.calcuttaelectricity);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Chhattisgarh".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.cseb);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Corporation".toLowerCase())) {
            // "corporation" is a generic word, so any name containing it that gets this far
            // receives the ipcl logo.
            holder.operatorImage.setImageResource(R.mipmap.ipcl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Jamshedpur".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.juscl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Tripura".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.t);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("AIRTEL LANDLINE".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.airtel);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("BSNL LANDLINE BILL".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.bsnl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("DOCOMO LANDLINE".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.docomo);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("MTNL DELHI".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.mtnl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("TIKONA".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.tikona);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Mahanagar".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.mgl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Indraprast".toLowerCase())) {
            // Gas suppliers are matched by partial words, so "indraprast" matches any name that
            // contains those letters.
            holder.operatorImage.setImageResource(R.mipmap.igl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Gujarat".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.ggcl);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("ADANI".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.adanigas);
        }
        else {
            // Names that match no key get the generic operater image, so the image is always
            // replaced and a reused card never keeps an earlier logo.
            holder.operatorImage.setImageResource(R.mipmap.operater);
        }
    }

}
