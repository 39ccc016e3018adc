/*
 * Decides where the splash screen goes from the stored user session. A session with a nearest
 * appointment opens that appointment's details, and a session without one opens the list. Any
 * exception from the session lookup shows the login screen instead, so each call sends exactly one
 * of these three events.
 */
package com.elravia.telemed.components.login.presentation.view_model.splash

import com.elravia.telemed.components.login.domain.interactor.GetUserSessionUseCase
import com.elravia.telemed.components.login.presentation.view_model.SplashScreenViewModel
import kotlinx.coroutines.channels.Channel

class DefaultStrategy(
    private val getUserSessionUseCase: GetUserSessionUseCase,
    channel: Channel<SplashScreenViewModel.Event>
) : InitializationStrategy(channel) {

    override suspend fun invoke() {
        SplashScreenViewModel.logger.debug("Default start")
        val userSessionResult = runCatching {
            getUserSessionUseCase()
        }

        userSessionResult.onSuccess {
            val appointmentId = it.nearestAppointmentId
            // nearestAppointmentId is an Optional-style value, and get() is reached only after
            // isPresent confirms that a value exists.
            if (appointmentId.isPresent) {
                channel.send(SplashScreenViewModel.Event.StartDetailsActivity(appointmentId.get()))
            } else {
                channel.send(SplashScreenViewModel.Event.StartListActivity)
            }
        }

        userSessionResult.onFailure {
            channel.send(SplashScreenViewModel.Event.ShowLogin)
        }
    }
}
