/*
 * Builds the notifications Dagger graph on top of the app component and hands it out through the
 * companion holder. MessagingService calls inject to receive the handler map and Gson from
 * NotificationsModule. initAndGet creates the graph once and counts each caller in the holder.
 */
package com.elravia.telemed.components.notifications.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.notifications.presentation.di.module.NotificationsModule
import com.elravia.telemed.components.notifications.presentation.service.MessagingService
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Component

@PerFeature
@Component(
    dependencies = [(AppComponentApi::class)],
    modules = [(NotificationsModule::class)]
)
abstract class NotificationsComponent : NotificationsComponentApi {

    abstract fun inject(service: MessagingService)

    companion object :
        BaseDaggerComponentHolder<NotificationsComponent>() {
        fun initAndGet(appComponentApi: AppComponentApi): NotificationsComponentApi {
            super.incrementInstancesCount()
            if (component == null) {
                synchronized(NotificationsComponent::class.java) {
                    // The second check under the lock stops two threads that both saw null from
                    // each building a graph. The count is raised on every call, even when an
                    // existing graph is returned.
                    if (component == null) {
                        component = DaggerNotificationsComponent.builder()
                            .appComponentApi(appComponentApi).build()
                    }
                }
            }

            return component!!
        }
    }
}
