/*
 * Gives typed access to a form with sender, beneficiary, account, IFSC and an auto-complete bank
 * input, add and verify buttons, and a detail panel of text views, under a public root
 * LinearLayout. The constructor has mapBindings fill a 15-slot array from the root view and the id
 * table, casts each slot into its field and then calls invalidateAll. No variables are bound, so
 * rebinding only clears mDirtyFlags.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.telnovex.R;

public class VerifyBeneficiaryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps an id to a slot that the constructor casts; slots 1 to 14 are used, and slot
     * 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnAdd;
    public final Button btnVerify;
    public final LinearLayout detailLayout;
    public final EditText editAccNo;
    public final AutoCompleteTextView editBankName;
    public final EditText editBenifName;
    public final EditText editIFSC;
    public final EditText editSenderName;
    public final LinearLayout laySender;
    private long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView txtAddress;
    public final TextView txtBankName;
    public final TextView txtBranchName;
    public final TextView txtCity;
    public final TextView txtState;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LaySender, 1);
        sViewsWithIds.put(R.id.editSenderName, 2);
        sViewsWithIds.put(R.id.editBenifName, 3);
        sViewsWithIds.put(R.id.editAccNo, 4);
        sViewsWithIds.put(R.id.editBankName, 5);
        sViewsWithIds.put(R.id.editIFSC, 6);
        sViewsWithIds.put(R.id.txtBankName, 7);
        // DetailLayout is slot 8, after txtBankName at 7, so the bank-name text view sits outside
        // the range of slots that follows.
        sViewsWithIds.put(R.id.DetailLayout, 8);
        sViewsWithIds.put(R.id.txtBranchName, 9);
        sViewsWithIds.put(R.id.txtAddress, 10);
        sViewsWithIds.put(R.id.txtCity, 11);
        sViewsWithIds.put(R.id.txtState, 12);
        sViewsWithIds.put(R.id.btnAdd, 13);
        sViewsWithIds.put(R.id.btnVerify, 14);
    }

    public VerifyBeneficiaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 15 slots: the root plus fourteen mapped views; index 14 is the verify button.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.detailLayout = (LinearLayout) bindings[8];
        this.laySender = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag after mapping.
        this.rootLayout.setTag(null);
        this.btnAdd = (Button) bindings[13];
        this.btnVerify = (Button) bindings[14];
        this.editAccNo = (EditText) bindings[4];
        this.editBankName = (AutoCompleteTextView) bindings[5];
        this.editBenifName = (EditText) bindings[3];
        this.editIFSC = (EditText) bindings[6];
        this.editSenderName = (EditText) bindings[2];
        this.txtAddress = (TextView) bindings[10];
        this.txtBankName = (TextView) bindings[7];
        this.txtBranchName = (TextView) bindings[9];
        this.txtCity = (TextView) bindings[11];
        this.txtState = (TextView) bindings[12];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind once every field is assigned.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then has the base class schedule executeBindings.
     */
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
