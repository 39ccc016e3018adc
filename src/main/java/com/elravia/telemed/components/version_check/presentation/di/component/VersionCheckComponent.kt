/*
 * Dagger component for the version-check feature, built from AppComponentApi and
 * VersionCheckModule and exposed to callers only as VersionCheckComponentApi. The companion holder
 * keeps one shared instance, created lazily by the first initAndGet call.
 */
package com.elravia.telemed.components.version_check.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.version_check.presentation.di.module.VersionCheckModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    dependencies = [AppComponentApi::class], modules = [VersionCheckModule::class]
)
abstract class VersionCheckComponent : VersionCheckComponentApi {
    companion object : BaseDaggerComponentHolder<VersionCheckComponent>() {

        fun initAndGet(appComponentApi: AppComponentApi): VersionCheckComponentApi {
            // The instance count is incremented on every call, including calls that return an
            // already built component.
            super.incrementInstancesCount()
            // Double-checked locking: the outer check skips the lock once the component exists,
            // and the inner check stops two threads that both saw null from building it twice.
            if (component == null) {
                synchronized(VersionCheckComponent::class.java) {
                    if (component == null) {
                        component = DaggerVersionCheckComponent.builder()
                            .appComponentApi(appComponentApi)
                            .build()
                    }
                }
            }
            return component!!
        }
    }
}
