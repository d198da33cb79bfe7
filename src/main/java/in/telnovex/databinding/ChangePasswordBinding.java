/*
 * Gives typed access to a form with old, new and confirm password inputs, a show button beside
 * each, a change button and a FrameLayout. mapBindings fills a 9-slot array from the root view and
 * the id table, and the constructor casts each slot into its field before requesting the first
 * rebind. With nothing bound, the dirty flag is the only state the rebind cycle touches.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import in.telnovex.R;

public class ChangePasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Input and show-button slots alternate: editOldPassword 2 and show 3, editNewPassword 4 and
     * shownew 5, editConfirmPassword 6 and showconfirm 7.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnChange;
    public final EditText confirmPassword;
    public final EditText newPassword;
    public final EditText oldPassword;
    public final FrameLayout layout;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final Button showOldPasswordButton;
    public final Button showConfirmPasswordButton;
    public final Button showNewPasswordButton;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.editOldPassword, 2);
        sViewsWithIds.put(R.id.show, 3);
        sViewsWithIds.put(R.id.editNewPassword, 4);
        sViewsWithIds.put(R.id.shownew, 5);
        sViewsWithIds.put(R.id.editConfirmPassword, 6);
        sViewsWithIds.put(R.id.showconfirm, 7);
        sViewsWithIds.put(R.id.btnChange, 8);
    }

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots: the root at 0 plus the eight mapped views at 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnChange = (Button) bindings[8];
        this.confirmPassword = (EditText) bindings[6];
        this.newPassword = (EditText) bindings[4];
        this.oldPassword = (EditText) bindings[2];
        this.layout = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 3, 7 and 5 hold the show buttons for the old, confirm and new inputs; the field
        // order differs from the slot order, so each cast must follow the table.
        this.showOldPasswordButton = (Button) bindings[3];
        this.showConfirmPasswordButton = (Button) bindings[7];
        this.showNewPasswordButton = (Button) bindings[5];
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind once every field is assigned.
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
