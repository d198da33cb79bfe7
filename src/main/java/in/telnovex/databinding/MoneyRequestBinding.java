/*
 * Binds a money request form. It has a request-to label, inputs for amount, bank details, UTR and
 * remark, spinners for balance type, pay mode and bank, a bank details container and a request
 * button. The constructor reads eleven slots from mapBindings and casts each to its field type, so
 * the layout must hold matching widgets at those ids. After tagging the root it invalidates. From
 * then on executeBindings clears the dirty flag and hasPendingBindings reports it, and no values
 * are pushed into the views.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class MoneyRequestBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * editBankName goes to slot 5 and is cast to a Spinner (bankSpinner). txtBankDetails goes to
     * slot 7 and is cast to an EditText (bankDetailsEdit).
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.txtRequestTo, 1);
        viewsWithIds.put(R.id.editAmonut, 2);
        viewsWithIds.put(R.id.spRequestBalanceType, 3);
        viewsWithIds.put(R.id.spPayMode, 4);
        viewsWithIds.put(R.id.editBankName, 5);
        viewsWithIds.put(R.id.layoutBankDetails, 6);
        viewsWithIds.put(R.id.txtBankDetails, 7);
        viewsWithIds.put(R.id.editUTRNumber, 8);
        viewsWithIds.put(R.id.editRemark, 9);
        viewsWithIds.put(R.id.btnRequest, 10);
    }
    /**
     * Every bit starts set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.Button requestButton;
    public final android.widget.EditText amountEdit;
    public final android.widget.Spinner bankSpinner;
    public final android.widget.EditText remarkEdit;
    public final android.widget.EditText utrNumberEdit;
    public final android.widget.LinearLayout bankDetailsLayout;
    public final android.widget.Spinner payModeSpinner;
    public final android.widget.Spinner balanceTypeSpinner;
    public final android.widget.EditText bankDetailsEdit;
    public final android.widget.TextView requestToText;

    public MoneyRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0 plus ten ids at 1 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after the mapping pass.
        this.rootLayout.setTag(null);
        this.requestButton = (android.widget.Button) bindings[10];
        this.amountEdit = (android.widget.EditText) bindings[2];
        this.bankSpinner = (android.widget.Spinner) bindings[5];
        this.remarkEdit = (android.widget.EditText) bindings[9];
        this.utrNumberEdit = (android.widget.EditText) bindings[8];
        this.bankDetailsLayout = (android.widget.LinearLayout) bindings[6];
        this.payModeSpinner = (android.widget.Spinner) bindings[4];
        this.balanceTypeSpinner = (android.widget.Spinner) bindings[3];
        this.bankDetailsEdit = (android.widget.EditText) bindings[7];
        this.requestToText = (android.widget.TextView) bindings[1];
        // Ties the binding to the root view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags atomically with respect to hasPendingBindings() and invalidateAll().
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag is nonzero: from construction until the first executeBindings,
            // and again after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    /**
     * The flag is set under the lock, then requestRebind() is called outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, which matches the zero observable fields passed to super.
        return false;
    }
}
