/*
 * Creates the login feature's Dagger component once and shares it, wiring five modules on top of
 * bindings taken from AppComponentApi. initAndGet counts every caller. It builds the component
 * only while none is held and returns the held instance otherwise.
 */
package com.elravia.telemed.components.login.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.install_report.di.module.ReportInstallModule
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.components.login.presentation.di.module.LoginFragmentModule
import com.elravia.telemed.components.login.presentation.di.module.LoginModule
import com.elravia.telemed.components.login.presentation.di.module.LoginViewModelModule
import com.elravia.telemed.components.login.presentation.view.LoginNavHostFragment
import com.elravia.telemed.components.version_check.presentation.di.module.VersionCheckModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Component

@PerFeature
@Component(
    modules = [LoginModule::class,
        LoginViewModelModule::class,
        LoginFragmentModule::class,
        ReportInstallModule::class,
        VersionCheckModule::class
    ],
    dependencies = [AppComponentApi::class]
)
abstract class LoginComponent : LoginComponentApi {

    companion object : BaseDaggerComponentHolder<LoginComponent>() {
        fun initAndGet(appComponentApi: AppComponentApi): LoginComponentApi {
            incrementInstancesCount()
            if (component == null) {
                // The re-check under the lock keeps two threads that both saw null from building
                // two components. The outer check avoids taking the lock once a component exists.
                synchronized(LoginComponent::class.java) {
                    if (component == null) {
                        component = DaggerLoginComponent.builder()
                            .appComponentApi(appComponentApi)
                            .build()
                    }
                }
            }
            // The result is typed as LoginComponentApi, which declares no members, so the inject
            // methods below are reachable only through the LoginComponent type.
            return component!!
        }
    }

    abstract fun inject(activity: LoginActivity)

    abstract fun inject(fragment: LoginNavHostFragment)
}
