/*
 * Concrete binding for the gallery layout that finds the three views carrying ids, plus the root,
 * in the inflated tree and hands them to the abstract binding's constructor. The layout has no
 * bound variables or observed fields. Its rebind cycle therefore only tracks one dirty flag, which
 * is set on invalidation and cleared when bindings execute.
 */
package com.elravia.telemed.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.femi.patient.nunion.R;
import com.elravia.telemed.components.common.FemiTextView;

public class FragmentAppointmentGalleryBindingImpl extends FragmentAppointmentGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding counts as pending from creation; invalidateAll
     * narrows it to 0x1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_items_tv, 1);
        sViewsWithIds.put(R.id.photos_tv, 2);
        sViewsWithIds.put(R.id.gallery_recycle_view, 3);
    }

    public FragmentAppointmentGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // Four slots: the root at index 0 and the three views registered above at indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAppointmentGalleryBindingImpl(DataBindingComponent bindingComponent,
                                                  View root,
                                                  Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[3],
                (FemiTextView) bindings[1],
                (FemiTextView) bindings[2],
                (RelativeLayout) bindings[0]
                );
        this.root.setTag(null);
        // Clears the root layout's tag, then marks the root view as belonging to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized on the binding, the same lock used by hasPendingBindings and
        // executeBindings for the flag.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, yet every id is reported as accepted by returning
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the dirty flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
