/*
 * Gives typed access to a form with three MaterialEditText inputs, a text view and a button, all
 * mapped straight under the root LinearLayout. mapBindings fills a 6-slot array, the constructor
 * casts each slot, then invalidateAll schedules a rebind. That rebind only clears mDirtyFlags,
 * since the layout binds no variables.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import in.telnovex.R;

public class ChangePinBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnChange;
    public final MaterialEditText confirmPassword;
    public final TextView forgotPinText;
    public final MaterialEditText newPassword;
    public final MaterialEditText oldPassword;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    static {
        sViewsWithIds = new SparseIntArray();
        // Mapping starts at slot 1 because slot 0 is reserved for the root; this table has no
        // FrameLayout entry.
        sViewsWithIds.put(R.id.editOldPassword, 1);
        sViewsWithIds.put(R.id.editNewPassword, 2);
        sViewsWithIds.put(R.id.editConfirmPassword, 3);
        sViewsWithIds.put(R.id.txtForgotPin, 4);
        sViewsWithIds.put(R.id.btnChange, 5);
    }

    public ChangePinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Array size 6 covers the root plus slots 1 to 5; a slot the table names but the layout
        // lacks would leave a null in the array.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnChange = (Button) bindings[5];
        this.confirmPassword = (MaterialEditText) bindings[3];
        this.newPassword = (MaterialEditText) bindings[2];
        this.oldPassword = (MaterialEditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // txtForgotPin sits at slot 4, between the confirm input at 3 and the button at 5.
        this.forgotPinText = (TextView) bindings[4];
        setRootTag(root);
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
