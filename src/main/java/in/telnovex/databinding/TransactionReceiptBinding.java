/*
 * Binds a receipt view. It has a save-as-PDF button, a container for the receipt body, and text
 * views for transaction type, id, date, account, beneficiary, amount, bank and sender. The
 * constructor maps twelve slots, casts each to its widget type, tags the root and marks the
 * binding dirty. The dirty flag is the only shared state, and executeBindings clears it without
 * writing any text, so nothing here sets the contents of the text views.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class TransactionReceiptBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * btnSavePdf is slot 1 and PdfLayout is slot 2, ahead of the nine text ids in slots 3 to 11.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.btnSavePdf, 1);
        viewsWithIds.put(R.id.PdfLayout, 2);
        viewsWithIds.put(R.id.txtTransType, 3);
        viewsWithIds.put(R.id.txtTransType2, 4);
        viewsWithIds.put(R.id.txtTxId, 5);
        viewsWithIds.put(R.id.txtPayDate, 6);
        viewsWithIds.put(R.id.txtAccountNo, 7);
        viewsWithIds.put(R.id.txtBenefName, 8);
        viewsWithIds.put(R.id.txtAmount, 9);
        viewsWithIds.put(R.id.txtBankName, 10);
        viewsWithIds.put(R.id.txtSenderNo, 11);
    }
    /**
     * All bits are set at the start, so a rebind is pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout pdfLayout;
    public final android.widget.Button savePdfButton;
    /**
     * Kept private; the root is reachable through the binding's root view.
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView accountNoText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView bankNameText;
    public final android.widget.TextView beneficiaryNameText;
    public final android.widget.TextView payDateText;
    public final android.widget.TextView senderNoText;
    public final android.widget.TextView transTypeText;
    public final android.widget.TextView transType2Text;
    public final android.widget.TextView txIdText;

    public TransactionReceiptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots: the root at 0 and eleven ids at 1 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.pdfLayout = (android.widget.LinearLayout) bindings[2];
        this.savePdfButton = (android.widget.Button) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping.
        this.rootLayout.setTag(null);
        this.accountNoText = (android.widget.TextView) bindings[7];
        this.amountText = (android.widget.TextView) bindings[9];
        this.bankNameText = (android.widget.TextView) bindings[10];
        this.beneficiaryNameText = (android.widget.TextView) bindings[8];
        this.payDateText = (android.widget.TextView) bindings[6];
        this.senderNoText = (android.widget.TextView) bindings[11];
        this.transTypeText = (android.widget.TextView) bindings[3];
        this.transType2Text = (android.widget.TextView) bindings[4];
        this.txIdText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag is read and reset together under the lock.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag is nonzero.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks the binding dirty and then calls requestRebind() outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and drops the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false.
        return false;
    }
}
