/*
 * Holds typed references to thirteen views of one layout, among them EditTexts, a Spinner,
 * Buttons, a SwipeRefreshLayout and a RecyclerView, found by id in one walk of the view tree when
 * the object is built. The id table fixes each view's array slot and the constructor casts the
 * slots into fields. A lock-guarded dirty mask ties invalidateAll, hasPendingBindings and
 * executeBindings together; since no variables are bound, a rebind only clears it.
 */
package in.telnovex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class PrepaidRechargeBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slot 0 is kept for the root; the table assigns slots 1 to 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtBalance, 1);
        sViewsWithIds.put(R.id.txtWalletBalance, 2);
        sViewsWithIds.put(R.id.txtRechargeWallet, 3);
        sViewsWithIds.put(R.id.txtEarning, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.editNumber, 6);
        sViewsWithIds.put(R.id.phnBook, 7);
        sViewsWithIds.put(R.id.spOperator, 8);
        // The view with id editAmonut, in slot 9, is the one stored in the editAmount field.
        sViewsWithIds.put(R.id.editAmonut, 9);
        sViewsWithIds.put(R.id.btnClear, 10);
        sViewsWithIds.put(R.id.btnRecharge, 11);
        sViewsWithIds.put(R.id.swipeRefresh, 12);
        sViewsWithIds.put(R.id.listViewInPrepaid, 13);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnClear;
    public final android.widget.Button btnRecharge;
    public final android.widget.EditText editAmount;
    public final android.widget.EditText editNumber;
    public final android.widget.ImageView imageView2;
    public final android.support.v7.widget.RecyclerView listViewInPrepaid;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView phnBook;
    public final android.widget.Spinner spOperator;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.TextView txtBalance;
    public final android.widget.TextView txtEarning;
    public final android.widget.TextView txtRechargeWallet;
    public final android.widget.TextView txtWalletBalance;

    /**
     * Each listed view must exist under root with its field's type; a mismatch throws
     * ClassCastException at its cast.
     */
    public PrepaidRechargeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root and thirteen ids; R.id.spOperator, keyed to 8, is cast to Spinner
        // from bindings[8].
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnClear = (android.widget.Button) bindings[10];
        this.btnRecharge = (android.widget.Button) bindings[11];
        this.editAmount = (android.widget.EditText) bindings[9];
        this.editNumber = (android.widget.EditText) bindings[6];
        this.imageView2 = (android.widget.ImageView) bindings[5];
        this.listViewInPrepaid = (android.support.v7.widget.RecyclerView) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once the lookup has read it.
        this.rootLayout.setTag(null);
        this.phnBook = (android.widget.ImageView) bindings[7];
        this.spOperator = (android.widget.Spinner) bindings[8];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[12];
        this.txtBalance = (android.widget.TextView) bindings[1];
        this.txtEarning = (android.widget.TextView) bindings[4];
        this.txtRechargeWallet = (android.widget.TextView) bindings[3];
        this.txtWalletBalance = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit and queues a rebind; the lock covers only the write.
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

    /**
     * Takes and zeros the mask in one locked step; nothing else follows because no view depends on
     * a variable.
     */
    @Override
    protected void executeBindings() {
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
