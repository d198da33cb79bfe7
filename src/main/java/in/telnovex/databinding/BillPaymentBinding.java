/*
 * Binds a payment form under a LinearLayout root. The form has consumer number and amount inputs,
 * an operator spinner, view and pay buttons, text views for name, unit and cycle, and a list
 * inside a swipe-refresh container. The constructor asks mapBindings for thirteen slots, casts
 * each to the widget its field declares, clears the root tag, records the binding on the root and
 * marks it dirty. The dirty flag is the only state the methods share: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it under the same lock.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class BillPaymentBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Slots 1 to 12 come from these ids. If a slot changes here, the matching cast in the
     * constructor must change with it.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.LayView, 1);
        viewsWithIds.put(R.id.editConsumerNo, 2);
        viewsWithIds.put(R.id.btnView, 3);
        viewsWithIds.put(R.id.spSelectOp, 4);
        viewsWithIds.put(R.id.LayViewdetails, 5);
        viewsWithIds.put(R.id.txtConsName, 6);
        viewsWithIds.put(R.id.txtBillingUnit, 7);
        viewsWithIds.put(R.id.txtPCycle, 8);
        viewsWithIds.put(R.id.edtAmount, 9);
        viewsWithIds.put(R.id.btnPay, 10);
        viewsWithIds.put(R.id.swipe_refresh_layout, 11);
        viewsWithIds.put(R.id.itemListView, 12);
    }
    /**
     * Starts with every bit set, so the binding is already pending before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout layView;
    public final android.widget.LinearLayout layViewDetails;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.Button payButton;
    public final android.widget.Button viewButton;
    public final android.widget.EditText consumerNoEdit;
    public final android.widget.EditText amountEdit;
    public final android.widget.ListView itemListView;
    public final android.widget.Spinner operatorSpinner;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView billingUnitText;
    public final android.widget.TextView consumerNameText;
    public final android.widget.TextView paymentCycleText;

    public BillPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0 plus twelve ids at 1 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.layView = (android.widget.LinearLayout) bindings[1];
        this.layViewDetails = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payButton = (android.widget.Button) bindings[10];
        this.viewButton = (android.widget.Button) bindings[3];
        this.consumerNoEdit = (android.widget.EditText) bindings[2];
        this.amountEdit = (android.widget.EditText) bindings[9];
        this.itemListView = (android.widget.ListView) bindings[12];
        this.operatorSpinner = (android.widget.Spinner) bindings[4];
        // The view at swipe_refresh_layout must inflate as the support-library SwipeRefreshLayout,
        // or this cast fails.
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[11];
        this.billingUnitText = (android.widget.TextView) bindings[7];
        this.consumerNameText = (android.widget.TextView) bindings[6];
        this.paymentCycleText = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so a concurrent invalidateAll() is not lost; the
        // copied value is not read afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings and invalidateAll use, so it
        // sees their latest write.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets a single flag and then asks for a rebind; any nonzero value makes hasPendingBindings() return true.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super receives a count of 0), so no field change
        // can lead to a rebind.
        return false;
    }
}
