/*
 * Binds a history screen under a LinearLayout root. It has a date field container with from and to
 * date text views, a show button, a text container and a RecyclerView. The constructor maps seven
 * slots into public fields and invalidates. After that the dirty flag is the only state:
 * executeBindings clears it and hasPendingBindings reports it.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class TransactionHistoryBinding2 extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Ids fill slots 1 to 6, and slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.dateFieldBackground, 1);
        viewsWithIds.put(R.id.txtFromDate, 2);
        viewsWithIds.put(R.id.txtToDate, 3);
        viewsWithIds.put(R.id.btnShow, 4);
        viewsWithIds.put(R.id.LayReceiveText, 5);
        viewsWithIds.put(R.id.listView, 6);
    }
    /**
     * All bits are set, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout receiveTextLayout;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.Button showButton;
    public final android.widget.LinearLayout dateFieldLayout;
    public final android.support.v7.widget.RecyclerView listView;
    public final android.widget.TextView fromDateText;
    public final android.widget.TextView toDateText;

    /**
     * If the layout's listView id stops being a RecyclerView, the cast throws.
     */
    public TransactionHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the highest mapped slot, 6, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.receiveTextLayout = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag.
        this.rootLayout.setTag(null);
        this.showButton = (android.widget.Button) bindings[4];
        this.dateFieldLayout = (android.widget.LinearLayout) bindings[1];
        this.listView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.fromDateText = (android.widget.TextView) bindings[2];
        this.toDateText = (android.widget.TextView) bindings[3];
        // Attaches this binding to the root view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps the read and the reset a single step with respect to
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The flag is set inside the lock, but requestRebind() is called outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }
}
