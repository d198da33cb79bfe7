/*
 * Gives typed access to a screen with from and to date text views, a button and a RecyclerView
 * under a root LinearLayout. The constructor fills a 5-slot array through mapBindings, casts the
 * slots into fields and then calls invalidateAll. Rebinding only clears mDirtyFlags, because the
 * layout binds nothing.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.telnovex.R;

public class TransactionListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnShow;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final RecyclerView transactionList;
    public final TextView txtFromDate;
    public final TextView txtToDate;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtFromDate, 1);
        sViewsWithIds.put(R.id.txtToDate, 2);
        sViewsWithIds.put(R.id.btnShow, 3);
        // The view with id listView goes to slot 4, which the constructor exposes as
        // transactionList.
        sViewsWithIds.put(R.id.listView, 4);
    }

    public TransactionListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: the root at 0 and the four mapped views at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnShow = (Button) bindings[3];
        this.transactionList = (RecyclerView) bindings[4];
        this.txtFromDate = (TextView) bindings[1];
        this.txtToDate = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after the root tag is cleared and set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
