/*
 * Holds typed references to twelve views of one layout, looked up by id in one walk of the view
 * tree when the object is built: two EditTexts, a Spinner, two Buttons, a SwipeRefreshLayout, a
 * RecyclerView, four TextViews and an ImageView. The table fixes each view's array slot, and a
 * lock-guarded dirty mask shared by invalidateAll, hasPendingBindings and executeBindings records
 * a queued rebind that binds no values.
 */
package in.telnovex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class RechargeBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Ids get slots 1 to 12 in table order; slot 0 is the root.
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
        sViewsWithIds.put(R.id.spOperator, 7);
        // Slot 8 under id editAmonut feeds the editAmount field.
        sViewsWithIds.put(R.id.editAmonut, 8);
        // Id btnLastfive feeds the field btnLastFive, from slot 9.
        sViewsWithIds.put(R.id.btnLastfive, 9);
        sViewsWithIds.put(R.id.btnRecharge, 10);
        sViewsWithIds.put(R.id.swipeRefresh, 11);
        sViewsWithIds.put(R.id.listView, 12);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnLastFive;
    public final android.widget.Button btnRecharge;
    public final android.widget.EditText editAmount;
    public final android.widget.EditText editNumber;
    public final android.widget.ImageView imageView2;
    public final android.support.v7.widget.RecyclerView listView;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.Spinner spOperator;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.TextView txtBalance;
    public final android.widget.TextView txtEarning;
    public final android.widget.TextView txtRechargeWallet;
    public final android.widget.TextView txtWalletBalance;

    public RechargeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: root plus twelve ids; R.id.listView, keyed to 12, is the last slot and is cast
        // to RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnLastFive = (android.widget.Button) bindings[9];
        this.btnRecharge = (android.widget.Button) bindings[10];
        this.editAmount = (android.widget.EditText) bindings[8];
        this.editNumber = (android.widget.EditText) bindings[6];
        this.imageView2 = (android.widget.ImageView) bindings[5];
        this.listView = (android.support.v7.widget.RecyclerView) bindings[12];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spOperator = (android.widget.Spinner) bindings[7];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[11];
        this.txtBalance = (android.widget.TextView) bindings[1];
        this.txtEarning = (android.widget.TextView) bindings[4];
        this.txtRechargeWallet = (android.widget.TextView) bindings[3];
        this.txtWalletBalance = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The dirty write is locked so calls from several threads do not race; requestRebind runs
     * after the lock is released.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until a rebind runs, and again after each invalidateAll.
     */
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

    /**
     * Returns false for every change, since the constructor registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
