/*
 * Dagger graph for the incoming call fragment, scoped per screen, that takes bindings from the app
 * graph and the conversation push API and adds the screen's model, view model factory and
 * conversation id.
 */
package com.elravia.telemed.patient.fragments.callscreen.di

import com.elravia.telemed.components.conversations.presentation.di.component.ConversationPushComponentApi
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen
import com.elravia.telemed.patient.fragments.callscreen.IncomingCallFragment
import dagger.Component

@PerScreen
@Component(
    dependencies = [
        AppComponent::class,
        ConversationPushComponentApi::class
    ],
    modules = [
        CallScreenModule::class,
        SupportCallScreenModule::class
    ]
)
interface CallScreenComponent {
    /**
     * Fills the fragment's injected members, so it must run before the fragment reads any of them.
     */
    fun inject(fragment: IncomingCallFragment)
}
