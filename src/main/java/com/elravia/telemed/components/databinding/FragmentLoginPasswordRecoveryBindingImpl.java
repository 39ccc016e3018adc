/*
 * Binds the password recovery layout. The public constructor has mapBindings walk the inflated
 * tree into a seven-entry array, and the private one passes six of those views to the base class
 * and keeps the root LinearLayout itself. invalidateAll sets the single dirty bit and asks for a
 * rebind, and executeBindings clears it, so hasPendingBindings is true only between those two
 * calls. setVariable accepts every id and onFieldChange never reports a change, because the class
 * holds no variables.
 */
package com.elravia.telemed.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.R;

/**
 * Slot-mapping binding for the password recovery layout with no variables or expressions. Updates
 * only clear the dirty flag.
 */
public class FragmentLoginPasswordRecoveryBindingImpl extends FragmentLoginPasswordRecoveryBinding  {

    /**
     * Null means the layout has no included layouts, so mapBindings reserves no slots for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout; ids here take slots 1 to 6 in document order.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.otp_message, 2);
        sViewsWithIds.put(R.id.email_edit, 3);
        sViewsWithIds.put(R.id.submit_layout, 4);
        sViewsWithIds.put(R.id.submit, 5);
        sViewsWithIds.put(R.id.back_button, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginPasswordRecoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPasswordRecoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the base constructor's parameters (actionBar, backButton, emailEdit,
        // otpMessage, submit, submitLayout), not slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.elravia.telemed.components.common.FemiButton) bindings[6]
            , (com.elravia.telemed.components.common.UmmanuEditText) bindings[3]
            , (com.elravia.telemed.components.common.FemiTextView) bindings[2]
            , (com.elravia.telemed.components.common.ProgressFemiButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root so that setRootTag can then record this binding on the root
        // view, where it can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which does nothing here; hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used, and it replaces the initial all-ones value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
