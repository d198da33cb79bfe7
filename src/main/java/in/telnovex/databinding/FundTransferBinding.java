/*
 * Binds a transfer screen. It has text views for sender, account, bank and IFSC, spinners for
 * account type and transfer type, an amount input, an IFSC container and a transfer button.
 * Construction fills ten slots from the view tree, casts them into the public fields, tags the
 * root and invalidates. The rebind pass that requestRebind schedules only resets the dirty flag,
 * since no data is bound.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class FundTransferBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * The root takes slot 0, and the ids fill slots 1 to 9 in this order, which the constructor's
     * casts rely on.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.txtSenderName, 1);
        viewsWithIds.put(R.id.txtAccNumber, 2);
        viewsWithIds.put(R.id.txtBankName, 3);
        viewsWithIds.put(R.id.spAccountType, 4);
        viewsWithIds.put(R.id.ifscLay, 5);
        viewsWithIds.put(R.id.txtIFSC, 6);
        viewsWithIds.put(R.id.edtAmount, 7);
        viewsWithIds.put(R.id.spTransType, 8);
        viewsWithIds.put(R.id.btnTransfer, 9);
    }
    /**
     * A nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button transferButton;
    public final android.widget.EditText amountEdit;
    public final android.widget.LinearLayout ifscLayout;
    public final android.widget.Spinner accountTypeSpinner;
    public final android.widget.Spinner transferTypeSpinner;
    public final android.widget.TextView accountNumberText;
    public final android.widget.TextView bankNameText;
    public final android.widget.TextView ifscText;
    public final android.widget.TextView senderNameText;
    /**
     * Kept private; callers reach the root through the binding's root view instead.
     */
    private final android.widget.LinearLayout rootLayout;

    public FundTransferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the highest mapped index, 9, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.transferButton = (android.widget.Button) bindings[9];
        this.amountEdit = (android.widget.EditText) bindings[7];
        // ifscLay is read as a LinearLayout container, separate from the txtIFSC text view in slot
        // 6.
        this.ifscLayout = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountTypeSpinner = (android.widget.Spinner) bindings[4];
        this.transferTypeSpinner = (android.widget.Spinner) bindings[8];
        this.accountNumberText = (android.widget.TextView) bindings[2];
        this.bankNameText = (android.widget.TextView) bindings[3];
        this.ifscText = (android.widget.TextView) bindings[6];
        this.senderNameText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so both the starting -1 and the 1 written by
            // invalidateAll report pending work.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag and then calls requestRebind() to request a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding observes no fields.
        return false;
    }
}
