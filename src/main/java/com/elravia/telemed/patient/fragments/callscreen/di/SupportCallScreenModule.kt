/*
 * Supplies the conversation id given when the module is built, as an Int named conversationId.
 */
package com.elravia.telemed.patient.fragments.callscreen.di

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SupportCallScreenModule(private val conversationId: Int) {

    @Provides
    @Named("conversationId")
    fun provideConversationId(): Int {
        return conversationId
    }
}
