/*
 * Registers each login screen fragment into a Dagger map keyed by its class, and binds
 * LoginFragmentFactory as the feature's FragmentFactory. Every entry follows the same
 * three-annotation pattern. Adding a screen means adding one more such method, whose fragment type
 * Dagger must be able to construct in this component, and a repeated key makes Dagger reject the
 * graph.
 */
package com.elravia.telemed.components.login.presentation.di.module

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.elravia.telemed.components.login.presentation.view.ChangePasswordFragment
import com.elravia.telemed.components.login.presentation.view.CredentialsFragment
import com.elravia.telemed.components.login.presentation.view.LoginBlockFragment
import com.elravia.telemed.components.login.presentation.view.LoginFragmentFactory
import com.elravia.telemed.components.login.presentation.view.LoginIdFragment
import com.elravia.telemed.components.login.presentation.view.LoginOrganizationFragment
import com.elravia.telemed.components.login.presentation.view.LoginOtpFragment
import com.elravia.telemed.components.login.presentation.view.LoginPasswordRecoveryFragment
import com.elravia.telemed.components.login.presentation.view.ResetPasswordFragment
import com.elravia.telemed.components.login.presentation.view.SplashFragment
import com.elravia.telemed.components.login.presentation.view.TermsFragment
import com.elravia.telemed.core.base.presentation.di.module.FragmentKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface LoginFragmentModule {

    /**
     * Scoped to PerFeature, so the component hands out one factory instance for as long as it
     * lives, unlike the map entries below, which carry no scope.
     */
    @PerFeature
    @Binds
    fun bindFragmentFactory(factory: LoginFragmentFactory): FragmentFactory

    /**
     * Each fragment is bound as plain Fragment so that all entries share one map value type.
     */
    @Binds
    @IntoMap
    @FragmentKey(SplashFragment::class)
    fun provideSplashFragment(fragment: SplashFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginIdFragment::class)
    fun provideIdFragment(fragment: LoginIdFragment): Fragment

    /**
     * The map key is CredentialsFragment's class. Dagger matches entries by annotations and types,
     * so the method name plays no part in lookup.
     */
    @Binds
    @IntoMap
    @FragmentKey(CredentialsFragment::class)
    fun provideUserDataFragment(fragment: CredentialsFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(TermsFragment::class)
    fun provideTermsAndConditionsFragment(fragment: TermsFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginOrganizationFragment::class)
    fun provideOrganizationFragment(fragment: LoginOrganizationFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginOtpFragment::class)
    fun provideOtpFragment(fragment: LoginOtpFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginPasswordRecoveryFragment::class)
    fun providePasswordRecoveryFragment(fragment: LoginPasswordRecoveryFragment): Fragment
    
    @Binds
    @IntoMap
    @FragmentKey(ResetPasswordFragment::class)
    fun provideResetPasswordFragment(fragment: ResetPasswordFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(ChangePasswordFragment::class)
    fun provideChangePasswordFragment(fragment: ChangePasswordFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(LoginBlockFragment::class)
    fun provideBlockFragmentFragment(fragment: LoginBlockFragment): Fragment
}
