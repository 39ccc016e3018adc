/*
 * Links the user credentials screen's view tree to the handles declared in
 * FragmentUserCredentialsBinding. It finds eight views by id, plus the root LinearLayout, and
 * passes them to the parent constructor. The binding has no variables or watched fields, so a
 * single dirty bit is set on construction and cleared by executeBindings without updating any
 * view.
 */
package com.elravia.telemed.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.R;

public class FragmentUserCredentialsBindingImpl extends FragmentUserCredentialsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 index the bindings array, and index 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.data_message, 2);
        sViewsWithIds.put(R.id.email_edit, 3);
        sViewsWithIds.put(R.id.password_edit_layout, 4);
        sViewsWithIds.put(R.id.forgot_password_button, 5);
        sViewsWithIds.put(R.id.submit, 6);
        sViewsWithIds.put(R.id.language_layout, 7);
        sViewsWithIds.put(R.id.login_language_button, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserCredentialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root slot plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUserCredentialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view arguments follow the parent parameter order, not slot order. For example,
        // forgotPasswordButton takes bindings[5] before passwordEditLayout takes bindings[4]. A
        // wrong index assigns the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.elravia.telemed.components.common.FemiTextView) bindings[2]
            , (com.elravia.telemed.components.common.UmmanuEditText) bindings[3]
            , (com.elravia.telemed.components.common.FemiButton) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.elravia.telemed.components.common.FemiTextView) bindings[8]
            , (com.elravia.telemed.components.views.PasswordLayout) bindings[4]
            , (com.elravia.telemed.components.common.ProgressFemiButton) bindings[6]
            );
        // The root has no id entry and is always found at index 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and this call from the constructor overwrites the all-ones
                // start value with 1.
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
        // There are no variables, so any id is ignored but still reported as set.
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
            // No view is changed. Resetting the flag is what makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
