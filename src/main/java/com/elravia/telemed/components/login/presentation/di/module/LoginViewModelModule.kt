/*
 * Binds LoginViewModelFactory as the feature's ViewModelProvider.Factory and adds each login view
 * model to a Dagger map keyed by its class. The map entries carry no scope, so the component
 * itself does not cache view models. Any ViewModelProvider given this factory keeps them in its
 * ViewModelStore instead.
 */
package com.elravia.telemed.components.login.presentation.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elravia.telemed.components.login.presentation.view_model.ChangePasswordViewModel
import com.elravia.telemed.components.login.presentation.view_model.CredentialsViewModel
import com.elravia.telemed.components.login.presentation.view_model.LoginBlockViewModel
import com.elravia.telemed.components.login.presentation.view_model.LoginIdViewModel
import com.elravia.telemed.components.login.presentation.view_model.LoginOrganizationViewModel
import com.elravia.telemed.components.login.presentation.view_model.LoginOtpViewModel
import com.elravia.telemed.components.login.presentation.view_model.LoginViewModelFactory
import com.elravia.telemed.components.login.presentation.view_model.PasswordRecoveryViewModel
import com.elravia.telemed.components.login.presentation.view_model.ResetPasswordViewModel
import com.elravia.telemed.components.login.presentation.view_model.SplashScreenViewModel
import com.elravia.telemed.components.login.presentation.view_model.TermsAndConditionsViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface LoginViewModelModule {

    /**
     * PerFeature makes this one factory per component, shared by every screen that uses this
     * binding and outliving any single screen.
     */
    @PerFeature
    @Binds
    fun bindViewModelFactory(factory: LoginViewModelFactory): ViewModelProvider.Factory

    /**
     * The SplashScreenViewModel class becomes the key and the bound instance, upcast to ViewModel,
     * becomes the value. The remaining methods repeat this pattern for one view model each.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SplashScreenViewModel::class)
    fun provideSplashViewModel(viewModel: SplashScreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginIdViewModel::class)
    fun provideLoginIdViewModel(viewModel: LoginIdViewModel): ViewModel

    /**
     * The key is CredentialsViewModel's class, and the method name does not affect lookup.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CredentialsViewModel::class)
    fun provideLoginViewModel(viewModel: CredentialsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TermsAndConditionsViewModel::class)
    fun provideTermsAndConditionsViewModel(viewModel: TermsAndConditionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginOrganizationViewModel::class)
    fun provideLoginOrganizationViewModel(viewModel: LoginOrganizationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginOtpViewModel::class)
    fun provideLoginOtpViewModel(viewModel: LoginOtpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PasswordRecoveryViewModel::class)
    fun providePasswordRecoveryViewModel(viewModel: PasswordRecoveryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResetPasswordViewModel::class)
    fun provideResetPasswordViewModel(viewModel: ResetPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordViewModel::class)
    fun provideChangePasswordViewModel(viewModel: ChangePasswordViewModel): ViewModel

    /**
     * A second entry with the same class key would make Dagger reject the graph, so each view
     * model appears once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginBlockViewModel::class)
    fun provideLoginBlockViewModel(viewModel: LoginBlockViewModel): ViewModel

}
