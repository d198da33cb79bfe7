/*
 * Gives typed access to a layout with a save button, an inner LinearLayout and eleven text views
 * for sender, beneficiary, amount, charges, bank, account, transaction ID, date and URL. The
 * constructor runs mapBindings over the root with the static id table, casts the 14 returned slots
 * into fields and then invalidates. Rebinding only resets mDirtyFlags, because no variables are
 * bound.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.telnovex.R;

public class ReceiptBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSavePdf;
    private long mDirtyFlags;
    public final LinearLayout pdfLayout;
    /**
     * Public here, unlike the private root in most of the other bindings, so callers can reach the
     * outer LinearLayout as well as pdfLayout.
     */
    public final LinearLayout rootLayout;
    public final TextView txtAccountNo;
    public final TextView txtAmount;
    public final TextView txtBankName;
    public final TextView txtBeneficiaryName;
    public final TextView txtCharges;
    public final TextView txtReceiptName;
    public final TextView txtSenderName;
    public final TextView txtSenderNumber;
    public final TextView txtTransactionID;
    public final TextView txtTransferDate;
    public final TextView txtURL;
    static {
        // Thirteen ids mapped to slots 1 to 13; the button comes first at slot 1 and PdfLayout
        // second at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSavePdf, 1);
        sViewsWithIds.put(R.id.PdfLayout, 2);
        sViewsWithIds.put(R.id.txtReceiptName, 3);
        sViewsWithIds.put(R.id.txtTransferDate, 4);
        sViewsWithIds.put(R.id.txtSenderNumber, 5);
        sViewsWithIds.put(R.id.txtSenderName, 6);
        sViewsWithIds.put(R.id.txtBeneficiaryName, 7);
        sViewsWithIds.put(R.id.txtAmount, 8);
        sViewsWithIds.put(R.id.txtCharges, 9);
        sViewsWithIds.put(R.id.txtBankName, 10);
        sViewsWithIds.put(R.id.txtAccountNo, 11);
        sViewsWithIds.put(R.id.txtTransactionID, 12);
        sViewsWithIds.put(R.id.txtURL, 13);
    }

    public ReceiptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 14 slots are the root plus the thirteen mapped views; every cast below reads one of
        // them.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.pdfLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag after mapBindings has found it.
        this.rootLayout.setTag(null);
        this.btnSavePdf = (Button) bindings[1];
        this.txtAccountNo = (TextView) bindings[11];
        this.txtAmount = (TextView) bindings[8];
        this.txtBankName = (TextView) bindings[10];
        this.txtBeneficiaryName = (TextView) bindings[7];
        this.txtCharges = (TextView) bindings[9];
        this.txtReceiptName = (TextView) bindings[3];
        this.txtSenderName = (TextView) bindings[6];
        this.txtSenderNumber = (TextView) bindings[5];
        this.txtTransactionID = (TextView) bindings[12];
        this.txtTransferDate = (TextView) bindings[4];
        this.txtURL = (TextView) bindings[13];
        setRootTag(root);
        // Requests the first rebind after all fields are set.
        invalidateAll();
    }

    /**
     * Overwrites any earlier flag value with 1 under the lock before requesting a rebind.
     */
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
