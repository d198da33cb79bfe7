/*
 * Fills a history list in a RecyclerView from an ArrayList of BillTransaction records, reusing the
 * same adapter_lasttransaction card layout as the last-transaction list. Binding writes the date,
 * status, number, amount, id and operator name, and formats the closing and opening balances to
 * two decimals. It also colours the status badge and stripe and picks a logo from the operator
 * name. The share button on each card sends a plain-text summary through the system chooser, using
 * the Context given to the constructor.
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

import java.util.ArrayList;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.HistoryViewHolder> {

    /**
     * Held by reference, so a caller that changes it must notify the adapter, since the item count
     * and binding read it directly.
     */
    private ArrayList<BillTransaction> items;
    /**
     * Needed by the share handler to start the chooser and to read the chooser's title.
     */
    Context context;
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, statusText, mobileText, amountText, txIdText, openingBalanceText, closingBalanceText, operatorText, commissionText, operatorNameText,  closingBalanceLabel;
        ImageView operatorImage;
        ImageView  shareImage;
        GradientDrawable statusBackground;
        LinearLayout  scrollLayout;


        public HistoryViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView)itemView.findViewById(R.id.txtdate);
            statusText = (TextView)itemView.findViewById(R.id.txtStatus);
            operatorText = (TextView)itemView.findViewById(R.id.txtoperator);
            amountText = (TextView)itemView.findViewById(R.id.txtAmount);
            txIdText = (TextView)itemView.findViewById(R.id.txtTxId);
            closingBalanceText = (TextView)itemView.findViewById(R.id.txtClosingBalance);
            mobileText = (TextView)itemView.findViewById(R.id.txtMobileNo);
            operatorImage = (ImageView)itemView.findViewById(R.id.imageView);
            shareImage = (ImageView)itemView.findViewById(R.id.imgShareImage);
            commissionText = (TextView)itemView.findViewById(R.id.txtCommi);
            // The txIdText badge is not involved here; this cast requires txtStatus to have a
            // shape background, or creating a row throws. Mutated, so each row keeps its own
            // colour.
            statusBackground = (GradientDrawable)statusText.getBackground().mutate();
            operatorNameText = (TextView)itemView.findViewById(R.id.txtOperatorName);
            scrollLayout = (LinearLayout) itemView.findViewById(R.id.Layscrollline);
            // Looks up txtClosingBalance again, so this field and closingBalanceText point at the
            // same view; bind writes the balance through this one.
            closingBalanceLabel = (TextView) itemView.findViewById(R.id.txtClosingBalance);
            openingBalanceText = (TextView)itemView.findViewById(R.id.txtOpeningBalance);
        }
    }


    /**
     * The context must be able to start an activity, because the share click calls startActivity
     * on it.
     */
    public TransactionHistoryAdapter(Context context, ArrayList<BillTransaction> items) {

        this.context = context;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with the parent's context for its theme, with attachToRoot set to false because
        // RecyclerView attaches the card itself.
        View v = LayoutInflater.from(parent.getContext())

                .inflate(R.layout.adapter_lasttransaction, parent, false);

        HistoryViewHolder holder = new HistoryViewHolder(v);
        return holder;
    }



    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // Declared final so that the share listener created below captures this row's transaction.
        final BillTransaction billTransaction = items.get(position);
            holder.dateText.setText(billTransaction.getDate());
            holder.statusText.setText(billTransaction.getStatus());
            holder.mobileText.setText(billTransaction.getConsumerNumber());
            // Unlike LastTransactionAdapter, the card shows the amount with no rupee sign, so 50
            // appears as "50", while the share text below does add the sign.
            holder.amountText.setText(String.valueOf(billTransaction.getAmount()));
            holder.txIdText.setText(billTransaction.getTransactionId());
            holder.operatorNameText.setText(billTransaction.getOperatorName());
        // Replaced on every bind so that a reused card shares its current transaction.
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

                // The text/plain type lets any app that accepts plain text be offered in the
                // chooser.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "Recharge Status");
                share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

                // The chooser's title comes from the share_using string resource.
                context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share_using)));

            }
        });
            // A null or non-numeric closing balance stops parsing before the opening balance is
            // set, and a field not set is left blank; commission is not filled in by this adapter.
            holder.closingBalanceLabel.setText("");
            // Blanking first keeps a reused card from showing the last transaction's balances if
            // parsing fails.
            holder.openingBalanceText.setText("");
            try {
                float closingBalance = Float.parseFloat(String.valueOf(billTransaction.getClosingBalance()));
                // A closing balance of 1000.5, for example, shows as "₹ 1000.50".
                holder.closingBalanceLabel.setText("\u20B9 " + String.format("%.02f",closingBalance));
                float openingBalance = Float.parseFloat(String.valueOf(billTransaction.getOpeningBalance()));
                holder.openingBalanceText.setText("\u20B9 " + String.format("%.02f",openingBalance));

            } catch (Exception e) {
                // non-numeric balances leave the remaining fields blank
            }

                try {
                    // The status colours match LastTransactionAdapter: green for success, red for
                    // failure or refund, orange for pending, and grey for any other status.
                    if (billTransaction.getStatus().equalsIgnoreCase("SUCCESS")) {
                        // A null status throws on the first comparison and is caught, so none of
                        // the colour branches run.
                        holder.statusBackground.setColor(Color.parseColor("#FF4DB776"));
                        holder.scrollLayout.setBackgroundColor(Color.parseColor("#FF4DB776"));
                    } else if (billTransaction.getStatus().equalsIgnoreCase("FAIL") || billTransaction.getStatus().equalsIgnoreCase("WRONG NUMBER") || billTransaction.getStatus().equalsIgnoreCase("REFUND") || billTransaction.getStatus().equalsIgnoreCase("FAILURE")) {
                        // Any of FAIL, WRONG NUMBER, REFUND or FAILURE, in any letter case, takes
                        // red.
                        holder.statusBackground.setColor(Color.RED);
                        holder.scrollLayout.setBackgroundColor(Color.RED);
                    } else if (billTransaction.getStatus().equalsIgnoreCase("PROCESS") || billTransaction.getStatus().equalsIgnoreCase("WAITING")) {
                        holder.statusBackground.setColor(Color.parseColor("#FF8C00"));
                        holder.scrollLayout.setBackgroundColor(Color.parseColor("#FF8C00"));
                    } else {
                        holder.statusBackground.setColor(Color.GRAY);
                        // Every other status takes grey, so each non-null status resolves to one
                        // of four colours.
                        holder.scrollLayout.setBackgroundColor(Color.GRAY);
                    }
                }
                catch (Exception e)
                 {
                    // missing status or background leaves the default colours
                }

        // Pick the operator logo by matching the operator name
        if (billTransaction.getOperatorName().toLowerCase().contains("AIRCEL".toLowerCase())) {
            // Matching lowercases both sides and uses contains, so it is a case-insensitive
            // substring test in which the first matching key wins. For example, "Vodafone Idea"
            // gets the idea logo because IDEA is checked before VODAFONE. The chain sits outside
            // any try, so the operator name must not be null.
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
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("MTS".toLowerCase())) {
            // The MTS logo loads from mipmap resources, while the logos around it load from
            // drawable.
            holder.operatorImage.setImageResource(R.mipmap.mts);
        } else if (billTransaction.getOperatorName().toLowerCase().contains("VODAFONE".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.vodafone);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("BIG".toLowerCase())) {
            // Here BIG maps to the mipmap big image, where LastTransactionAdapter uses the bigtv
            // drawable; the short key matches any name containing "big" that no earlier key
            // claimed.
            holder.operatorImage.setImageResource(R.mipmap.big);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("LOOP".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.loop);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("DISH".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.dishtv);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Sun Direct".toLowerCase())) {
            // Keyed as "Sun Direct" with a space, so a name written "SunDirect" does not match
            // here.
            holder.operatorImage.setImageResource(R.drawable.sundirect);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Videocon D2H".toLowerCase())) {
            // Videocon D2H, MSEB and BEST have keys in this chain that LastTransactionAdapter's
            // chain lacks.
            holder.operatorImage.setImageResource(R.drawable.videocondth);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("TATASKY".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.tatasky);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("TELENOR".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.uninor);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("MSEB".toLowerCase())) {
            holder.operatorImage.setImageResource(R.mipmap.mseb);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("Tata Indicom".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.indicom);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("BEST".toLowerCase())) {
            // "best" is a short key, so any remaining name that contains those four letters gets
            // this logo.
            holder.operatorImage.setImageResource(R.mipmap.best);
        }
        else if (billTransaction.getOperatorName().toLowerCase().contains("MTNL-Mumbai".toLowerCase()) ||
                billTransaction.getOperatorName().toLowerCase().contains("MTNL".toLowerCase())) {
            holder.operatorImage.setImageResource(R.drawable.mtnl);
        } else {
            // Names that match nothing get the generic operater image, so each bind that reaches
            // this chain sets some logo and a reused card never keeps an old one.
            holder.operatorImage.setImageResource(R.mipmap.operater);
        }
    }



}
