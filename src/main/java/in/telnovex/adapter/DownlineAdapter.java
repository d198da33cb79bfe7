/*
 * Shows a list of UserSummary rows in a RecyclerView, each row giving the user's name, id and
 * mobile number on one line and the current balance on another. The adapter holds the caller's
 * list by reference, and setItems swaps that list and redraws every row.
 */
package in.telnovex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.model.UserSummary;

import java.util.ArrayList;
import java.util.List;

public class DownlineAdapter extends RecyclerView.Adapter<DownlineAdapter.DownlineViewHolder> {

    /**
     * Read on every count and bind, so a caller that changes this list in place must still tell
     * the adapter through a notify call.
     */
    private List<UserSummary> items;

    public class DownlineViewHolder extends RecyclerView.ViewHolder {
       public TextView nameText, balanceText;


        public DownlineViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView)itemView.findViewById(R.id.txtName);
            balanceText = (TextView)itemView.findViewById(R.id.txtBalance);
        }
    }


    public DownlineAdapter(List<UserSummary> items) {

        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DownlineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())

                .inflate(R.layout.adpater_downline_list, parent, false);

        DownlineViewHolder holder = new DownlineViewHolder(v);
        return holder;
    }



    @Override
    public void onBindViewHolder(DownlineViewHolder holder, int position) {
        final UserSummary user = items.get(position);
        // Joined as name(id)-mobile with no spaces; a null part prints as the word null.
        holder.nameText.setText(user.getUserName() + "(" + user.getUserId() + ")" + "-" + user.getMobileNumber());
        try {

            // If the balance is null or not numeric, parseFloat throws and the balance text is
            // left blank.
            float balance = Float.parseFloat(String.valueOf(user.getCurrentBalance()));

            // Two decimals, e.g. 1234.5 becomes "Bal.:1234.50 ₹".
            holder.balanceText.setText("Bal.:" + String.format("%.02f", balance) + " \u20B9");

        } catch (Exception e) {
            // a non-numeric balance is left unshown
            holder.balanceText.setText("");
        }
    }

    public void setItems(ArrayList<UserSummary> items) {
        this.items = items;
        // Rebinds every row, since the new list may differ from the old one in size and content.
        notifyDataSetChanged();
    }

}
