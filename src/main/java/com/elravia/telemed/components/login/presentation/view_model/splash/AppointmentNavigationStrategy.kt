/*
 * Routes an appointment deep link during splash start-up by sending one navigation event on the
 * channel inherited from InitializationStrategy. It compares the organization in the link with the
 * app's built-in organization, if any, and with the organization of the current session. When the
 * session belongs to another organization, it asks the user whether to switch and suspends on the
 * separate answers channel until a reply arrives. LoginContext is shared, mutable state: the
 * target appointment and the resolved organization are written into it before the matching login
 * event is sent.
 */
package com.elravia.telemed.components.login.presentation.view_model.splash

import com.elravia.telemed.components.login.domain.interactor.GetOrganisationUseCase
import com.elravia.telemed.components.login.domain.interactor.GetUserSessionUseCase
import com.elravia.telemed.components.login.domain.interactor.LogoutUseCase
import com.elravia.telemed.components.login.domain.model.LinkType
import com.elravia.telemed.components.login.presentation.model.LoginContext
import com.elravia.telemed.components.login.presentation.view_model.SplashScreenViewModel
import com.elravia.telemed.components.login.presentation.view_model.SplashScreenViewModel.Event
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow

class AppointmentNavigationStrategy(
    private val link: LinkType.Appointment,
    private val getUserSessionUseCase: GetUserSessionUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val loginContext: LoginContext,
    channel: Channel<Event>,
    private val answers: Channel<Event>
) : InitializationStrategy(channel) {

    override suspend fun invoke() {
        SplashScreenViewModel.logger.debug("Navigate to appt. start")
        // A failed session lookup is captured rather than thrown, and every branch below treats a
        // failure as "not logged in".
        val sessionInfo = kotlin.runCatching {
            getUserSessionUseCase.invoke()
        }
        val (organizationId, appointmentId) = link
        // A link for an organization other than the built-in one is never opened. For example,
        // with built-in org 5 and link org 7, a logged-in user gets their nearest appointment or
        // the list, and anyone else gets login.
        if (loginContext.buildInOrgId != null && loginContext.buildInOrgId != organizationId) {
            if (sessionInfo.isSuccess) {
                val nearestAppointmentId = sessionInfo.getOrThrow().nearestAppointmentId
                if (nearestAppointmentId.isPresent) {
                    channel.send(Event.StartDetailsActivity(nearestAppointmentId.get()))
                } else {
                    channel.send(Event.StartListActivity)
                }
            }
            if (sessionInfo.isFailure) {
                channel.send(Event.ShowLogin)
            }
            return
        }

        if (sessionInfo.isFailure) {
            // The linked appointment is written into the shared context before either login event
            // is sent.
            loginContext.targetAppointmentId = appointmentId
            if (loginContext.buildInOrgId == null) {
                // The link's organization is loaded only when no built-in organization exists, so
                // that the credentials screen has an organization to show.
                loginContext.organization = getOrganisationUseCase.invoke(
                    GetOrganisationUseCase.Params(organizationId)
                )
                channel.send(Event.ShowLoginCredentials)
            } else {
                channel.send(Event.ShowLogin)
            }
            return
        }

        val accountSession = sessionInfo.getOrThrow()
        if (accountSession.organizationId != organizationId) {
            // The strategy suspends until an answer arrives. Any other events read from answers
            // before it are consumed by first and dropped.
            channel.send(Event.SwitchOrganization)
            // Wait for the user's answer to the organization switch prompt
            val organisationSwitchEvent = answers.receiveAsFlow()
                .first { it is Event.OnOrganizationSwitch } as Event.OnOrganizationSwitch
            if (organisationSwitchEvent.accepted) {
                // The current session is logged out before the linked organization replaces the
                // one in the context.
                logoutUseCase.invoke()
                loginContext.organization = getOrganisationUseCase.invoke(
                    GetOrganisationUseCase.Params(organizationId)
                )
                loginContext.targetAppointmentId = link.appointmentId
                // With a built-in organization the credentials screen is home (no to_credentials).
                channel.send(if (loginContext.buildInOrgId == null) Event.ShowLoginCredentials else Event.ShowLogin)
                return
            } else {
                // If the user declines, the current organization is kept and navigation falls back
                // to that session's nearest appointment or the list.
                val nearestAppointmentId = sessionInfo.getOrNull()
                    ?.nearestAppointmentId
                    ?: return
                if (nearestAppointmentId.isPresent) {
                    channel.send(Event.StartDetailsActivity(nearestAppointmentId.get()))
                } else {
                    channel.send(Event.StartListActivity)
                }
                return
            }
        }
        // The session's organization matches the link, so the linked appointment opens directly.
        loginContext.targetAppointmentId = link.appointmentId
        channel.send(Event.StartDetailsActivity(appointmentId))
    }
}
