/*
 * Links the OTP login screen's view tree to the handles declared in FragmentLoginOtpBinding. It
 * finds twelve views by id, plus the root LinearLayout, in one pass and passes them to the parent
 * constructor. With no variables and no watched fields, the binding keeps a single dirty bit. The
 * constructor sets it, and executeBindings clears it without changing any view.
 */
package com.elravia.telemed.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.R;

public class FragmentLoginOtpBindingImpl extends FragmentLoginOtpBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are indexes into the bindings array and run from 1 to 12, because index 0 holds
     * the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.otp_message, 2);
        sViewsWithIds.put(R.id.otp_edit_text_layout, 3);
        sViewsWithIds.put(R.id.submit_layout, 4);
        sViewsWithIds.put(R.id.submit, 5);
        sViewsWithIds.put(R.id.submit_arrow, 6);
        sViewsWithIds.put(R.id.animation_layout, 7);
        sViewsWithIds.put(R.id.submit_loader, 8);
        sViewsWithIds.put(R.id.progress_layout, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.sms_counter, 11);
        sViewsWithIds.put(R.id.send_sms_again, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 covers the root slot plus twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view arguments follow the parameter order of FragmentLoginOtpBinding, not slot
        // order. For example, animationLayout takes bindings[7] and sendSmsAgain takes
        // bindings[12]. A mismatched index hands a view to the wrong field, or fails the cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.elravia.telemed.components.common.EditTextLayout) bindings[3]
            , (com.elravia.telemed.components.common.FemiTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.elravia.telemed.components.common.FemiButton) bindings[12]
            , (com.elravia.telemed.components.common.FemiTextView) bindings[11]
            , (com.elravia.telemed.components.common.FemiButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[8]
            );
        // The root is not in the id map and is always stored at index 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, and this call from the constructor replaces the
                // all-ones start value with 1.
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
        // There are no variables, so any id is ignored while still being reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to views. Clearing the flag is what ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
