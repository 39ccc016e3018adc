/*
 * Declares typed handles for the views of the OTP login screen and the static ways to get them:
 * inflating the fragment_login_otp layout, or binding a view already inflated from it. Each
 * factory overload without a component argument fetches the default DataBindingComponent and
 * forwards to its component-taking twin. That twin hands the layout id to ViewDataBinding, which
 * builds the binding for that layout. The constructor only stores the views it receives, and the
 * calling subclass is responsible for finding them in the tree.
 */
package com.elravia.telemed.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elravia.telemed.components.R;
import com.elravia.telemed.components.common.EditTextLayout;
import com.elravia.telemed.components.common.FemiButton;
import com.elravia.telemed.components.common.FemiTextView;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentLoginOtpBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so code that needs a specific action bar type has to cast it.
     */
    @NonNull
    public final android.view.View actionBar;
    @NonNull
    public final android.widget.LinearLayout animationLayout;
    @NonNull
    public final com.elravia.telemed.components.common.EditTextLayout otpEditTextLayout;
    @NonNull
    public final com.elravia.telemed.components.common.FemiTextView otpMessage;
    /**
     * The progress bar sits inside progressLayout, so visibility is usually toggled on the layout
     * field.
     */
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.RelativeLayout progressLayout;
    /**
     * The two buttons are separate fields: sendSmsAgain triggers a resend, while submit confirms
     * the entered code.
     */
    @NonNull
    public final com.elravia.telemed.components.common.FemiButton sendSmsAgain;
    @NonNull
    public final com.elravia.telemed.components.common.FemiTextView smsCounter;
    @NonNull
    public final com.elravia.telemed.components.common.FemiButton submit;
    @NonNull
    public final android.widget.ImageView submitArrow;
    @NonNull
    public final android.widget.RelativeLayout submitLayout;
    @NonNull
    public final pl.droidsonroids.gif.GifImageView submitLoader;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * are stored in the fields of the same name, so a subclass must pass them in exactly this
     * parameter order.
     */
    protected FragmentLoginOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View actionBar, LinearLayout animationLayout, EditTextLayout otpEditTextLayout
        , FemiTextView otpMessage, ProgressBar progress, RelativeLayout progressLayout
        , FemiButton sendSmsAgain, FemiTextView smsCounter, FemiButton submit
        , ImageView submitArrow, RelativeLayout submitLayout, GifImageView submitLoader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.animationLayout = animationLayout;
        this.otpEditTextLayout = otpEditTextLayout;
        this.otpMessage = otpMessage;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.sendSmsAgain = sendSmsAgain;
        this.smsCounter = smsCounter;
        this.submit = submit;
        this.submitArrow = submitArrow;
        this.submitLayout = submitLayout;
        this.submitLoader = submitLoader;
    }

    @NonNull
    public static FragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginOtpBinding>inflateInternal(inflater, R.layout.fragment_login_otp, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree is never attached and its root layout parameters are not
        // resolved against a parent.
        return ViewDataBinding.<FragmentLoginOtpBinding>inflateInternal(inflater, R.layout.fragment_login_otp, null, false, component);
    }
    /**
     * Wraps a view that already exists instead of inflating a new one, using the default
     * component.
     */
    public static FragmentLoginOtpBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginOtpBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding create the binding that belongs to
        // fragment_login_otp before the cast.
        return (FragmentLoginOtpBinding)bind(component, view, R.layout.fragment_login_otp);
    }
}
