/*
 * Concrete binding for fragment_appointment_gallery. It locates its views through mapBindings,
 * attaches itself to the root view and then marks itself dirty. With no variables or observable
 * fields, a rebind only clears the dirty flag.
 */
package com.elravia.telemed.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.R;

public class FragmentAppointmentGalleryBindingImpl extends FragmentAppointmentGalleryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 4 because slot 0 holds the root RelativeLayout, which gives the five slots
   * requested from mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.no_items_tv, 1);
    sViewsWithIds.put(R.id.photos_tv, 2);
    sViewsWithIds.put(R.id.gallery_recycle_view, 3);
    sViewsWithIds.put(R.id.files_pb, 4);
  }

  public FragmentAppointmentGalleryBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentAppointmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.elravia.telemed.components.common.AccessibleProgressBar) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.elravia.telemed.components.common.FemiTextView) bindings[1]
      , (com.elravia.telemed.components.common.FemiTextView) bindings[2]
      , (android.widget.RelativeLayout) bindings[0]
      );
    // this.root is the RelativeLayout field filled from slot 0, not the root parameter. Its tag is
    // cleared before setRootTag records this binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the single dirty bit and asks the library to schedule executeBindings. hasPendingBindings
   * reports true until that run sets the flags back to 0.
   */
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
