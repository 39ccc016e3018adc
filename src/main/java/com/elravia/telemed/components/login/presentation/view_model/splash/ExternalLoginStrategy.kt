/*
 * Handles an external-login deep link at splash time. Any current session is logged out first,
 * then the link token is exchanged through the external login use case. A Success response opens
 * the appointment list. A response requiring terms of service first loads the organisation, then
 * stores it with the external id and terms token in the shared login context before asking for the
 * terms screen. An exception from the login call leads to the login screen.
 */
package com.elravia.telemed.components.login.presentation.view_model.splash

import com.elravia.telemed.components.login.domain.interactor.ExternalLoginUseCase
import com.elravia.telemed.components.login.domain.interactor.GetOrganisationUseCase
import com.elravia.telemed.components.login.domain.interactor.GetUserSessionUseCase
import com.elravia.telemed.components.login.domain.interactor.LogoutUseCase
import com.elravia.telemed.components.login.domain.model.ExternalLoginResponse
import com.elravia.telemed.components.login.domain.model.LinkType
import com.elravia.telemed.components.login.presentation.model.LoginContext
import com.elravia.telemed.components.login.presentation.view_model.SplashScreenViewModel
import kotlinx.coroutines.channels.Channel

class ExternalLoginStrategy(
    private val link: LinkType.ExternalLogin,
    private val getUserSessionUseCase: GetUserSessionUseCase,
    private val externalLoginUseCase: ExternalLoginUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val loginContext: LoginContext,
    channel: Channel<SplashScreenViewModel.Event>
) : InitializationStrategy(channel) {

    override suspend fun invoke() {
        SplashScreenViewModel.logger.debug("ExternalLogin start")
        // The session result only decides whether to log out; a failed lookup is otherwise ignored
        // and the external login still runs.
        val userSessionResult = runCatching {
            getUserSessionUseCase()
        }

        // An existing session is ended before logging in with the external token
        userSessionResult.onSuccess {
            // A logout failure is ignored so that the external login still proceeds.
            runCatching {
                logoutUseCase()
            }
        }

        val externalLoginResult = runCatching {
            externalLoginUseCase(ExternalLoginUseCase.Params(link.token))
        }

        // getOrNull returns null when the login call threw, and null matches neither branch, so
        // nothing is sent here and onFailure below handles that case.
        when (val externalLoginResponse = externalLoginResult.getOrNull()) {
            is ExternalLoginResponse.Success -> {
                channel.send(SplashScreenViewModel.Event.StartListActivity)
            }
            is ExternalLoginResponse.TosRequired -> {
                // If this lookup throws, the login screen is shown instead of ShowTermsOfService.
                loginContext.organization = runCatching {
                    getOrganisationUseCase(
                        GetOrganisationUseCase.Params(
                            externalLoginResponse.organizationId
                        )
                    )
                }.getOrElse {
                    channel.send(SplashScreenViewModel.Event.ShowLogin)
                    // This is a non-local return from invoke, so externalId and tosToken are not
                    // written and the terms event is never sent.
                    return
                }
                // These are written before the event is sent, so they are already in the context
                // when ShowTermsOfService is emitted.
                loginContext.externalId = externalLoginResponse.externalId
                loginContext.tosToken = externalLoginResponse.tosToken
                channel.send(SplashScreenViewModel.Event.ShowTermsOfService)
            }
        }

        // Runs only when externalLoginUseCase threw, the case in which the when above sent
        // nothing.
        externalLoginResult.onFailure {
            channel.send(SplashScreenViewModel.Event.ShowLogin)
        }
    }
}
