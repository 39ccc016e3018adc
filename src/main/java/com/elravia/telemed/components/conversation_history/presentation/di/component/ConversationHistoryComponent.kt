/*
 * Dagger component for the conversation history feature. It takes its outside dependencies from
 * AppComponentApi and builds its graph from the two feature modules. Objects scoped @PerFeature
 * live as long as one instance of this component, and the fragment's fields are filled only when
 * inject is called.
 */
package com.elravia.telemed.components.conversation_history.presentation.di.component

import com.elravia.telemed.components.conversation_history.presentation.di.module.ConversationHistoryModule
import com.elravia.telemed.components.conversation_history.presentation.di.module.ConversationHistoryViewModelModule
import com.elravia.telemed.components.conversation_history.presentation.view.ConversationHistoryFragment
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(dependencies = [AppComponentApi::class], modules = [ConversationHistoryModule::class,
    ConversationHistoryViewModelModule::class])
interface ConversationHistoryComponent : ConversationHistoryComponentApi {

    fun inject(conversationHistoryFragment: ConversationHistoryFragment)
}
