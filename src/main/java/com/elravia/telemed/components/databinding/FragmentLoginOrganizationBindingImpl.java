/*
 * Connects the organization login screen's inflated view tree to its binding parent by finding
 * eleven views by id, plus the root LinearLayout, and passing them to the parent constructor. The
 * binding holds no variables and watches no fields, so its rebind cycle tracks a single dirty bit.
 * The constructor sets that bit through invalidateAll, and executeBindings clears it without
 * touching any view.
 */
package com.elravia.telemed.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.R;

public class FragmentLoginOrganizationBindingImpl extends FragmentLoginOrganizationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so these
     * slots run from 1 to 11. Any added id needs its own unused slot below the size passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.header_tv, 2);
        sViewsWithIds.put(R.id.organization_selector, 3);
        sViewsWithIds.put(R.id.environment_tv, 4);
        sViewsWithIds.put(R.id.submit_layout, 5);
        sViewsWithIds.put(R.id.submit, 6);
        sViewsWithIds.put(R.id.submit_arrow, 7);
        sViewsWithIds.put(R.id.animation_layout, 8);
        sViewsWithIds.put(R.id.submit_loader, 9);
        sViewsWithIds.put(R.id.language_layout, 10);
        sViewsWithIds.put(R.id.login_language_button, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginOrganizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is one root slot plus the eleven mapped ids, and it must grow if a slot
        // number reaches it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange returning
        // false. The view arguments follow the parent constructor's parameter order rather than
        // slot order, so bindings[8] comes first. Each cast must match the view found at that
        // slot, or building the binding throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.elravia.telemed.components.common.FemiTextView) bindings[4]
            , (com.elravia.telemed.components.common.FemiTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.elravia.telemed.components.common.FemiTextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.elravia.telemed.components.login.presentation.view.views.OrganizationSelector) bindings[3]
            , (com.elravia.telemed.components.common.FemiButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (pl.droidsonroids.gif.GifImageView) bindings[9]
            );
        // The root has no id entry in the map and is always found at index 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field starts with all 64 bits set, but this call from
                // the constructor replaces that with 1.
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
        // There are no variables to store, so any id is ignored and the caller is still told it
        // was set.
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
            // No view is updated here. Resetting the flag is what makes hasPendingBindings report
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
