/*
 * Builds the feature-scoped Dagger graph for conversation screens from three modules plus the
 * app-wide AppComponentApi. It injects the video, SIP and patient conversation fragments and the
 * invite dialog. The companion, a BaseDaggerComponentHolder, keeps one shared component instance,
 * so callers obtain it through initAndGet rather than building it directly.
 */
package com.elravia.telemed.components.conversations.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.conversations.presentation.di.module.ConversationModule
import com.elravia.telemed.components.conversations.presentation.di.module.ConversationViewModelModule
import com.elravia.telemed.components.conversations.presentation.di.module.SupportConversationsModule
import com.elravia.telemed.components.conversations.presentation.view.InviteParticipantDialog
import com.elravia.telemed.components.conversations.presentation.view.PatientConversationFragment
import com.elravia.telemed.components.conversations.presentation.view.SipConversationFragment
import com.elravia.telemed.components.conversations.presentation.view.VideoConversationFragment
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    modules = [ConversationModule::class, ConversationViewModelModule::class, SupportConversationsModule::class],
    dependencies = [AppComponentApi::class]
)
abstract class ConversationComponent : ConversationComponentApi {

    companion object : BaseDaggerComponentHolder<ConversationComponent>() {

        /**
         * Calls incrementInstancesCount on every call, then uses double-checked locking on the
         * class object so that concurrent first callers build only one component; later calls
         * reuse it whatever appComponentApi they pass.
         */
        fun initAndGet(appComponentApi: AppComponentApi): ConversationComponentApi {
            incrementInstancesCount()
            if (component == null) {
                synchronized(ConversationComponent::class.java) {
                    if (component == null) {
                        component = DaggerConversationComponent.builder()
                            .appComponentApi(appComponentApi)
                            .build()
                    }
                }
            }
            // The component is non-null here because either the outer check found one or the
            // synchronized block has just built it.
            return component!!
        }
    }

    abstract fun inject(fragment: VideoConversationFragment)

    abstract fun inject(fragment: SipConversationFragment)

    abstract fun inject(fragment: PatientConversationFragment)

    abstract fun inject(dialog: InviteParticipantDialog)
}
