/*
 * Dagger component for the translation feature, built from TranslationModule with the app-level
 * component as a dependency. Its companion holder keeps one shared instance and hands it to every
 * caller of initAndGet.
 */
package com.elravia.telemed.components.translation.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.translation.presentation.di.module.TranslationModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    modules = [(TranslationModule::class)],
    dependencies = [(AppComponentApi::class)]
)
abstract class TranslationComponent : TranslationComponentApi {
    companion object : BaseDaggerComponentHolder<TranslationComponent>() {
        fun initAndGet(appComponentApi: AppComponentApi): TranslationComponentApi {
            // Every caller is counted, including callers that receive an already built component.
            super.incrementInstancesCount()
            // The outer check skips the lock once the component exists. The inner check stops a
            // thread that waited on the lock from building a second one.
            if (component == null) {
                synchronized(TranslationComponent::class.java) {
                    if (component == null) {
                        component = DaggerTranslationComponent.builder()
                            .appComponentApi(appComponentApi)
                            .build()
                    }
                }
            }
            return component!!
        }
    }

}
