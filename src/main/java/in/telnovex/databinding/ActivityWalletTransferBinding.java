/*
 * Holds direct references to the ten views of the wallet transfer layout, so screens can use them
 * without findViewById. The static table pairs each view id with a slot, mapBindings fills the
 * slots from the root view in one pass, and the constructor casts each slot to its field. The
 * layout binds no variables, so the dirty flag only records that a rebind was asked for:
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

/**
 * Binds the wallet to wallet transfer layout by view id.
 */
public class ActivityWalletTransferBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final IncludedLayouts includes = null;

    /**
     * Slot 0 is the root, so the ids here start at 1 and the array size passed to mapBindings is
     * 10. A new view needs the next slot, a larger size and its own field.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.txtBalance, 1);
        viewsWithIds.put(R.id.editContact, 2);
        viewsWithIds.put(R.id.layoutSearch, 3);
        viewsWithIds.put(R.id.btnSearch, 4);
        viewsWithIds.put(R.id.layoutMemberDetails, 5);
        viewsWithIds.put(R.id.txtMemberName, 6);
        viewsWithIds.put(R.id.layoutTransferDetails, 7);
        viewsWithIds.put(R.id.editAmount, 8);
        viewsWithIds.put(R.id.btnTransfer, 9);
    }
    /**
     * Starts at -1 (all bits set), so the binding counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView balanceText;
    public final android.widget.EditText contactEdit;
    public final android.widget.LinearLayout searchView;
    public final android.widget.Button searchButton;
    public final android.widget.LinearLayout memberDetailsView;
    public final android.widget.TextView memberNameText;
    public final android.widget.LinearLayout transferDetailsView;
    public final android.widget.EditText amountEdit;
    public final android.widget.Button transferButton;

    public ActivityWalletTransferBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable fields this binding watches; it watches none.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once the binding exists; setRootTag then links the root
        // view to this binding.
        this.rootLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[1];
        this.contactEdit = (android.widget.EditText) bindings[2];
        this.searchView = (android.widget.LinearLayout) bindings[3];
        this.searchButton = (android.widget.Button) bindings[4];
        this.memberDetailsView = (android.widget.LinearLayout) bindings[5];
        this.memberNameText = (android.widget.TextView) bindings[6];
        this.transferDetailsView = (android.widget.LinearLayout) bindings[7];
        this.amountEdit = (android.widget.EditText) bindings[8];
        this.transferButton = (android.widget.Button) bindings[9];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks the binding dirty and schedules a rebind; with no variables, the rebind only resets
     * the flag.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so no variable is reported as unknown, although nothing is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }
}
