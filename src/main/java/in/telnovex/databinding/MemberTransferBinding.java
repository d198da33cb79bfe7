/*
 * Binds a member transfer form under a LinearLayout root: an auto-complete member id field, a type
 * spinner, an amount input and a button. The constructor maps five slots, casts them into public
 * fields and then invalidates, which schedules a rebind. Each rebind pass only clears the dirty
 * flag, because nothing is bound to data.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class MemberTransferBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.editMemberId, 1);
        viewsWithIds.put(R.id.spType, 2);
        viewsWithIds.put(R.id.editAmount, 3);
        // btnReverse is bound as reverseButton; the cast expects a Button.
        viewsWithIds.put(R.id.btnReverse, 4);
    }
    /**
     * All bits start set, so hasPendingBindings() is true before any pass.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.Button reverseButton;
    public final android.widget.EditText amountEdit;
    public final android.widget.AutoCompleteTextView memberIdEdit;
    public final android.widget.Spinner typeSpinner;

    /**
     * memberIdEdit must be an AutoCompleteTextView in the layout, or the cast fails.
     */
    public MemberTransferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 and the ids at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done.
        this.rootLayout.setTag(null);
        this.reverseButton = (android.widget.Button) bindings[4];
        this.amountEdit = (android.widget.EditText) bindings[3];
        this.memberIdEdit = (android.widget.AutoCompleteTextView) bindings[1];
        this.typeSpinner = (android.widget.Spinner) bindings[2];
        // Ties this binding to the root view before the first rebind request.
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
            // Reads the flag under the lock that executeBindings and invalidateAll also use.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Writes 1 under the lock, then calls requestRebind outside it, so the scheduling call does
     * not run while this object's monitor is held.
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
        // No observable fields exist, so no change here triggers a rebind.
        return false;
    }
}
