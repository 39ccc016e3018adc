/*
 * Holds a single lazily built Dagger graph for the login feature, wired from the app graph and
 * LoginModule. initAndGet builds it once under a class lock and returns it typed as
 * LoginComponentApi. Unlike the screen components, this holder does not override resetComponent.
 */
package com.elravia.telemed.patient.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import com.elravia.telemed.patient.presentation.di.module.LoginModule

import dagger.Component

@PerFeature
@Component(dependencies = [AppComponentApi::class], modules = [LoginModule::class])
abstract class LoginComponent : LoginComponentApi {

    companion object : BaseDaggerComponentHolder<LoginComponent>() {
        fun initAndGet(appComponent: AppComponentApi): LoginComponentApi {
            super.incrementInstancesCount()
            if (getComponent() == null) {
                synchronized(LoginComponent::class.java) {
                    if (getComponent() == null) {
                        setComponent(DaggerLoginComponent.builder().appComponentApi(appComponent).build())
                    }
                }
            }
            return getComponent()!!
        }
    }
}
