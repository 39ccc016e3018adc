/*
 * Concrete binding for the dialog_running_too_long layout. The public constructor has mapBindings
 * collect the root and four id-tagged views into a five-slot array, and the private constructor
 * hands them to the base class. A single dirty flag tracks whether a rebind is pending. No
 * variables or observable fields are bound, so executeBindings only clears that flag.
 */
package com.elravia.telemed.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.R;

public class DialogRunningTooLongBindingImpl extends DialogRunningTooLongBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root LinearLayout,
   * so the ids take slots 1 to 4 and mapBindings is asked for 5 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.body, 2);
    sViewsWithIds.put(R.id.end_call_btn, 3);
    sViewsWithIds.put(R.id.continue_btn, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogRunningTooLongBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * Slots are passed in the base constructor's parameter order, not slot order. For example,
   * end_call_btn sits in slot 3 but is the third view argument, endCallBtn, after body from slot 2
   * and continueBtn from slot 4.
   */
  private DialogRunningTooLongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.elravia.telemed.components.common.FemiTextView) bindings[2]
      , (com.elravia.telemed.components.common.FemiButton) bindings[4]
      , (com.elravia.telemed.components.common.FemiButton) bindings[3]
      , (com.elravia.telemed.components.common.FemiTextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
