/*
 * Gives typed access to fourteen Buttons inside a ScrollView root, each found by id in one walk of
 * the view tree when the object is built. The static table chooses each button's slot in the
 * lookup array and the constructor casts the slots into fields. invalidateAll, hasPendingBindings
 * and executeBindings share a dirty mask under this object's lock; no values are bound to the
 * buttons, so a rebind only clears it.
 */
package in.telnovex.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import in.telnovex.R;

public class RechargeOperatorsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Fourteen ids take slots 1 to 14; slot 0 stays for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAirtel, 1);
        sViewsWithIds.put(R.id.btnIdea, 2);
        sViewsWithIds.put(R.id.btnVodafone, 3);
        sViewsWithIds.put(R.id.btnBSNL, 4);
        sViewsWithIds.put(R.id.btnBsnlTopup, 5);
        sViewsWithIds.put(R.id.btnAIRCEL, 6);
        sViewsWithIds.put(R.id.btnDOCOMO, 7);
        sViewsWithIds.put(R.id.btnDOCOMOSPECIAL, 8);
        sViewsWithIds.put(R.id.btnTATAINDICOM, 9);
        sViewsWithIds.put(R.id.btnTELENORTOPUP, 10);
        sViewsWithIds.put(R.id.btnTELENORSTV, 11);
        sViewsWithIds.put(R.id.btnJIO, 12);
        sViewsWithIds.put(R.id.btnMTNL, 13);
        sViewsWithIds.put(R.id.btnMTNLMumbai, 14);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.Button btnAIRCEL;
    public final android.widget.Button btnAirtel;
    public final android.widget.Button btnBSNL;
    public final android.widget.Button btnBsnlTopup;
    public final android.widget.Button btnDOCOMO;
    public final android.widget.Button btnDOCOMOSPECIAL;
    public final android.widget.Button btnIdea;
    public final android.widget.Button btnJIO;
    public final android.widget.Button btnMTNL;
    public final android.widget.Button btnMTNLMumbai;
    public final android.widget.Button btnTATAINDICOM;
    public final android.widget.Button btnTELENORSTV;
    public final android.widget.Button btnTELENORTOPUP;
    public final android.widget.Button btnVodafone;
    private final android.widget.ScrollView rootScrollView;

    public RechargeOperatorsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots: the root plus fourteen buttons. R.id.btnDOCOMO is keyed to 7 and
        // R.id.btnAIRCEL to 6, so the order of the table, not of the fields, sets each index.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnAIRCEL = (android.widget.Button) bindings[6];
        this.btnAirtel = (android.widget.Button) bindings[1];
        this.btnBSNL = (android.widget.Button) bindings[4];
        this.btnBsnlTopup = (android.widget.Button) bindings[5];
        this.btnDOCOMO = (android.widget.Button) bindings[7];
        this.btnDOCOMOSPECIAL = (android.widget.Button) bindings[8];
        this.btnIdea = (android.widget.Button) bindings[2];
        this.btnJIO = (android.widget.Button) bindings[12];
        this.btnMTNL = (android.widget.Button) bindings[13];
        this.btnMTNLMumbai = (android.widget.Button) bindings[14];
        this.btnTATAINDICOM = (android.widget.Button) bindings[9];
        this.btnTELENORSTV = (android.widget.Button) bindings[11];
        this.btnTELENORTOPUP = (android.widget.Button) bindings[10];
        this.btnVodafone = (android.widget.Button) bindings[3];
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the plain tag on the root ScrollView once the lookup has read it.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, marking the binding dirty and queuing its first
        // rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, replacing the all-ones starting value.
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

    @Override
    protected void executeBindings() {
        // Copies and zeros the mask as one locked step, so an invalidateAll racing with this pass
        // is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for any id and keeps no value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
