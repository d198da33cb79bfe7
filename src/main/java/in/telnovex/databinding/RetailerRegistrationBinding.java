/*
 * Holds typed references to sixteen form views of one layout, six EditTexts, eight CheckBoxes and
 * two Buttons, plus its root LinearLayout, found by id in a single walk of the view tree when the
 * object is built. The id table sets each view's array slot and the constructor casts the slots
 * into fields. A dirty mask under this object's lock links invalidateAll, hasPendingBindings and
 * executeBindings; no variables are bound, so a rebind only clears it.
 */
package in.telnovex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class RetailerRegistrationBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 1 to 16 follow the table order; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editProprietorName, 1);
        sViewsWithIds.put(R.id.editName, 2);
        sViewsWithIds.put(R.id.editShopName, 3);
        sViewsWithIds.put(R.id.editAddress, 4);
        sViewsWithIds.put(R.id.editMobileNo, 5);
        sViewsWithIds.put(R.id.edtMarsID, 6);
        // Ids with underscores, such as chk_all, appear as camel-case fields, such as chkAll, in
        // slot 7.
        sViewsWithIds.put(R.id.chk_all, 7);
        sViewsWithIds.put(R.id.chk_mobile, 8);
        sViewsWithIds.put(R.id.chk_dth, 9);
        sViewsWithIds.put(R.id.chk_datacard, 10);
        sViewsWithIds.put(R.id.chk_postpaid, 11);
        sViewsWithIds.put(R.id.chk_electricity, 12);
        sViewsWithIds.put(R.id.checkMobileNew, 13);
        sViewsWithIds.put(R.id.checkInsurance, 14);
        sViewsWithIds.put(R.id.btnSubmit, 15);
        sViewsWithIds.put(R.id.btnClear, 16);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnClear;
    public final android.widget.Button btnSubmit;
    public final android.widget.CheckBox checkInsurance;
    public final android.widget.CheckBox checkMobileNew;
    public final android.widget.CheckBox chkAll;
    public final android.widget.CheckBox chkDatacard;
    public final android.widget.CheckBox chkDth;
    public final android.widget.CheckBox chkElectricity;
    public final android.widget.CheckBox chkMobile;
    public final android.widget.CheckBox chkPostpaid;
    public final android.widget.EditText editAddress;
    public final android.widget.EditText editMobileNo;
    public final android.widget.EditText editName;
    public final android.widget.EditText editProprietorName;
    public final android.widget.EditText editShopName;
    public final android.widget.EditText edtMarsID;
    public final android.widget.LinearLayout rootLayout;

    public RetailerRegistrationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 slots: root plus sixteen ids; R.id.btnSubmit, keyed to 15, is cast to Button from
        // bindings[15].
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnClear = (android.widget.Button) bindings[16];
        this.btnSubmit = (android.widget.Button) bindings[15];
        this.checkInsurance = (android.widget.CheckBox) bindings[14];
        this.checkMobileNew = (android.widget.CheckBox) bindings[13];
        // A view with id chk_all that is not a CheckBox makes this cast throw ClassCastException.
        this.chkAll = (android.widget.CheckBox) bindings[7];
        this.chkDatacard = (android.widget.CheckBox) bindings[10];
        this.chkDth = (android.widget.CheckBox) bindings[9];
        this.chkElectricity = (android.widget.CheckBox) bindings[12];
        this.chkMobile = (android.widget.CheckBox) bindings[8];
        this.chkPostpaid = (android.widget.CheckBox) bindings[11];
        this.editAddress = (android.widget.EditText) bindings[4];
        this.editMobileNo = (android.widget.EditText) bindings[5];
        this.editName = (android.widget.EditText) bindings[2];
        this.editProprietorName = (android.widget.EditText) bindings[1];
        this.editShopName = (android.widget.EditText) bindings[3];
        this.edtMarsID = (android.widget.EditText) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once the lookup has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last, so every field is set before the first rebind is queued.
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
        // Locked so a mask written on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeros the mask in one locked step; the copy is not read again since nothing is
        // bound.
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
     * No fields are watched, as the 0 passed to super shows, so every change is reported
     * unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
