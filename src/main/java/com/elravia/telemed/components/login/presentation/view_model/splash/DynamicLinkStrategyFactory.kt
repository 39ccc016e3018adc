/*
 * Picks the splash initialization strategy from the type of an incoming deep link. The factory
 * holds the injected use cases and login context, and create builds a new strategy on every call.
 * The caller then invokes that strategy, which sends navigation events on the given channel. Each
 * strategy receives only the collaborators it uses, so the guest call strategy gets just the link
 * and the channel.
 */
package com.elravia.telemed.components.login.presentation.view_model.splash

import com.elravia.telemed.components.login.domain.interactor.ExternalLoginUseCase
import com.elravia.telemed.components.login.domain.interactor.GetOrganisationUseCase
import com.elravia.telemed.components.login.domain.interactor.GetUserSessionUseCase
import com.elravia.telemed.components.login.domain.interactor.LogoutUseCase
import com.elravia.telemed.components.login.domain.model.DeepLinkData
import com.elravia.telemed.components.login.domain.model.LinkType
import com.elravia.telemed.components.login.presentation.model.LoginContext
import com.elravia.telemed.components.login.presentation.view_model.SplashScreenViewModel
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel

/**
 * Every strategy this factory creates gets the same loginContext object that the factory holds, so
 * values a strategy writes there can be read by anything else holding that object.
 */
@PerFeature
class DynamicLinkStrategyFactory @Inject constructor(
    private val getUserSessionUseCase: GetUserSessionUseCase,
    private val externalLoginUseCase: ExternalLoginUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val loginContext: LoginContext
) {

    /**
     * The answers channel is handed only to AppointmentNavigationStrategy; for the other link
     * types it is accepted and not used.
     */
    fun create(linkData: DeepLinkData?, channel: Channel<SplashScreenViewModel.Event>, answers: Channel<SplashScreenViewModel.Event>): InitializationStrategy {

        // The safe call gives null when linkData is null, and null matches none of the is checks,
        // so it falls through to else.
        return when (val linkType = linkData?.linkType) {
            is LinkType.Appointment -> AppointmentNavigationStrategy(
                link = linkType,
                getUserSessionUseCase = getUserSessionUseCase,
                getOrganisationUseCase = getOrganisationUseCase,
                logoutUseCase = logoutUseCase,
                loginContext = loginContext,
                channel = channel,
                answers = answers
            )
            is LinkType.ExternalLogin -> ExternalLoginStrategy(
                link = linkType,
                getUserSessionUseCase = getUserSessionUseCase,
                externalLoginUseCase = externalLoginUseCase,
                loginContext = loginContext,
                getOrganisationUseCase = getOrganisationUseCase,
                logoutUseCase = logoutUseCase,
                channel = channel
            )
            is LinkType.JoinCall -> GuestCallStrategy(
                link = linkType,
                channel = channel
            )
            else -> {
                // Used for a null linkData and for any link type without its own branch; this
                // strategy only inspects the existing session.
                DefaultStrategy(
                    getUserSessionUseCase = getUserSessionUseCase,
                    channel = channel
                )
            }
        }
    }
}
