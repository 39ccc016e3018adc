package com.elravia.telemed.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.R;
import com.elravia.telemed.components.common.FemiButton;
import com.elravia.telemed.components.common.FemiTextView;

/**
 * Typed handles to the three views of dialog_force_to_update. Unlike the other dialogs here, this
 * layout exposes a single button.
 */
public abstract class DialogForceToUpdateBinding extends ViewDataBinding {
  @NonNull
  public final FemiTextView header;

  @NonNull
  public final FemiTextView text;

  @NonNull
  public final FemiButton updateBtn;

  /**
   * Views arrive in alphabetical field order. header and text are both FemiTextView, so swapping
   * them still compiles but shows the content in the wrong place.
   */
  protected DialogForceToUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FemiTextView header, FemiTextView text, FemiButton updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.text = text;
    this.updateBtn = updateBtn;
  }

  @NonNull
  public static DialogForceToUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only decides the layout parameters. With true, the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static DialogForceToUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogForceToUpdateBinding>inflateInternal(inflater, R.layout.dialog_force_to_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogForceToUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so layout_* attributes on the root element are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static DialogForceToUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogForceToUpdateBinding>inflateInternal(inflater, R.layout.dialog_force_to_update, null, false, component);
  }

  /**
   * view must be the top view of an inflated dialog_force_to_update layout.
   */
  public static DialogForceToUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @Deprecated
  public static DialogForceToUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogForceToUpdateBinding)bind(component, view, R.layout.dialog_force_to_update);
  }
}
