/*
 * Constructs the feature's LiveSwitchVideoManager directly from a Context and a NetworkProvider
 * taken from the graph.
 */
package com.elravia.telemed.components.conversations.presentation.di.module

import android.content.Context

import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Module
import dagger.Provides

@Module
class SupportConversationsModule {

    /**
     * PerFeature keeps one manager for the whole feature component, so all its users share one
     * instance.
     */
    @PerFeature
    @Provides
    fun provideLiveSwitchVideoManager(
        context: Context,
        networkProvider: NetworkProvider
    ) = LiveSwitchVideoManager(context, networkProvider)

}
