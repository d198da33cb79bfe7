/*
 * Gives typed access to five ImageViews under a LinearLayout root, each found by id in one walk of
 * the view tree when the object is built. A dirty mask guarded by this object's lock records
 * whether a rebind is queued, and rebinds set no view values.
 */
package in.telnovex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class SideMenuBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Five ids take slots 1 to 5; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBalanceReport, 1);
        sViewsWithIds.put(R.id.btnChangeMobileNo, 2);
        sViewsWithIds.put(R.id.btnUserProfile, 3);
        sViewsWithIds.put(R.id.btnHelp, 4);
        sViewsWithIds.put(R.id.btnLogout, 5);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView btnBalanceReport;
    public final android.widget.ImageView btnChangeMobileNo;
    public final android.widget.ImageView btnHelp;
    public final android.widget.ImageView btnLogout;
    public final android.widget.ImageView btnUserProfile;
    private final android.widget.LinearLayout rootLayout;

    public SideMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots in all; R.id.btnLogout, keyed to 5, is read from bindings[5].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBalanceReport = (android.widget.ImageView) bindings[1];
        this.btnChangeMobileNo = (android.widget.ImageView) bindings[2];
        this.btnHelp = (android.widget.ImageView) bindings[4];
        this.btnLogout = (android.widget.ImageView) bindings[5];
        this.btnUserProfile = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues the rebind after the lock is released, so scheduling does not run while holding
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the mask in one locked step; no view update follows.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
