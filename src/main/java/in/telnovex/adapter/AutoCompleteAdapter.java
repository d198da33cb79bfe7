/*
 * Backs an auto-complete dropdown of BankDetails, matching typed text against bank names. The
 * adapter keeps two copies of the list it is given. allItems stays fixed as the source for every
 * filter pass, while items holds the current matches that getCount, getItem and getView read. The
 * Filter from getFilter computes matches in performFiltering, and publishResults then refills
 * items and notifies the view. Choosing a suggestion puts the bank name into the text field
 * through convertResultToString.
 */
package in.telnovex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.model.BankDetails;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter implements Filterable {

    private final Context context;
    private final int layoutResId;
    /**
     * Current matches, cleared and refilled by publishResults, so positions passed to getEntryAt
     * refer to this list and not to the one given to the constructor.
     */
    private final List<BankDetails> items;
    /**
     * Never changed after construction, so each pass filters the full set rather than the previous
     * matches.
     */
    private final List<BankDetails> allItems;

    public AutoCompleteAdapter(Context context, int layoutResId, List banks) {
        super(context, layoutResId, banks);
        this.context = context;
        this.layoutResId = layoutResId;
        // Both lists are new copies, so later changes to the caller's list do not reach the
        // adapter's counts or rows.
        this.items = new ArrayList<>(banks);
        this.allItems = new ArrayList<>(banks);
    }

    public BankDetails getEntryAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {

        // A new Filter is built on each call, but every instance writes into the same items
        // list.
        Filter bankFilter = new Filter() {

            public String toDisplayString(Object value) {
                BankDetails bank = (BankDetails) value;
                return bank.getBankName();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return toDisplayString(resultValue);
            }


            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                if (constraint != null) {

                    // A new list each pass, handed out as results.values, so a pass running on
                    // the filter thread never changes results that the UI thread is publishing.
                    List<BankDetails> filteredItems = new ArrayList<>();

                    for (BankDetails bankDetails : allItems) {
                        // Case-insensitive substring match anywhere in the name: typing "nor"
                        // keeps a name like "North Bank".
                        if (bankDetails.getBankName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredItems.add(bankDetails);
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredItems;
                    filterResults.count = filteredItems.size();

                    return filterResults;
                } else {
                    // A null constraint gives empty results with count 0, which publishResults
                    // treats as a cue to restore the full list.
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Cleared first, so a non-null constraint with no matches leaves the dropdown
                // empty instead of showing the previous entries.
                items.clear();
                if (results != null && results.count > 0) {
                    for (Object object : (List<?>) results.values) {
                        if (object instanceof BankDetails) {
                            items.add((BankDetails) object);
                        }
                    }
                } else if (constraint == null) {
                    // no filter, add entire original list back in
                    items.addAll(allItems);
                }
                notifyDataSetChanged();
            }
        };

        return bankFilter;
    }

    @Override
    public Object getItem(int position) {
        return getEntryAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position in the current match list, so the same bank gets a different
        // id after a filter pass.
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        View row = convertView;
        try {

            if (row == null) {
                // Inflating through the Activity's inflater requires the constructor's context to
                // be an Activity; any exception while inflating or binding is printed and the row
                // is returned as it stands.
                row = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
            }

            BankDetails entry = getEntryAt(index);

            TextView bankNameText = (TextView) row.findViewById(R.id.autoText);
            bankNameText.setText(entry.getBankName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }
}
