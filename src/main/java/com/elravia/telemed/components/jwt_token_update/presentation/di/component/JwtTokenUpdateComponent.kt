/*
 * Dagger component for the token-update feature, built from the app-level component API and
 * JwtTokenUpdateModule, and kept as one shared instance in its companion holder.
 */
package com.elravia.telemed.components.jwt_token_update.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.jwt_token_update.presentation.di.module.JwtTokenUpdateModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
        dependencies = [AppComponentApi::class],
        modules = [JwtTokenUpdateModule::class]
)
abstract class JwtTokenUpdateComponent : JwtTokenUpdateComponentApi {

    companion object : BaseDaggerComponentHolder<JwtTokenUpdateComponent>() {
        fun initAndGet(appComponentApi: AppComponentApi): JwtTokenUpdateComponentApi {
            // The instance count rises on every call, even when an existing component is reused.
            super.incrementInstancesCount()
            // Double-checked creation: the outer test skips locking once the component is built,
            // and the inner test stops two threads that both saw null from each building one.
            if (component == null) {
                synchronized(JwtTokenUpdateComponent::class.java) {
                    if (component == null) {
                        component = DaggerJwtTokenUpdateComponent.builder()
                                .appComponentApi(appComponentApi)
                                .build()
                    }
                }
            }
            return component!!
        }
    }
}
