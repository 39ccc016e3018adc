/*
 * Declares typed handles for the views of the user credentials screen: email and password entry, a
 * forgot-password button, a language control and a progress submit button. It also declares the
 * static factories that inflate fragment_user_credentials or bind an already inflated copy.
 * Overloads without a component argument fetch the default DataBindingComponent and forward to the
 * overload that takes one. The constructor stores each view it is given, so the subclass must find
 * them in the tree first.
 */
package com.elravia.telemed.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.R;
import com.elravia.telemed.components.common.FemiButton;
import com.elravia.telemed.components.common.FemiTextView;
import com.elravia.telemed.components.common.ProgressFemiButton;
import com.elravia.telemed.components.common.UmmanuEditText;
import com.elravia.telemed.components.views.PasswordLayout;

public abstract class FragmentUserCredentialsBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so a cast is needed for type-specific calls.
     */
    @NonNull
    public final android.view.View actionBar;
    @NonNull
    public final com.elravia.telemed.components.common.FemiTextView dataMessage;
    @NonNull
    public final com.elravia.telemed.components.common.UmmanuEditText emailEdit;
    @NonNull
    public final com.elravia.telemed.components.common.FemiButton forgotPasswordButton;
    /**
     * languageLayout is the container that holds the loginLanguageButton text view.
     */
    @NonNull
    public final android.widget.LinearLayout languageLayout;
    @NonNull
    public final com.elravia.telemed.components.common.FemiTextView loginLanguageButton;
    /**
     * The password field comes from the components.views package, unlike the common widgets around
     * it.
     */
    @NonNull
    public final com.elravia.telemed.components.views.PasswordLayout passwordEditLayout;
    /**
     * A ProgressFemiButton, unlike the plain FemiButton used for forgotPasswordButton.
     */
    @NonNull
    public final com.elravia.telemed.components.common.ProgressFemiButton submit;

    /**
     * The view arguments are stored in the fields of the same name, so a subclass has to supply
     * them in exactly this order, after its count of watched fields.
     */
    protected FragmentUserCredentialsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View actionBar, FemiTextView dataMessage, UmmanuEditText emailEdit, FemiButton forgotPasswordButton
        , LinearLayout languageLayout, FemiTextView loginLanguageButton
        , PasswordLayout passwordEditLayout, ProgressFemiButton submit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.dataMessage = dataMessage;
        this.emailEdit = emailEdit;
        this.forgotPasswordButton = forgotPasswordButton;
        this.languageLayout = languageLayout;
        this.loginLanguageButton = loginLanguageButton;
        this.passwordEditLayout = passwordEditLayout;
        this.submit = submit;
    }

    @NonNull
    public static FragmentUserCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding inflate fragment_user_credentials and create
        // its binding.
        return ViewDataBinding.<FragmentUserCredentialsBinding>inflateInternal(inflater, R.layout.fragment_user_credentials, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree stays detached.
        return ViewDataBinding.<FragmentUserCredentialsBinding>inflateInternal(inflater, R.layout.fragment_user_credentials, null, false, component);
    }
    /**
     * Wraps an existing tree from this layout instead of inflating a new one.
     */
    public static FragmentUserCredentialsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserCredentialsBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, which holds only for a view inflated from
        // fragment_user_credentials.
        return (FragmentUserCredentialsBinding)bind(component, view, R.layout.fragment_user_credentials);
    }
}
