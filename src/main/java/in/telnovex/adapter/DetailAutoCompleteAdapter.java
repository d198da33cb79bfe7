/*
 * Backs an auto-complete dropdown of UserAccount entries, matching typed text against name, mobile
 * number, user id and marsId. allItems is a fixed copy of the constructor list and the source of
 * every filter pass, while items holds the matches that getCount, getItem and getView read. The
 * Filter computes matches in performFiltering, and publishResults swaps them into items and
 * notifies the view. Rows show name and mobile number, but choosing one puts only the name into
 * the text field.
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
import in.telnovex.model.UserAccount;

import java.util.ArrayList;
import java.util.List;

public class DetailAutoCompleteAdapter extends ArrayAdapter implements Filterable {

    private final Context context;
    private final int layoutResId;
    private final List<UserAccount> items;
    /**
     * Never changed after construction, so each pass searches the full set rather than the last
     * matches.
     */
    private final List<UserAccount> allItems;

    public DetailAutoCompleteAdapter(Context context, int layoutResId, List accounts) {
        super(context, layoutResId, accounts);
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = new ArrayList<>(accounts);
        this.allItems = new ArrayList<>(accounts);
    }

    public UserAccount getEntryAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {

        Filter accountFilter = new Filter() {

            public String toDisplayString(Object value) {
                UserAccount account = (UserAccount) value;
                return account.getUserName();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return toDisplayString(resultValue);
            }


            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                if (constraint != null) {

                    // A new list each pass, so a pass on the filter thread never changes the
                    // results that the UI thread is publishing.
                    List<UserAccount> filteredItems = new ArrayList<>();

                    for (UserAccount userAccount : allItems) {
                        String name = userAccount.getUserName();
                        String mobileNo = userAccount.getMobileNumber();
                        // Both ids are turned into strings so that typed digits can match any part
                        // of them, e.g. "12" matches user id 3120.
                        String userId = String.valueOf(userAccount.getUserId());
                        String marsId = String.valueOf(userAccount.getMarsId());
                        // Only the name comparison ignores case, while mobile number and ids are
                        // plain substring checks. An account is kept if any one of the four fields
                        // contains the text, e.g. "98" keeps every account whose mobile number
                        // contains 98, whatever its name.
                        if (name.toLowerCase().contains(constraint.toString().toLowerCase()) || mobileNo.contains(constraint
                                .toString()) || userId.contains(constraint.toString()) || marsId.contains(constraint.toString())) {
                            filteredItems.add(userAccount);
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredItems;
                    filterResults.count = filteredItems.size();

                    return filterResults;
                } else {
                    // A null constraint gives count 0, which publishResults treats as a cue to
                    // show the full list.
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Cleared before refilling, so typed text with no matches leaves the list empty,
                // while a null constraint restores allItems.
                items.clear();
                if (results != null && results.count > 0) {
                    for (Object object : (List<?>) results.values) {
                        if (object instanceof UserAccount) {
                            items.add((UserAccount) object);
                        }
                    }
                } else if (constraint == null) {
                    // no filter, add entire original list back in
                    items.addAll(allItems);
                }
                notifyDataSetChanged();
            }
        };

        return accountFilter;
    }

    @Override
    public Object getItem(int position) {
        return getEntryAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current match list, so ids shift after each filter pass.
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        View row = convertView;
        try {

            if (row == null) {
                // Requires the constructor's context to be an Activity; any exception while
                // inflating or binding is printed and the row is returned as it stands.
                row = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
            }

            UserAccount entry = getEntryAt(index);

            TextView accountText = (TextView) row.findViewById(R.id.autoText);
            // The dropdown shows "name-mobile", while convertResultToString gives the text field
            // only the name.
            accountText.setText(entry.getUserName() + "-" + entry.getMobileNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

}
