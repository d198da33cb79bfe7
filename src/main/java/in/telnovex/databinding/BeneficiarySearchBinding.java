/*
 * Binds a LinearLayout root that holds a search EditText, a Button and a RecyclerView, and exposes
 * them as public fields. The constructor fills a slot array from the inflated tree, casts each
 * slot to its widget type and marks the binding dirty. Later rebind passes only clear that flag,
 * because the layout declares no variables.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class BeneficiarySearchBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Slot numbers here must match the casts in the constructor; for example, btnShow is slot 2
     * and is read as the Button.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.editSercheNumber, 1);
        viewsWithIds.put(R.id.btnShow, 2);
        viewsWithIds.put(R.id.listView, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button showButton;
    public final android.widget.EditText searchNumberEdit;
    public final android.support.v7.widget.RecyclerView listView;
    private final android.widget.LinearLayout rootLayout;

    public BeneficiarySearchBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable local fields, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        // Four slots: 0 for the root plus ids 1 to 3. If a cast below names the wrong widget type,
        // it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.showButton = (android.widget.Button) bindings[2];
        this.searchNumberEdit = (android.widget.EditText) bindings[1];
        this.listView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Stays true from construction until executeBindings zeroes the flag.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag before calling requestRebind(), so the request sees pending work.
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
        return false;
    }
}
