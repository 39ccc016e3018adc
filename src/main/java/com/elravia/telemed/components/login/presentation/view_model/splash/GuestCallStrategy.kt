/*
 * Sends the guest room event with the join-call link's uri straight away, without reading the
 * session or changing any login state.
 */
package com.elravia.telemed.components.login.presentation.view_model.splash

import com.elravia.telemed.components.login.domain.model.LinkType
import com.elravia.telemed.components.login.presentation.view_model.SplashScreenViewModel
import kotlinx.coroutines.channels.Channel

class GuestCallStrategy(
    val link: LinkType.JoinCall,
    channel: Channel<SplashScreenViewModel.Event>
) : InitializationStrategy(channel) {

    override suspend fun invoke() {
        channel.send(SplashScreenViewModel.Event.StartGuestRoomActivity(link.uri))
    }
}
