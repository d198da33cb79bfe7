/*
 * Gives typed access to six Buttons inside a ScrollView root, looked up by id in one pass when the
 * object is built. A locked dirty mask set by invalidateAll and cleared by executeBindings reports
 * whether a rebind is queued; no values are bound to the buttons.
 */
package in.telnovex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class OperatorButtonsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * R.id.btnAirtel to R.id.btnAIRCEL take slots 1 to 6, in table order; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAirtel, 1);
        sViewsWithIds.put(R.id.btnIdea, 2);
        sViewsWithIds.put(R.id.btnVodafone, 3);
        sViewsWithIds.put(R.id.btnBSNL, 4);
        sViewsWithIds.put(R.id.btnDOCOMO, 5);
        sViewsWithIds.put(R.id.btnAIRCEL, 6);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnAIRCEL;
    public final android.widget.Button btnAirtel;
    public final android.widget.Button btnBSNL;
    public final android.widget.Button btnDOCOMO;
    public final android.widget.Button btnIdea;
    public final android.widget.Button btnVodafone;
    /**
     * The root is a ScrollView here, so bindings[0] must be one or the cast below fails.
     */
    private final android.widget.ScrollView rootScrollView;

    public OperatorButtonsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six buttons; bindings[6] is the view with R.id.btnAIRCEL.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnAIRCEL = (android.widget.Button) bindings[6];
        this.btnAirtel = (android.widget.Button) bindings[1];
        this.btnBSNL = (android.widget.Button) bindings[4];
        this.btnDOCOMO = (android.widget.Button) bindings[5];
        this.btnIdea = (android.widget.Button) bindings[2];
        this.btnVodafone = (android.widget.Button) bindings[3];
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Last step, so the rebind it queues sees every field already assigned.
        invalidateAll();
    }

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
        // The mask is read and zeroed together under the lock so no concurrent invalidateAll is
        // lost between the two steps.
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
