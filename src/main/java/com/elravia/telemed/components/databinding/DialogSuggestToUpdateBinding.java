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
 * Typed handles to the views of dialog_suggest_to_update. A concrete subclass supplies them, and
 * they stay fixed afterwards.
 */
public abstract class DialogSuggestToUpdateBinding extends ViewDataBinding {
  @NonNull
  public final FemiButton cancelBtn;

  @NonNull
  public final FemiTextView header;

  @NonNull
  public final FemiTextView text;

  @NonNull
  public final FemiButton updateBtn;

  /**
   * Views arrive in alphabetical field order. cancelBtn and updateBtn share a type, as do header
   * and text, so a swapped argument compiles and wires the wrong view.
   */
  protected DialogSuggestToUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FemiButton cancelBtn, FemiTextView header, FemiTextView text, FemiButton updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.header = header;
    this.text = text;
    this.updateBtn = updateBtn;
  }

  @NonNull
  public static DialogSuggestToUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. Otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static DialogSuggestToUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSuggestToUpdateBinding>inflateInternal(inflater, R.layout.dialog_suggest_to_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuggestToUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the layout_* attributes of the root element are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static DialogSuggestToUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSuggestToUpdateBinding>inflateInternal(inflater, R.layout.dialog_suggest_to_update, null, false, component);
  }

  /**
   * view must be the top view of an inflated dialog_suggest_to_update layout.
   */
  public static DialogSuggestToUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @Deprecated
  public static DialogSuggestToUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSuggestToUpdateBinding)bind(component, view, R.layout.dialog_suggest_to_update);
  }
}
