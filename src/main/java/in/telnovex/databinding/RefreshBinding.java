/*
 * Holds typed references to four views of one layout, an ImageView, two TextViews and a
 * RecyclerView, plus its root LinearLayout, found by id in one pass when the object is built. A
 * lock-guarded dirty mask records queued rebinds, which bind no values.
 */
package in.telnovex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class RefreshBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtAvailableBal, 1);
        sViewsWithIds.put(R.id.imageRefresh, 2);
        sViewsWithIds.put(R.id.txtRefresh, 3);
        sViewsWithIds.put(R.id.listView, 4);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView imageRefresh;
    public final android.support.v7.widget.RecyclerView listView;
    /**
     * Public, so callers can reach the root LinearLayout directly.
     */
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView txtAvailableBal;
    public final android.widget.TextView txtRefresh;

    public RefreshBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: root at 0 and four ids; R.id.listView, keyed to 4, is cast to RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once the lookup has read it, before setRootTag attaches this
        // binding.
        this.rootLayout.setTag(null);
        this.imageRefresh = (android.widget.ImageView) bindings[2];
        this.listView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.txtAvailableBal = (android.widget.TextView) bindings[1];
        this.txtRefresh = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, then queues a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeros the mask in one locked step so no concurrent invalidateAll is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
