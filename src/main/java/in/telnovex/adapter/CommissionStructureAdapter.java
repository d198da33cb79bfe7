/*
 * Lists CommissionEntry rows of service, operator and commission in a RecyclerView, with the
 * commission column chosen by the logged-in user's role. The framework callbacks forward to
 * createHolder and bindHolder. bindHolder reads the static UserSession.userType on every bind, so
 * a change of role shows only once rows are bound again.
 */
package in.telnovex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.telnovex.R;
import in.telnovex.report.commissionStructure.CommissionEntry;
import in.telnovex.userContent.Roles;
import in.telnovex.userContent.UserSession;

import java.util.List;

public class CommissionStructureAdapter extends RecyclerView.Adapter {

    private List<CommissionEntry> commissions;

    public CommissionStructureAdapter(List<CommissionEntry> entries) {
        this.commissions = entries;
    }

    @Override
    public int getItemCount() {
        return commissions.size();
    }

    public CommissionViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.commission_structure_adapter, parent, false);
        CommissionViewHolder holder = new CommissionViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommissionViewHolder) holder, position);
    }

    public void bindHolder(CommissionViewHolder holder, int position) {
        CommissionEntry entry = commissions.get(position);
        holder.serviceText.setText(entry.getService());
        holder.operatorText.setText(entry.getOperator());
        // Set before the role check so a role that is neither retailer nor distributor still sees
        // the retailer share, which the retailer branch then writes again. UserSession.userType
        // must not be null, since equals is called on it.
        holder.retailerText.setText(entry.getRetailerCommission());
        // the commission column shows the share of the logged-in user's role
        if (UserSession.userType.equals(Roles.retailerRole)) {
            holder.retailerText.setText(entry.getRetailerCommission());
        } else if (UserSession.userType.equals(Roles.distributorRole)) {
            holder.retailerText.setText(entry.getDistributorCommission());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class CommissionViewHolder extends RecyclerView.ViewHolder {

        /**
         * retailerText holds whichever commission the role check picks, which can be the
         * distributor's share.
         */
        public TextView serviceText, operatorText, retailerText;

        public CommissionViewHolder(View itemView) {
            super(itemView);
            serviceText = (TextView) itemView.findViewById(R.id.txtService);
            operatorText = (TextView) itemView.findViewById(R.id.txtOprator);
            retailerText = (TextView) itemView.findViewById(R.id.txtRetailer);
        }
    }
}
