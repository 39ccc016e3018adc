/*
 * Typed view holder for the fragment_login_organization layout. Eleven final fields expose its
 * layouts, text views, images, the submit button with its arrow and GIF loader, and an
 * OrganizationSelector. The static inflate and bind methods resolve the layout by resource id
 * through the data binding library, which builds the concrete subclass and hands the located views
 * to the protected constructor. Overloads without a component supply DataBindingUtil's default
 * one.
 */
package com.elravia.telemed.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.R;
import com.elravia.telemed.components.common.FemiButton;
import com.elravia.telemed.components.common.FemiTextView;
import com.elravia.telemed.components.login.presentation.view.views.OrganizationSelector;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentLoginOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout animationLayout;

  @NonNull
  public final FemiTextView environmentTv;

  @NonNull
  public final FemiTextView headerTv;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final FemiTextView loginLanguageButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final OrganizationSelector organizationSelector;

  @NonNull
  public final FemiButton submit;

  @NonNull
  public final ImageView submitArrow;

  @NonNull
  public final RelativeLayout submitLayout;

  /**
   * A GifImageView from the android-gif-drawable library, so this view can display an animated
   * GIF.
   */
  @NonNull
  public final GifImageView submitLoader;

  /**
   * Views arrive in alphabetical order of field name and are assigned by position. The concrete
   * subclass must pass each located view in that same order, because only the declared parameter
   * types check it.
   */
  protected FragmentLoginOrganizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout animationLayout, FemiTextView environmentTv,
      FemiTextView headerTv, LinearLayout languageLayout, FemiTextView loginLanguageButton,
      ImageView logo, OrganizationSelector organizationSelector, FemiButton submit,
      ImageView submitArrow, RelativeLayout submitLayout, GifImageView submitLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationLayout = animationLayout;
    this.environmentTv = environmentTv;
    this.headerTv = headerTv;
    this.languageLayout = languageLayout;
    this.loginLanguageButton = loginLanguageButton;
    this.logo = logo;
    this.organizationSelector = organizationSelector;
    this.submit = submit;
    this.submitArrow = submitArrow;
    this.submitLayout = submitLayout;
    this.submitLoader = submitLoader;
  }

  /**
   * root gives the inflated view its layout parameters and, when attachToRoot is true, also
   * becomes its parent.
   */
  @NonNull
  public static FragmentLoginOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginOrganizationBinding>inflateInternal(inflater, R.layout.fragment_login_organization, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentLoginOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginOrganizationBinding>inflateInternal(inflater, R.layout.fragment_login_organization, null, false, component);
  }

  /**
   * Binds a view hierarchy already inflated from fragment_login_organization rather than inflating
   * a new one. The cast to this type relies on that layout.
   */
  public static FragmentLoginOrganizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @Deprecated
  public static FragmentLoginOrganizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLoginOrganizationBinding)bind(component, view, R.layout.fragment_login_organization);
  }
}
