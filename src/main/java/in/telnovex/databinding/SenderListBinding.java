/*
 * Gives typed access to a form with first name, last name, mobile and address inputs, a button,
 * and a RecyclerView inside a SwipeRefreshLayout, all under a root LinearLayout. The constructor
 * has mapBindings fill a 9-slot array, casts each slot into its field, then calls invalidateAll.
 * Because nothing is bound, rebinding only clears mDirtyFlags.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import in.telnovex.R;

public class SenderListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSenderR;
    public final EditText edtAddress;
    public final EditText edtFirstName;
    public final EditText edtLastName;
    public final EditText edtSenderMobileNumber;
    public final FrameLayout layout;
    /**
     * This binding only exposes the RecyclerView; its adapter and layout manager come from whoever
     * uses the binding.
     */
    public final RecyclerView listView;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    /**
     * Slot 6; listView follows at slot 7, matching the order in the id table.
     */
    public final SwipeRefreshLayout swipeRefresh;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.edtFirstName, 2);
        sViewsWithIds.put(R.id.edtLastName, 3);
        sViewsWithIds.put(R.id.edtSenderMobileNumber, 4);
        sViewsWithIds.put(R.id.edtAddress, 5);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.listView, 7);
        // The button sits at the last slot, 8, so the array needs 9 entries.
        sViewsWithIds.put(R.id.btnSenderR, 8);
    }

    public SenderListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Places each mapped view at its slot and the root at 0; a missing view leaves that slot
        // null, and the cast then sets the field to null.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSenderR = (Button) bindings[8];
        this.edtAddress = (EditText) bindings[5];
        this.edtFirstName = (EditText) bindings[2];
        this.edtLastName = (EditText) bindings[3];
        this.edtSenderMobileNumber = (EditText) bindings[4];
        this.layout = (FrameLayout) bindings[1];
        this.listView = (RecyclerView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both SwipeRefreshLayout and RecyclerView come from the support library, so these casts
        // depend on the layout using those same classes.
        this.swipeRefresh = (SwipeRefreshLayout) bindings[6];
        setRootTag(root);
        // Marks the binding dirty as the final step, after all final fields are assigned.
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
