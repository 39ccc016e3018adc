/*
 * Builds and caches the feature-scoped Dagger component that exposes the install-report manager,
 * creating it at most once from the app component.
 */
package com.elravia.telemed.components.install_report.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.install_report.di.module.ReportInstallModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Component

@PerFeature
@Component(dependencies = [(AppComponentApi::class)], modules = [ReportInstallModule::class])
internal abstract class ReportInstallComponent : ReportInstallComponentApi {

    companion object : BaseDaggerComponentHolder<ReportInstallComponent>() {

        fun initAndGet(appComponentApi: AppComponentApi): ReportInstallComponentApi {
            // This runs on every call, including calls that return the cached component.
            incrementInstancesCount()
            // Double-checked locking: the second null check inside the lock stops two threads from
            // both building a component.
            if (component == null) {
                synchronized(ReportInstallComponent::class.java) {
                    if (component == null) {
                        // Later calls ignore their appComponentApi argument and reuse this first
                        // build.
                        component = DaggerReportInstallComponent.builder()
                                .appComponentApi(appComponentApi)
                                .build()
                    }
                }
            }
            return component!!
        }
    }
}
