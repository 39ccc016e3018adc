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
 * Typed handles to the views of dialog_accept_decline. A concrete subclass supplies them once, so
 * each field is non-null and fixed for the life of the binding.
 */
public abstract class DialogAcceptDeclineBinding extends ViewDataBinding {
  @NonNull
  public final FemiButton cancelBtn;

  @NonNull
  public final FemiTextView header;

  @NonNull
  public final FemiButton okBtn;

  @NonNull
  public final FemiTextView text;

  /**
   * Views arrive in alphabetical field order. cancelBtn and okBtn share a type, as do header and
   * text, so passing them swapped would still compile but would put the wrong view in the field.
   */
  protected DialogAcceptDeclineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FemiButton cancelBtn, FemiTextView header, FemiButton okBtn, FemiTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.header = header;
    this.okBtn = okBtn;
    this.text = text;
  }

  @NonNull
  public static DialogAcceptDeclineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root. With false, root only supplies layout
    // parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static DialogAcceptDeclineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAcceptDeclineBinding>inflateInternal(inflater, R.layout.dialog_accept_decline, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAcceptDeclineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_* attributes on the root element are not applied until the
    // view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static DialogAcceptDeclineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAcceptDeclineBinding>inflateInternal(inflater, R.layout.dialog_accept_decline, null, false, component);
  }

  /**
   * view must be the top view of an inflated dialog_accept_decline layout.
   */
  public static DialogAcceptDeclineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @Deprecated
  public static DialogAcceptDeclineBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAcceptDeclineBinding)bind(component, view, R.layout.dialog_accept_decline);
  }
}
