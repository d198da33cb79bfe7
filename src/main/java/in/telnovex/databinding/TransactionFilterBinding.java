/*
 * Binds a transaction filter screen. It has a date field container with from and to date text
 * views, three LinearLayout containers, a type spinner, a show button and a RecyclerView for
 * results. The constructor fills ten slots, casts them into public fields, clears the root tag,
 * records the binding and invalidates. The dirty flag starts with every bit set, invalidateAll
 * sets it to 1, hasPendingBindings reads it and executeBindings zeroes it; nothing else is bound.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class TransactionFilterBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Slot order here must match the constructor's casts; for example, spType is slot 7 and is
     * read as the Spinner.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.dateFieldBackground, 1);
        viewsWithIds.put(R.id.txtFromDate, 2);
        viewsWithIds.put(R.id.txtToDate, 3);
        viewsWithIds.put(R.id.LayReceiveText, 4);
        viewsWithIds.put(R.id.LaySenderText, 5);
        viewsWithIds.put(R.id.LaySpinner, 6);
        viewsWithIds.put(R.id.spType, 7);
        viewsWithIds.put(R.id.btnShow, 8);
        // The id is listv but the field is listView; the cast expects a RecyclerView.
        viewsWithIds.put(R.id.listv, 9);
    }
    /**
     * Every bit starts set, so hasPendingBindings() returns true right after construction.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout receiveTextLayout;
    public final android.widget.LinearLayout senderTextLayout;
    public final android.widget.LinearLayout spinnerLayout;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.Button showButton;
    public final android.widget.LinearLayout dateFieldLayout;
    public final android.support.v7.widget.RecyclerView listView;
    public final android.widget.Spinner typeSpinner;
    public final android.widget.TextView fromDateText;
    public final android.widget.TextView toDateText;

    public TransactionFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root at 0 plus nine ids at 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.receiveTextLayout = (android.widget.LinearLayout) bindings[4];
        this.senderTextLayout = (android.widget.LinearLayout) bindings[5];
        this.spinnerLayout = (android.widget.LinearLayout) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping.
        this.rootLayout.setTag(null);
        this.showButton = (android.widget.Button) bindings[8];
        this.dateFieldLayout = (android.widget.LinearLayout) bindings[1];
        this.listView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.typeSpinner = (android.widget.Spinner) bindings[7];
        this.fromDateText = (android.widget.TextView) bindings[2];
        this.toDateText = (android.widget.TextView) bindings[3];
        // Attaches the binding to the root view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The read and the clear happen in one locked step.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether -1 or 1, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag first, then calls requestRebind() to ask for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and holds no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always returns false.
        return false;
    }
}
