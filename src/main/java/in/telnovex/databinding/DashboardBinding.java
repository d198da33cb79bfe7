/*
 * Holds typed, final references to twenty views of one layout, found in one walk of the view tree
 * when the object is built. The static id table picks the lookup-array slot for each view, and the
 * constructor casts each slot to its field's type. A dirty mask under this object's lock tracks a
 * queued rebind: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * with no variable or view values changed.
 */
package in.telnovex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class DashboardBinding extends ViewDataBinding {
    
    /**
     * Null means the layout has no included layouts for mapBindings to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slot 0 of the lookup array holds the root, so the twenty ids take slots 1 to 20.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutComplaintRep, 1);
        sViewsWithIds.put(R.id.btnViewCompliant, 2);
        sViewsWithIds.put(R.id.layoutSearchNumber, 3);
        sViewsWithIds.put(R.id.btnSearchNumber, 4);
        sViewsWithIds.put(R.id.layoutStockReport, 5);
        sViewsWithIds.put(R.id.btnStockReport, 6);
        sViewsWithIds.put(R.id.layoutBalReverse, 7);
        sViewsWithIds.put(R.id.btnBalanceReverse, 8);
        sViewsWithIds.put(R.id.layoutStockRequest, 9);
        sViewsWithIds.put(R.id.btnStockRequest, 10);
        sViewsWithIds.put(R.id.btnBalanceReport, 11);
        sViewsWithIds.put(R.id.btnChangeMobileNo, 12);
        sViewsWithIds.put(R.id.txtChangeMobNo, 13);
        sViewsWithIds.put(R.id.btnChangePassword, 14);
        sViewsWithIds.put(R.id.txtChangePass, 15);
        sViewsWithIds.put(R.id.btnCommiStructure, 16);
        sViewsWithIds.put(R.id.btnDownlineList, 17);
        sViewsWithIds.put(R.id.btnUserProfile, 18);
        sViewsWithIds.put(R.id.btnHelp, 19);
        sViewsWithIds.put(R.id.btnLogout, 20);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView btnBalanceReport;
    public final android.widget.ImageView btnBalanceReverse;
    public final android.widget.ImageView btnChangeMobileNo;
    public final android.widget.ImageView btnChangePassword;
    public final android.widget.ImageView btnCommiStructure;
    public final android.widget.ImageView btnDownlineList;
    public final android.widget.ImageView btnHelp;
    public final android.widget.ImageView btnLogout;
    public final android.widget.ImageView btnSearchNumber;
    public final android.widget.ImageView btnStockReport;
    public final android.widget.ImageView btnStockRequest;
    public final android.widget.ImageView btnUserProfile;
    public final android.widget.ImageView btnViewCompliant;
    public final android.widget.LinearLayout layoutBalReverse;
    public final android.widget.LinearLayout layoutComplaintRep;
    public final android.widget.LinearLayout layoutSearchNumber;
    public final android.widget.LinearLayout layoutStockReport;
    public final android.widget.LinearLayout layoutStockRequest;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView txtChangeMobNo;
    public final android.widget.TextView txtChangePass;

    /**
     * Each view listed in the table must exist under root with its field's type, or the cast to
     * that field throws ClassCastException.
     */
    public DashboardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is how many observable fields this binding watches; onFieldChange matches it by
        // handling none.
        super(bindingComponent, root, 0);
        // Length 21 is one root slot plus twenty id slots; R.id.btnBalanceReport, keyed to 11,
        // arrives in bindings[11] and is cast to ImageView below.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnBalanceReport = (android.widget.ImageView) bindings[11];
        this.btnBalanceReverse = (android.widget.ImageView) bindings[8];
        this.btnChangeMobileNo = (android.widget.ImageView) bindings[12];
        this.btnChangePassword = (android.widget.ImageView) bindings[14];
        this.btnCommiStructure = (android.widget.ImageView) bindings[16];
        this.btnDownlineList = (android.widget.ImageView) bindings[17];
        this.btnHelp = (android.widget.ImageView) bindings[19];
        this.btnLogout = (android.widget.ImageView) bindings[20];
        this.btnSearchNumber = (android.widget.ImageView) bindings[4];
        this.btnStockReport = (android.widget.ImageView) bindings[6];
        this.btnStockRequest = (android.widget.ImageView) bindings[10];
        this.btnUserProfile = (android.widget.ImageView) bindings[18];
        this.btnViewCompliant = (android.widget.ImageView) bindings[2];
        this.layoutBalReverse = (android.widget.LinearLayout) bindings[7];
        this.layoutComplaintRep = (android.widget.LinearLayout) bindings[1];
        this.layoutSearchNumber = (android.widget.LinearLayout) bindings[3];
        this.layoutStockReport = (android.widget.LinearLayout) bindings[5];
        this.layoutStockRequest = (android.widget.LinearLayout) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtChangeMobNo = (android.widget.TextView) bindings[13];
        this.txtChangePass = (android.widget.TextView) bindings[15];
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is set, to mark the binding dirty and queue its first
        // rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set here; it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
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

    /**
     * Takes and zeros the mask in one locked step, so an invalidateAll from another thread is
     * either consumed here or left set for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for every variable id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
