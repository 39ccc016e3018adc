/*
 * Dagger component for the session feature, built from the app-wide AppComponentApi plus
 * SessionModule and SessionViewModelModule, and exposed to callers only as SessionComponentApi.
 * The companion object holds one shared instance: initAndGet creates it on the first call, and
 * every later call reuses it.
 */
package com.elravia.telemed.components.session.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.session.presentation.di.module.SessionModule
import com.elravia.telemed.components.session.presentation.di.module.SessionViewModelModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Component

@PerFeature
@Component(
    dependencies = [AppComponentApi::class],
    modules = [SessionModule::class, SessionViewModelModule::class]
)
abstract class SessionComponent : SessionComponentApi {
    companion object : BaseDaggerComponentHolder<SessionComponent>() {
        /**
         * Runs incrementInstancesCount on every call, even when the component already exists. Once
         * the component is built, any later appComponentApi argument is ignored.
         */
        fun initAndGet(appComponentApi: AppComponentApi): SessionComponentApi {
            incrementInstancesCount()
            if (component == null) {
                synchronized(SessionComponent::class.java) {
                    // Checked again inside the lock because another thread may have built the
                    // component between the outer check and acquiring the lock.
                    if (component == null)
                        component = DaggerSessionComponent
                            .builder()
                            .appComponentApi(appComponentApi)
                            .build()
                }
            }
            return component!!
        }
    }
}
