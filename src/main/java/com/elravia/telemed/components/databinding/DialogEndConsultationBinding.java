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
 * Typed handles to the views of dialog_end_consultation. A concrete subclass supplies each one
 * once, and it never changes afterwards.
 */
public abstract class DialogEndConsultationBinding extends ViewDataBinding {
  @NonNull
  public final FemiButton cancelBtn;

  @NonNull
  public final FemiTextView header;

  @NonNull
  public final FemiButton okBtn;

  @NonNull
  public final FemiTextView text;

  /**
   * Views arrive in alphabetical field order. The two FemiButtons and the two FemiTextViews are
   * interchangeable to the compiler, so a swapped argument would go unnoticed and wire the wrong
   * view.
   */
  protected DialogEndConsultationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FemiButton cancelBtn, FemiTextView header, FemiButton okBtn, FemiTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.header = header;
    this.okBtn = okBtn;
    this.text = text;
  }

  @NonNull
  public static DialogEndConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the intended parent. It sets the layout parameters and, only when attachToRoot is
    // true, receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static DialogEndConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEndConsultationBinding>inflateInternal(inflater, R.layout.dialog_end_consultation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEndConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the root element of dialog_end_consultation are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static DialogEndConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEndConsultationBinding>inflateInternal(inflater, R.layout.dialog_end_consultation, null, false, component);
  }

  /**
   * view must be the top view of an inflated dialog_end_consultation layout.
   */
  public static DialogEndConsultationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @Deprecated
  public static DialogEndConsultationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEndConsultationBinding)bind(component, view, R.layout.dialog_end_consultation);
  }
}
