/*
 * Binds a layout whose root is a LinearLayout holding a search EditText, a TextView and a
 * RecyclerView, and exposes those views as fields. The constructor asks mapBindings to fill an
 * array of slots from the inflated tree, casts each slot to its widget type, tags the root and
 * marks the binding dirty. executeBindings later clears that dirty state without pushing any
 * values into the views, because the binding declares no variables and no observable fields.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class AddBeneficiaryBinding2 extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids start at 1.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.editSercheNumber, 1);
        viewsWithIds.put(R.id.txtAddBeneficiary, 2);
        viewsWithIds.put(R.id.listView, 3);
    }
    /**
     * Starts with all 64 bits set. invalidateAll replaces it with 1, and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.EditText searchNumberEdit;
    public final android.support.v7.widget.RecyclerView listView;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView addBeneficiaryText;

    /**
     * listView must be a RecyclerView in the layout, or the cast throws.
     */
    public AddBeneficiaryBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the highest slot, 3, plus one: the root sits at 0 and the three mapped ids sit
        // at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.searchNumberEdit = (android.widget.EditText) bindings[1];
        this.listView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag once mapping has found the root.
        this.rootLayout.setTag(null);
        this.addBeneficiaryText = (android.widget.TextView) bindings[2];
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks the binding dirty and calls requestRebind().
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value without storing anything, since this binding has no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
