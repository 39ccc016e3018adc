/*
 * Dagger component for the session-restore feature, built from the app-level API plus the
 * session-restore and support-conversation modules. Its companion holds one shared instance,
 * builds it lazily on the first request and counts every request.
 */
package com.elravia.telemed.components.session_restore.presentation.di

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.conversations.presentation.di.module.SupportConversationsModule
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.session_restore.presentation.service.ConversationService
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    dependencies = [(AppComponentApi::class)],
    modules = [(SessionRestoreModule::class), (SupportConversationsModule::class)]
)
abstract class SessionRestoreComponent : SessionRestoreComponentApi {

    abstract fun inject(service: ConversationService)

    companion object: BaseDaggerComponentHolder<SessionRestoreComponent>() {
        fun initAndGet(appComponentApi: AppComponentApi): SessionRestoreComponentApi {
            // Counted on every call, including calls that reuse an existing component, so the
            // count tracks callers rather than builds.
            incrementInstancesCount()

            // This check runs without the lock, so calls made after the component exists skip
            // synchronization.
            if (component == null) {
                synchronized(SessionRestoreComponent::class.java) {
                    // Rechecked under the lock so that two threads which both saw null build only
                    // one component. Once it is built, the appComponentApi passed by later calls
                    // is ignored.
                    if (component == null) {
                        component = DaggerSessionRestoreComponent.builder()
                                .appComponentApi(appComponentApi)
                                .build()
                    }
                }
            }

            return component!!
        }
    }

}
