/*
 * Gives typed access to a screen with from and to date text views, a type spinner inside nested
 * LinearLayouts, a button and a RecyclerView. mapBindings fills a 9-slot array from the root view
 * and the id table, and the constructor casts each slot before invalidating. The dirty flag is the
 * only state the rebind cycle changes.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import in.telnovex.R;

public class TransactionHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnShow;
    public final LinearLayout dateFieldBackground;
    public final LinearLayout layReceiveText;
    public final LinearLayout laySpinner;
    public final RecyclerView listv;
    private long mDirtyFlags;
    /**
     * Public, so callers can reach the root layout directly.
     */
    public final LinearLayout rootLayout;
    public final Spinner spType;
    public final TextView txtFromDate;
    public final TextView txtToDate;
    static {
        // The dateFieldBackground wrapper is slot 1, ahead of the date text views it precedes at 2
        // and 3; LayReceiveText and LaySpinner take 4 and 5, before the spinner at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateFieldBackground, 1);
        sViewsWithIds.put(R.id.txtFromDate, 2);
        sViewsWithIds.put(R.id.txtToDate, 3);
        sViewsWithIds.put(R.id.LayReceiveText, 4);
        sViewsWithIds.put(R.id.LaySpinner, 5);
        sViewsWithIds.put(R.id.spType, 6);
        sViewsWithIds.put(R.id.btnShow, 7);
        sViewsWithIds.put(R.id.listv, 8);
    }

    public TransactionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 9 slots: the root at 0 and the eight mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layReceiveText = (LinearLayout) bindings[4];
        this.laySpinner = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag once mapping is done.
        this.rootLayout.setTag(null);
        this.btnShow = (Button) bindings[7];
        this.dateFieldBackground = (LinearLayout) bindings[1];
        this.listv = (RecyclerView) bindings[8];
        this.spType = (Spinner) bindings[6];
        this.txtFromDate = (TextView) bindings[2];
        this.txtToDate = (TextView) bindings[3];
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind after every field is assigned.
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
