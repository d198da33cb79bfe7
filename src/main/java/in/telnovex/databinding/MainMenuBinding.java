/*
 * Holds typed, final references to twenty views of a menu layout, found by id in one walk of the
 * view tree when the object is built. The static table fixes the array slot of each view, the
 * constructor casts each slot into a field, and a dirty mask guarded by this object's lock records
 * a queued rebind between invalidateAll and executeBindings. Nothing is bound to the views, so a
 * rebind only clears the mask.
 */
package in.telnovex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class MainMenuBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Ids map to slots 1 to 20; for example R.id.txtTrxReport is 6, so bindings[6] becomes the
     * txtTrxReport TextView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMobile, 1);
        sViewsWithIds.put(R.id.btnDTH, 2);
        sViewsWithIds.put(R.id.btnPostpaid, 3);
        sViewsWithIds.put(R.id.btnLandline, 4);
        sViewsWithIds.put(R.id.btnDayReport, 5);
        sViewsWithIds.put(R.id.txtTrxReport, 6);
        sViewsWithIds.put(R.id.btnSearchNumber, 7);
        sViewsWithIds.put(R.id.btnBalanceReport, 8);
        sViewsWithIds.put(R.id.btnLastransaction, 9);
        sViewsWithIds.put(R.id.btnCommiStructure, 10);
        sViewsWithIds.put(R.id.btnStockRequest, 11);
        sViewsWithIds.put(R.id.btnMoneyTransferReport, 12);
        sViewsWithIds.put(R.id.btnChangePassword, 13);
        sViewsWithIds.put(R.id.txtChngpassword, 14);
        sViewsWithIds.put(R.id.btnComplaint, 15);
        sViewsWithIds.put(R.id.btnChangeMobileNo, 16);
        sViewsWithIds.put(R.id.txtChnMobNo, 17);
        sViewsWithIds.put(R.id.btnHelp, 18);
        sViewsWithIds.put(R.id.btnUserProfile, 19);
        sViewsWithIds.put(R.id.btnLogout, 20);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView btnBalanceReport;
    public final android.widget.ImageView btnChangeMobileNo;
    public final android.widget.ImageView btnChangePassword;
    public final android.widget.ImageView btnCommiStructure;
    public final android.widget.ImageView btnComplaint;
    public final android.widget.ImageView btnDTH;
    public final android.widget.ImageView btnDayReport;
    public final android.widget.ImageView btnHelp;
    public final android.widget.ImageView btnLandline;
    public final android.widget.ImageView btnLastransaction;
    public final android.widget.ImageView btnLogout;
    public final android.widget.ImageView btnMobile;
    public final android.widget.ImageView btnMoneyTransferReport;
    public final android.widget.ImageView btnPostpaid;
    /**
     * Typed as LinearLayout, not ImageView, so the view with id btnSearchNumber in this layout
     * must be a LinearLayout.
     */
    public final android.widget.LinearLayout btnSearchNumber;
    public final android.widget.ImageView btnStockRequest;
    public final android.widget.ImageView btnUserProfile;
    /**
     * Private, so callers reach the root through getRoot() rather than this field.
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView txtChnMobNo;
    public final android.widget.TextView txtChngpassword;
    public final android.widget.TextView txtTrxReport;

    /**
     * Must be given the root of the inflated menu layout; a listed view that is absent leaves its
     * slot and field null.
     */
    public MainMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 21 slots: root at 0 and the twenty table ids after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnBalanceReport = (android.widget.ImageView) bindings[8];
        this.btnChangeMobileNo = (android.widget.ImageView) bindings[16];
        this.btnChangePassword = (android.widget.ImageView) bindings[13];
        this.btnCommiStructure = (android.widget.ImageView) bindings[10];
        this.btnComplaint = (android.widget.ImageView) bindings[15];
        this.btnDTH = (android.widget.ImageView) bindings[2];
        this.btnDayReport = (android.widget.ImageView) bindings[5];
        this.btnHelp = (android.widget.ImageView) bindings[18];
        this.btnLandline = (android.widget.ImageView) bindings[4];
        this.btnLastransaction = (android.widget.ImageView) bindings[9];
        this.btnLogout = (android.widget.ImageView) bindings[20];
        this.btnMobile = (android.widget.ImageView) bindings[1];
        this.btnMoneyTransferReport = (android.widget.ImageView) bindings[12];
        this.btnPostpaid = (android.widget.ImageView) bindings[3];
        // Slot 7 comes from R.id.btnSearchNumber; a view there of another type makes this cast
        // throw ClassCastException.
        this.btnSearchNumber = (android.widget.LinearLayout) bindings[7];
        this.btnStockRequest = (android.widget.ImageView) bindings[11];
        this.btnUserProfile = (android.widget.ImageView) bindings[19];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtChnMobNo = (android.widget.TextView) bindings[17];
        this.txtChngpassword = (android.widget.TextView) bindings[14];
        this.txtTrxReport = (android.widget.TextView) bindings[6];
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Can be called from any thread; the lock covers only the flag write, and requestRebind runs
     * after it is released.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes a flag written on another thread visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeros the mask atomically under the lock; the copy is not read again since no
     * view depends on a variable.
     */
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
        return true;
    }

    /**
     * No fields are observed (the constructor passes 0), so every change is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
