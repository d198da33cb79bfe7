/*
 * Binds a tabbed layout: a title container plus the platform TabHost, TabWidget and tab content
 * FrameLayout, found through the android.R ids. The constructor maps five slots into public
 * fields, tags the root and invalidates. The rebind pass only clears the dirty flag.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class TabsBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Uses the framework ids tabhost, tabs and tabcontent, which TabHost looks up by those ids
     * when it is set up.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.llTitle, 1);
        viewsWithIds.put(android.R.id.tabhost, 2);
        viewsWithIds.put(android.R.id.tabs, 3);
        viewsWithIds.put(android.R.id.tabcontent, 4);
    }
    /**
     * All bits start set, so the binding is dirty until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout titleLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.FrameLayout tabContentFrame;
    public final android.widget.TabHost tabHost;
    public final android.widget.TabWidget tabWidget;

    public TabsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 and four ids at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.titleLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag.
        this.rootLayout.setTag(null);
        this.tabContentFrame = (android.widget.FrameLayout) bindings[4];
        this.tabHost = (android.widget.TabHost) bindings[2];
        this.tabWidget = (android.widget.TabWidget) bindings[3];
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
            // Reads the flag under the same lock that is used to set and clear it.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag to 1 under the lock, then requests a rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
