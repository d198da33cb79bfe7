/*
 * Binds a sign-up form. It has inputs for first name, last name, mobile, email, PIN and password,
 * a gender radio group with two buttons, a date-of-birth text view, a terms check box with its
 * text, and a submit button. The constructor maps fourteen slots, casts each to its widget type
 * and marks the binding dirty. The dirty flag is the only state shared between methods:
 * invalidateAll sets it and requests a rebind, executeBindings clears it and hasPendingBindings
 * reads it. There are no variables or observable fields.
 */
package in.telnovex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class RegistrationBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Ids take slots 1 to 13 in the order listed, and slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.editFirstName, 1);
        viewsWithIds.put(R.id.editLastName, 2);
        viewsWithIds.put(R.id.rgGroup, 3);
        viewsWithIds.put(R.id.radioBtnMale, 4);
        viewsWithIds.put(R.id.radioBtnFemale, 5);
        viewsWithIds.put(R.id.editMobileNo, 6);
        viewsWithIds.put(R.id.editEmail, 7);
        viewsWithIds.put(R.id.txtDoB, 8);
        viewsWithIds.put(R.id.editPin, 9);
        viewsWithIds.put(R.id.editPassword, 10);
        viewsWithIds.put(R.id.checkBox, 11);
        viewsWithIds.put(R.id.txtTerms, 12);
        viewsWithIds.put(R.id.btnSubmit, 13);
    }
    /**
     * All bits start set, so the binding is pending until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.Button submitButton;
    public final android.support.v7.widget.AppCompatCheckBox termsCheckBox;
    public final android.widget.EditText emailEdit;
    public final android.widget.EditText firstNameEdit;
    public final android.widget.EditText lastNameEdit;
    public final android.widget.EditText mobileNoEdit;
    public final android.widget.EditText passwordEdit;
    public final android.widget.EditText pinEdit;
    public final android.widget.RadioButton femaleRadioButton;
    public final android.widget.RadioButton maleRadioButton;
    public final android.widget.RadioGroup genderGroup;
    public final android.widget.TextView dobText;
    public final android.widget.TextView termsText;

    public RegistrationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the highest mapped slot, 13, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.Button) bindings[13];
        // The view at checkBox must be an AppCompatCheckBox or a subclass of it, or this cast
        // fails.
        this.termsCheckBox = (android.support.v7.widget.AppCompatCheckBox) bindings[11];
        this.emailEdit = (android.widget.EditText) bindings[7];
        this.firstNameEdit = (android.widget.EditText) bindings[1];
        this.lastNameEdit = (android.widget.EditText) bindings[2];
        this.mobileNoEdit = (android.widget.EditText) bindings[6];
        this.passwordEdit = (android.widget.EditText) bindings[10];
        this.pinEdit = (android.widget.EditText) bindings[9];
        this.femaleRadioButton = (android.widget.RadioButton) bindings[5];
        this.maleRadioButton = (android.widget.RadioButton) bindings[4];
        this.genderGroup = (android.widget.RadioGroup) bindings[3];
        // txtDoB is bound as a TextView rather than an EditText, unlike the other inputs.
        this.dobText = (android.widget.TextView) bindings[8];
        this.termsText = (android.widget.TextView) bindings[12];
        // Records the binding on the root view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock makes the read and the clear a single step with respect to
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a rebind is pending.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks the binding dirty and then requests a rebind. The order matters: the flag must be set
     * before requestRebind() runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here asks for a rebind.
        return false;
    }
}
