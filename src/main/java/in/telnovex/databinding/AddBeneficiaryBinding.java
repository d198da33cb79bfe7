/*
 * Gives typed access to the views of a form holding mobile, first and last name, account and IFSC
 * inputs, a routing-type spinner, search and add buttons and a detail panel of five text views.
 * The constructor passes the root view and the static id table to mapBindings, which fills a
 * 16-slot array, then casts each slot into a field; slot 0 is the root LinearLayout. No variables
 * or expressions are bound, so the rebind cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears mDirtyFlags.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import in.telnovex.R;

public class AddBeneficiaryBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; each slot number must
     * match the cast in the constructor, and the highest slot, 15, plus slot 0 gives the array
     * size of 16.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnAddBeneficiary;
    public final Button btnSearch;
    public final EditText edtAccountNumber;
    public final EditText edtBeneficiaryFirstName;
    public final EditText edtBeneficiaryLastName;
    public final EditText edtIFSC;
    public final EditText edtMobileNumber;
    public final FrameLayout layout;
    public final LinearLayout layoutDetails;
    /**
     * Nonzero while a rebind is pending; hasPendingBindings reads it, executeBindings clears it,
     * and each access is under the instance lock.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final Spinner spRoutingType;
    public final TextView txtBankAddress;
    public final TextView txtBankName;
    public final TextView txtBranch;
    public final TextView txtCity;
    public final TextView txtState;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.edtMobileNumber, 2);
        sViewsWithIds.put(R.id.edtBeneficiaryFirstName, 3);
        sViewsWithIds.put(R.id.edtBeneficiaryLastName, 4);
        sViewsWithIds.put(R.id.edtAccountNumber, 5);
        sViewsWithIds.put(R.id.spRoutingType, 6);
        sViewsWithIds.put(R.id.edtIFSC, 7);
        sViewsWithIds.put(R.id.btnSearch, 8);
        sViewsWithIds.put(R.id.layoutDetails, 9);
        sViewsWithIds.put(R.id.txtbankName, 10);
        sViewsWithIds.put(R.id.txtCity, 11);
        sViewsWithIds.put(R.id.txtState, 12);
        sViewsWithIds.put(R.id.txtBranch, 13);
        sViewsWithIds.put(R.id.txtBankAddress, 14);
        sViewsWithIds.put(R.id.btnAddBeneficiary, 15);
    }

    public AddBeneficiaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Walks the view tree under root and stores each view whose id appears in sViewsWithIds at
        // its mapped index, with the root layout at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnAddBeneficiary = (Button) bindings[15];
        this.btnSearch = (Button) bindings[8];
        this.edtAccountNumber = (EditText) bindings[5];
        this.edtBeneficiaryFirstName = (EditText) bindings[3];
        this.edtBeneficiaryLastName = (EditText) bindings[4];
        this.edtIFSC = (EditText) bindings[7];
        this.edtMobileNumber = (EditText) bindings[2];
        this.layout = (FrameLayout) bindings[1];
        this.layoutDetails = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root layout once mapBindings has located it.
        this.rootLayout.setTag(null);
        this.spRoutingType = (Spinner) bindings[6];
        this.txtBankAddress = (TextView) bindings[14];
        this.txtBranch = (TextView) bindings[13];
        this.txtCity = (TextView) bindings[11];
        this.txtState = (TextView) bindings[12];
        this.txtBankName = (TextView) bindings[10];
        // Records this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Runs last, after every final field is assigned, to mark the binding dirty and request
        // the first rebind.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then asks the base class to schedule executeBindings.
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
