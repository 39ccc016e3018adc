/*
 * Typed view holder for the fragment_appointment_gallery layout. It exposes the progress bar,
 * recycler view, two text views and root layout as final fields, and offers static inflate and
 * bind entry points. Each overload without a component fills in DataBindingUtil's default
 * component and forwards to the variant that calls the library with this layout's resource id. The
 * library builds the concrete subclass and passes the located views to the protected constructor.
 */
package com.elravia.telemed.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elravia.telemed.components.R;
import com.elravia.telemed.components.common.AccessibleProgressBar;
import com.elravia.telemed.components.common.FemiTextView;

public abstract class FragmentAppointmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AccessibleProgressBar filesPb;

  @NonNull
  public final RecyclerView galleryRecycleView;

  @NonNull
  public final FemiTextView noItemsTv;

  @NonNull
  public final FemiTextView photosTv;

  /**
   * Holds the layout's root RelativeLayout. Inside the static inflate methods the name root
   * instead means the ViewGroup parameter, not this field.
   */
  @NonNull
  public final RelativeLayout root;

  protected FragmentAppointmentGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccessibleProgressBar filesPb, RecyclerView galleryRecycleView,
      FemiTextView noItemsTv, FemiTextView photosTv, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filesPb = filesPb;
    this.galleryRecycleView = galleryRecycleView;
    this.noItemsTv = noItemsTv;
    this.photosTv = photosTv;
    this.root = root;
  }

  /**
   * root supplies layout parameters for the inflated view, and when attachToRoot is true the view
   * is also added to it. With a null root nothing is attached.
   */
  @NonNull
  public static FragmentAppointmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppointmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_appointment_gallery, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentAppointmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppointmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_appointment_gallery, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. The cast relies
   * on the view coming from fragment_appointment_gallery.
   */
  public static FragmentAppointmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @Deprecated
  public static FragmentAppointmentGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAppointmentGalleryBinding)bind(component, view, R.layout.fragment_appointment_gallery);
  }
}
