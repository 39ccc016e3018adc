/*
 * Concrete binding for the patient video consultation layout, which declares no binding variables
 * or expressions, so its data binding work is only bookkeeping. The static id table maps each view
 * id to a slot in the array that mapBindings fills. The private constructor casts those slots into
 * the parent's typed fields, clears the root tag and marks the binding dirty. A later rebind only
 * resets the dirty flag, because executeBindings has nothing to apply.
 */
package com.elravia.telemed.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravia.telemed.components.R;

public class FragmentVideoConsultationPatientBindingImpl extends FragmentVideoConsultationPatientBinding {

    /**
     * No include tags are tracked, so no nested bindings are created during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots start at 1 because slot 0 holds the root view, which mapBindings fills without an
        // id entry. Each number must equal the index read in the private constructor; for example
        // end_call_btn is 21, which is cast to FloatingActionButton and becomes endCallBtn.
        sViewsWithIds.put(R.id.on_hold_layout, 1);
        sViewsWithIds.put(R.id.audio_only_lt, 2);
        sViewsWithIds.put(R.id.big_video_container, 3);
        sViewsWithIds.put(R.id.small_video_container, 4);
        sViewsWithIds.put(R.id.custom_ui_container, 5);
        sViewsWithIds.put(R.id.notification_chip_lt, 6);
        sViewsWithIds.put(R.id.notification_chip_ic, 7);
        sViewsWithIds.put(R.id.notification_chip_text_tv, 8);
        sViewsWithIds.put(R.id.mcu_chips_lt, 9);
        sViewsWithIds.put(R.id.disconnection_lt, 10);
        sViewsWithIds.put(R.id.connecting_tv, 11);
        sViewsWithIds.put(R.id.connection_timer_tv, 12);
        sViewsWithIds.put(R.id.controls_layout, 13);
        sViewsWithIds.put(R.id.space_one, 14);
        sViewsWithIds.put(R.id.mute_btn, 15);
        sViewsWithIds.put(R.id.space_two, 16);
        sViewsWithIds.put(R.id.switch_btn, 17);
        sViewsWithIds.put(R.id.space_three, 18);
        sViewsWithIds.put(R.id.video_off_btn, 19);
        sViewsWithIds.put(R.id.space_four, 20);
        sViewsWithIds.put(R.id.end_call_btn, 21);
        sViewsWithIds.put(R.id.space_five, 22);
    }

    /**
     * 23 is the slot count: the root plus the 22 id entries. Adding a view with an id needs a new
     * table entry, a larger count and a matching cast in the constructor.
     */
    public FragmentVideoConsultationPatientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentVideoConsultationPatientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable field is registered, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.elravia.telemed.components.video.ui.DraggableVideoLayout) bindings[3]
            , (com.elravia.telemed.components.common.FemiTextView) bindings[11]
            , (com.elravia.telemed.components.common.FemiTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.elravia.telemed.components.common.FemiTextView) bindings[8]
            , (android.view.View) bindings[1]
            , (com.elravia.telemed.components.video.ui.DraggableVideoLayout) bindings[4]
            , (androidx.legacy.widget.Space) bindings[22]
            , (androidx.legacy.widget.Space) bindings[20]
            , (androidx.legacy.widget.Space) bindings[14]
            , (androidx.legacy.widget.Space) bindings[18]
            , (androidx.legacy.widget.Space) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            );
        // Removes the tag that data binding puts on the root during inflation once mapping has
        // used it; setRootTag then stores this binding on the root view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // The field initializer runs after super returns, so the all-ones flags are set first;
        // this call overwrites them with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only bit this layout sets.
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
        // The layout has no variables, so every id is reported as set without anything being
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no observed fields, any change is ignored and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared, because there are no expressions to evaluate; after
            // this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
