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
 * Typed handles to the views of dialog_running_too_long. The concrete subclass fills them from its
 * bindings array.
 */
public abstract class DialogRunningTooLongBinding extends ViewDataBinding {
  @NonNull
  public final FemiTextView body;

  @NonNull
  public final FemiButton continueBtn;

  @NonNull
  public final FemiButton endCallBtn;

  @NonNull
  public final FemiTextView header;

  /**
   * Views arrive in alphabetical field order. continueBtn and endCallBtn are both FemiButton, so a
   * swap compiles and silently exchanges what the two buttons do.
   */
  protected DialogRunningTooLongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FemiTextView body, FemiButton continueBtn, FemiButton endCallBtn, FemiTextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.continueBtn = continueBtn;
    this.endCallBtn = endCallBtn;
    this.header = header;
  }

  @NonNull
  public static DialogRunningTooLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the intended parent. It supplies layout parameters and receives the view only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static DialogRunningTooLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRunningTooLongBinding>inflateInternal(inflater, R.layout.dialog_running_too_long, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRunningTooLongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static DialogRunningTooLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRunningTooLongBinding>inflateInternal(inflater, R.layout.dialog_running_too_long, null, false, component);
  }

  /**
   * view must be the top view of an inflated dialog_running_too_long layout.
   */
  public static DialogRunningTooLongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @Deprecated
  public static DialogRunningTooLongBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRunningTooLongBinding)bind(component, view, R.layout.dialog_running_too_long);
  }
}
