/*
 * Holds typed references to the four views of the appointment gallery layout and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated. The
 * overloads without a component argument pass the default binding component on to the overloads
 * that take one. Those overloads inflate or bind the layout resource through the data binding base
 * class. The concrete subclass locates the views and passes them to the constructor, which stores
 * them in final fields.
 */
package com.elravia.telemed.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elravia.telemed.components.common.FemiTextView;
import com.elravia.telemed.patient.R;

public abstract class FragmentAppointmentGalleryBinding extends ViewDataBinding {
  /**
   * List that shows the gallery items; final, so it points at the same view for the binding's
   * whole life.
   */
  @NonNull
  public final RecyclerView galleryRecycleView;

  /**
   * Text view for the empty state; the binding only exposes it, and callers decide when it is
   * shown.
   */
  @NonNull
  public final FemiTextView noItemsTv;

  @NonNull
  public final FemiTextView photosTv;

  /**
   * Outermost layout of the inflated tree; the subclass fills it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final RelativeLayout root;

  protected FragmentAppointmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView galleryRecycleView, FemiTextView noItemsTv, FemiTextView photosTv,
      RelativeLayout root) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryRecycleView = galleryRecycleView;
    this.noItemsTv = noItemsTv;
    this.photosTv = photosTv;
    this.root = root;
  }

  @NonNull
  public static FragmentAppointmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated in favor of the non-deprecated methods which do not take a
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAppointmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated layout is added to root; a null
    // root gives the layout no parent layout params.
    return ViewDataBinding.<FragmentAppointmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_appointment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated in favor of the non-deprecated methods which do not take a
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAppointmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentAppointmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_appointment_gallery, null, false, component);
  }

  @NonNull
  public static FragmentAppointmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated in favor of the non-deprecated methods which do not take a
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAppointmentGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree; the cast expects the view to have come from this same layout
    // resource.
    return (FragmentAppointmentGalleryBinding)bind(component, view, R.layout.fragment_appointment_gallery);
  }
}
