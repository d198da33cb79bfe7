/*
 * Binds a sign-in layout. It has user name and password inputs, a show-password image, a remember
 * check box, a role radio group with two buttons, sign-in and sign-up buttons, a forgot-password
 * text, an update image and a version text. The constructor maps thirteen slots, casts each into a
 * public field and then calls invalidateAll, which sets the dirty flag and asks for a rebind.
 * executeBindings takes and zeroes that flag, and hasPendingBindings reports whether it is still
 * set.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class LoginBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * btnShow is registered here but cast to an ImageView in the constructor, so the layout must
     * declare that id on an image view.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.editUserName, 1);
        viewsWithIds.put(R.id.editPassword, 2);
        viewsWithIds.put(R.id.btnShow, 3);
        viewsWithIds.put(R.id.checkBox, 4);
        viewsWithIds.put(R.id.txtForgotPass, 5);
        viewsWithIds.put(R.id.rgGroup, 6);
        viewsWithIds.put(R.id.radioBtnPartner, 7);
        viewsWithIds.put(R.id.radioBtnFree, 8);
        viewsWithIds.put(R.id.btnSignIn, 9);
        viewsWithIds.put(R.id.btnSignUp, 10);
        viewsWithIds.put(R.id.imgUpdate, 11);
        viewsWithIds.put(R.id.txtVersionCode, 12);
    }
    /**
     * All bits are set at the start.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView showPasswordImage;
    public final android.widget.Button signInButton;
    public final android.widget.Button signUpButton;
    public final android.widget.CheckBox rememberCheckBox;
    public final android.widget.EditText passwordEdit;
    public final android.widget.EditText userNameEdit;
    public final android.widget.ImageView updateImage;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RadioButton freeRadioButton;
    public final android.widget.RadioButton partnerRadioButton;
    public final android.widget.RadioGroup roleGroup;
    public final android.widget.TextView forgotPasswordText;
    public final android.widget.TextView versionCodeText;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0 and the twelve ids at 1 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.showPasswordImage = (android.widget.ImageView) bindings[3];
        this.signInButton = (android.widget.Button) bindings[9];
        this.signUpButton = (android.widget.Button) bindings[10];
        this.rememberCheckBox = (android.widget.CheckBox) bindings[4];
        this.passwordEdit = (android.widget.EditText) bindings[2];
        this.userNameEdit = (android.widget.EditText) bindings[1];
        this.updateImage = (android.widget.ImageView) bindings[11];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.freeRadioButton = (android.widget.RadioButton) bindings[8];
        this.partnerRadioButton = (android.widget.RadioButton) bindings[7];
        // roleGroup holds the two radio buttons in slots 7 and 8. RadioGroup tracks which one is
        // checked; this binding does not.
        this.roleGroup = (android.widget.RadioGroup) bindings[6];
        this.forgotPasswordText = (android.widget.TextView) bindings[5];
        this.versionCodeText = (android.widget.TextView) bindings[12];
        // Records this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the flag is zeroed under the lock, a concurrent invalidateAll either lands
            // first and is consumed here, or lands after and stays pending.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag before calling requestRebind(), so any pass it triggers sees pending work.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
