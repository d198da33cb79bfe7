/*
 * Gives typed access to the views of a form with three mobile-number inputs, a change button and a
 * FrameLayout. The constructor fills a 6-slot array through mapBindings, casts each slot into its
 * field, then marks the binding dirty. Rebinding only clears the dirty flag, because no variables
 * or expressions are bound.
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

import in.telnovex.R;

public class ChangeMobileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the constructor; for example editConfirmMobilNo
     * maps to slot 4, which becomes confirmMobileNumber.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnChange;
    public final EditText confirmMobileNumber;
    public final EditText newMobileNumber;
    public final EditText oldMobileNumber;
    public final FrameLayout layout;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.editOldMobilNo, 2);
        sViewsWithIds.put(R.id.editNewMobilNo, 3);
        sViewsWithIds.put(R.id.editConfirmMobilNo, 4);
        sViewsWithIds.put(R.id.btnChange, 5);
    }

    public ChangeMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count of 6 covers the root at slot 0 and the five mapped views at slots 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnChange = (Button) bindings[5];
        this.confirmMobileNumber = (EditText) bindings[4];
        this.newMobileNumber = (EditText) bindings[3];
        this.oldMobileNumber = (EditText) bindings[2];
        this.layout = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after all fields are set, so the requested rebind never sees an unassigned field.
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
        // Returns true whenever a flag is set, such as the 1 left by invalidateAll.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to 0 under the lock; no view is updated.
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
