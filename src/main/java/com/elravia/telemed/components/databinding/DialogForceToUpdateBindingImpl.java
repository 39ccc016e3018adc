package com.elravia.telemed.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.R;

public class DialogForceToUpdateBindingImpl extends DialogForceToUpdateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots in document order of dialog_force_to_update. Slot 0 is the root LinearLayout, so three
    // ids plus the root give the size 4 passed below.
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.text, 2);
    sViewsWithIds.put(R.id.update_btn, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogForceToUpdateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogForceToUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the super parameter order (header 1, text 2, updateBtn 3), not slot order.
    super(bindingComponent, root, 0
      , (com.elravia.telemed.components.common.FemiTextView) bindings[1]
      , (com.elravia.telemed.components.common.FemiTextView) bindings[2]
      , (com.elravia.telemed.components.common.FemiButton) bindings[3]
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
    // The layout has no expressions; clearing the flags ends the pending state.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
