/*
 * Holds a typed reference to the one RecyclerView in a two-view layout, located once by id when
 * the object is built, plus the root LinearLayout. invalidateAll, hasPendingBindings and
 * executeBindings share a locked dirty mask that records a queued rebind; no variables are bound,
 * so a rebind only clears it.
 */
package in.telnovex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class ListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 1);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    public final android.support.v7.widget.RecyclerView listView;
    private final android.widget.LinearLayout rootLayout;

    public ListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has two slots: 0 for the root and 1 for R.id.listView, as set in the table
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once the lookup has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings zeros the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
