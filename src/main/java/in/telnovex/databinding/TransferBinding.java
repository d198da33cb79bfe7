/*
 * Gives typed access to a form with an AutoCompleteTextView, a type spinner, an amount input and a
 * button under a public root LinearLayout. mapBindings fills a 5-slot array and the constructor
 * casts each slot into its field, then invalidates. The rebind only clears the dirty flag.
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
import android.widget.Spinner;

import in.telnovex.R;

public class TransferBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnTransfer;
    public final EditText amountEdit;
    /**
     * An AutoCompleteTextView, so callers can attach a suggestion adapter to it.
     */
    public final AutoCompleteTextView memberIdEdit;
    private long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final Spinner typeSpinner;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editMemberId, 1);
        // Uses the same spType id as the transaction-history screen; here it fills slot 2, exposed
        // as typeSpinner.
        sViewsWithIds.put(R.id.spType, 2);
        sViewsWithIds.put(R.id.editAmount, 3);
        sViewsWithIds.put(R.id.btnTransfer, 4);
    }

    public TransferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: the root at 0 and four mapped views at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnTransfer = (Button) bindings[4];
        this.amountEdit = (EditText) bindings[3];
        this.memberIdEdit = (AutoCompleteTextView) bindings[1];
        this.typeSpinner = (Spinner) bindings[2];
        setRootTag(root);
        // Runs after every field is assigned, setting the flag to 1 and requesting a rebind.
        invalidateAll();
    }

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
