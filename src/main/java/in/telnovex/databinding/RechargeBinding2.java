/*
 * Gives typed access to a RelativeLayout-rooted form with an operator ImageView, number and amount
 * inputs, a second ImageView and clear and submit buttons. mapBindings fills a 7-slot array and
 * the constructor casts each slot into its field, ending with invalidateAll. The rebind that
 * follows only clears the dirty flag.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import in.telnovex.R;

public class RechargeBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnClear;
    public final Button btnRecharge;
    public final EditText editAmount;
    public final EditText editNumber;
    public final ImageView imgOperator;
    private long mDirtyFlags;
    /**
     * The root here is a RelativeLayout, so the slot 0 cast must match that type or it throws
     * ClassCastException.
     */
    private final RelativeLayout rootLayout;
    public final ImageView phnBook;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgOperator, 1);
        sViewsWithIds.put(R.id.editNumber, 2);
        sViewsWithIds.put(R.id.phnBook, 3);
        // The editAmonut id goes into slot 4, which the constructor casts into editAmount.
        sViewsWithIds.put(R.id.editAmonut, 4);
        sViewsWithIds.put(R.id.btnClear, 5);
        sViewsWithIds.put(R.id.btnRecharge, 6);
    }

    public RechargeBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the root at 0 and six mapped views at 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnClear = (Button) bindings[5];
        this.btnRecharge = (Button) bindings[6];
        this.editAmount = (EditText) bindings[4];
        this.editNumber = (EditText) bindings[2];
        this.imgOperator = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phnBook = (ImageView) bindings[3];
        setRootTag(root);
        // Called once every field is assigned, to set the flag to 1 and request a rebind.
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
