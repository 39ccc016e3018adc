/*
 * Declares typed view handles for the password recovery screen and the factory methods that
 * produce them from the fragment_login_password_recovery layout. The inflate overloads either
 * attach the new tree to a given parent or leave it detached, and bind wraps a tree that is
 * already inflated. Every overload without a component argument uses the default
 * DataBindingComponent and delegates to its component-taking form.
 */
package com.elravia.telemed.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.R;
import com.elravia.telemed.components.common.FemiButton;
import com.elravia.telemed.components.common.FemiTextView;
import com.elravia.telemed.components.common.ProgressFemiButton;
import com.elravia.telemed.components.common.UmmanuEditText;

public abstract class FragmentLoginPasswordRecoveryBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so it has to be cast before type-specific calls.
     */
    @NonNull
    public final android.view.View actionBar;
    @NonNull
    public final com.elravia.telemed.components.common.FemiButton backButton;
    /**
     * The entry field uses the project's UmmanuEditText type.
     */
    @NonNull
    public final com.elravia.telemed.components.common.UmmanuEditText emailEdit;
    @NonNull
    public final com.elravia.telemed.components.common.FemiTextView otpMessage;
    /**
     * A ProgressFemiButton, unlike the plain FemiButton used for backButton.
     */
    @NonNull
    public final com.elravia.telemed.components.common.ProgressFemiButton submit;
    @NonNull
    public final android.widget.RelativeLayout submitLayout;

    /**
     * Subclasses pass the views in this parameter order along with the count of watched fields,
     * and each view is stored in the field with the matching name.
     */
    protected FragmentLoginPasswordRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View actionBar, FemiButton backButton, UmmanuEditText emailEdit, FemiTextView otpMessage
        , ProgressFemiButton submit, RelativeLayout submitLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.backButton = backButton;
        this.emailEdit = emailEdit;
        this.otpMessage = otpMessage;
        this.submit = submit;
        this.submitLayout = submitLayout;
    }

    @NonNull
    public static FragmentLoginPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout to inflate and which binding to create
        // for it.
        return ViewDataBinding.<FragmentLoginPasswordRecoveryBinding>inflateInternal(inflater, R.layout.fragment_login_password_recovery, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLoginPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the tree starts detached.
        return ViewDataBinding.<FragmentLoginPasswordRecoveryBinding>inflateInternal(inflater, R.layout.fragment_login_password_recovery, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new tree.
     */
    public static FragmentLoginPasswordRecoveryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginPasswordRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type, which matches only a view from
        // fragment_login_password_recovery.
        return (FragmentLoginPasswordRecoveryBinding)bind(component, view, R.layout.fragment_login_password_recovery);
    }
}
