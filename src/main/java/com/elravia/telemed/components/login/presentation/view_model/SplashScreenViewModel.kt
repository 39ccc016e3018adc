/*
 * Runs the splash screen's startup: it resolves any incoming dynamic link, shows the saved
 * organisation logo and version, optionally signs out, reports the install, loads organisation
 * data, then runs the Play Services, version and blocked-user checks in order before handing off
 * to a link-specific strategy. Events go to the screen through _eventsChannel, and the screen's
 * dialog answers come back through answersChannel via the on* methods. Each check that needs the
 * user suspends until the matching answer arrives. The screen must call init before any on* answer
 * can be consumed.
 */
package com.elravia.telemed.components.login.presentation.view_model

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elravia.telemed.components.install_report.presentation.manager.ReportInstallManager
import com.elravia.telemed.components.login.domain.interactor.CheckPlayServicesUseCase
import com.elravia.telemed.components.login.domain.interactor.GetOrganisationUseCase
import com.elravia.telemed.components.login.domain.interactor.GetOrganizationListUseCase
import com.elravia.telemed.components.login.domain.interactor.GetSavedOrgLogoUseCase
import com.elravia.telemed.components.login.domain.interactor.GetUserBlockedUseCase
import com.elravia.telemed.components.login.domain.interactor.LogoutUseCase
import com.elravia.telemed.components.login.domain.interactor.ResolveDeepLinkUseCase
import com.elravia.telemed.components.login.presentation.model.LoginContext
import com.elravia.telemed.components.login.presentation.view_model.splash.DynamicLinkStrategyFactory
import com.elravia.telemed.components.login.presentation.view_model.splash.InitializationStrategy
import com.elravia.telemed.components.version_check.domain.interactor.VersionCheckUseCase
import com.elravia.telemed.core.PlayServicesCheckResult
import com.elravia.telemed.core.utils.FemiLogger
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow

import org.apache.log4j.Logger

/**
 * LoginContext is shared state that init fills with either the organisation list or the built-in
 * organisation, so the strategy can use it later.
 */
class SplashScreenViewModel @Inject constructor(
    private val analytics: Analytics,
    private val checkPlayServicesUseCase: CheckPlayServicesUseCase,
    private val getOrganizationListUseCase: GetOrganizationListUseCase,
    private val versionCheckUseCase: VersionCheckUseCase,
    private val getSavedOrgLogoUseCase: GetSavedOrgLogoUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val reportInstallManager: ReportInstallManager,
    private val getUserBlockedUseCase: GetUserBlockedUseCase,
    private val dynamicLinkStrategyFactory: DynamicLinkStrategyFactory,
    private val resolveDeepLinkUseCase: ResolveDeepLinkUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val loginContext: LoginContext,
    @Named("VersionName") private val versionName: String
) : ViewModel() {

    /**
     * One-shot screen commands sent on _eventsChannel. OnOrganizationSwitch, OnVersionCheck and
     * OnGoogleServicesCheck are the user's answers and travel on answersChannel instead.
     */
    sealed class Event {
        object StartListActivity : Event()
        data class StartGuestRoomActivity(val uri: Uri) : Event()
        data class StartDetailsActivity(val appointmentId: String) : Event()
        object ShowTermsOfService : Event()
        object ShowLoginCredentials : Event()
        object ShowLogin : Event()
        object SwitchOrganization : Event()
        data class OnOrganizationSwitch(val accepted: Boolean) : Event()
        object UserBlocked : Event()
        object OnVersionCheck : Event()
        object StartInitialAnimation : Event()
        data class OnCheckGoogleServicesError(val checkResult: Int, val resolvable: Boolean) :
            Event()

        object OnGoogleServicesCheck : Event()
        data class VersionCheckResult(val forceUpdate: Boolean) : Event()
    }

    /**
     * Loading is shown until init has read the saved logo, and then it is replaced by Data.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class Data(
            val organizationLogo: String,
            val versionName: String
        ) :
            ViewState()
    }

    /**
     * A rendezvous channel, so each send suspends until the screen collects it, and receiveAsFlow
     * hands each event to only one collector.
     */
    internal val _eventsChannel: Channel<Event> = Channel()
    val eventsFlow: Flow<Event> = _eventsChannel.receiveAsFlow()
    // The user's answers to the splash dialogs, which the checks and strategies wait for: the
    // screen collects _eventsChannel, so an answer sent there could reach the screen instead.
    private val answersChannel: Channel<Event> = Channel()

    private val _uiState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    val uiState: StateFlow<ViewState> = _uiState.asStateFlow()

    @Suppress("TooGenericExceptionCaught")
    fun init(isLogout: Boolean, dynamicLinkTask: Task<PendingDynamicLinkData>) = viewModelScope.launch {

        // Resolved first because the strategy that runs last is chosen from this result, which may
        // be null when there is no link.
        val deepLinkData = resolveDeepLinkUseCase.invoke(
            ResolveDeepLinkUseCase.Params(
                dynamicLinkTask
            )
        )

        logger.debug("Initialization... Link type [${deepLinkData}]")
        // The strategy gets both channels, so it can emit its own navigation events and read later
        // answers such as the organisation-switch choice.
        val strategy: InitializationStrategy = dynamicLinkStrategyFactory.create(deepLinkData, _eventsChannel, answersChannel)

        val logo = getSavedOrgLogoUseCase.invoke()
        // A missing logo becomes an empty string, so Data never holds null.
        _uiState.value = ViewState.Data(logo.orEmpty(), versionName)

        // A child coroutine, so the 500 ms delay runs alongside logout and loading instead of
        // holding them up.
        launch {
            delay(WELCOME_ANIMATION_START_DELAY)
            _eventsChannel.send(Event.StartInitialAnimation)
        }

        // Logout finishes before the organisation loading and checks below, so they run against
        // the signed-out state.
        if (isLogout) {
            logger.debug("Logging out...")
            logoutUseCase.invoke()
            analytics.track(
                "Sign Out",
                Properties()
                    .putValue("explicit", true)
            )
            logger.debug("Logged off")
        }

        val uri: Uri? = deepLinkData?.uri
        // A null uri is passed through unchanged when the app was not opened from a link.
        reportInstallManager.reportAppInstallation(uri)

        // A build with a fixed organisation id loads just that organisation, and any other build
        // loads the full list. Any exception is swallowed, leaving that LoginContext field
        // unchanged, and startup continues.
        try {
            if (loginContext.buildInOrgId == null) {
                loginContext.organizationList = getOrganizationListUseCase.invoke()
            } else {
                loginContext.organization = (
                    getOrganisationUseCase.invoke(
                        GetOrganisationUseCase.Params(
                            loginContext.buildInOrgId
                        )
                    )
                )
            }
        } catch (ignored: Exception) {
        }

        // The checks run one after another because each may suspend waiting for a dialog answer.
        launch {
            googleServicesCheck()
            performVersionCheck()
            val userBlocked = userBlockedCheck()

            // A blocked user gets only the UserBlocked event, and no navigation strategy runs.
            if (!userBlocked) {
                strategy.invoke()
            }
        }
    }

    /**
     * Returns true after the screen has received UserBlocked, because the send suspends until
     * then.
     */
    private suspend fun userBlockedCheck(): Boolean {
        val isUserBlocked = getUserBlockedUseCase.invoke()
        logger.debug("Is user blocked: [$isUserBlocked]")
        return if (isUserBlocked) {
            _eventsChannel.send(Event.UserBlocked)
            true
        } else {
            false
        }
    }

    private suspend fun googleServicesCheck() {
        logger.debug("Checking Google Play Services availability")
        // Any result other than Error counts as success and ends the check.
        when (val checkResult = checkPlayServicesUseCase.invoke()) {
            is PlayServicesCheckResult.Error -> {
                logger.debug("Google Play Services unavailable $checkResult")
                _eventsChannel.send(
                    Event.OnCheckGoogleServicesError(
                        checkResult.checkResult,
                        checkResult.resolvable
                    )
                )
                // await for confirmation or check again (if PS user installed)
                answersChannel.receiveAsFlow().first { it is Event.OnGoogleServicesCheck }
                // After each acknowledgement the check runs again, so it keeps looping until Play
                // Services report no error.
                googleServicesCheck()
            }
            else -> Unit
        }
        logger.debug("Google Play Services check done")
    }

    private suspend fun performVersionCheck() {
        logger.debug("Starting version check")
        try {
            // Any exception here, including one from a nested recheck, is caught below, and
            // startup then goes on as if no update were needed.
            val versionCheckResult = versionCheckUseCase.invoke()
            logger.debug("Version check success Update required = [${versionCheckResult.needsUpdate}], forced = [${versionCheckResult.forceUpdate}]")
            if (versionCheckResult.needsUpdate) {
                _eventsChannel.send(Event.VersionCheckResult(versionCheckResult.forceUpdate))
                // await for confirmation or check again (if forced)
                answersChannel.receiveAsFlow().first { it is Event.OnVersionCheck }
                // Example: needsUpdate true and forceUpdate false means one dialog, one
                // OnVersionCheck answer, and then the method returns. With forceUpdate true it
                // checks again after every answer until an update is no longer required or forced.
                if (versionCheckResult.forceUpdate) {
                    performVersionCheck()
                }
            }
        } catch (e: Exception) {
        }
        logger.debug("Version check done")
    }

    /**
     * Launched because send suspends until the pending check's first { } receives it.
     */
    fun onVersionCheckResult() = viewModelScope.launch {
        // The answer reaches only a coroutine that is waiting in first. An answer of another type
        // that is received there is consumed and dropped.
        answersChannel.send(Event.OnVersionCheck)
    }

    fun onGoogleServicesCheck() = viewModelScope.launch {
        answersChannel.send(Event.OnGoogleServicesCheck)
    }

    /**
     * Carries accepted = true. The decline path below sends the same event with false.
     */
    fun onSwitchOrganization() = viewModelScope.launch {
        answersChannel.send(Event.OnOrganizationSwitch(true))
    }

    fun onDeclineOrganizationSwitch() = viewModelScope.launch {
        answersChannel.send(Event.OnOrganizationSwitch(false))
    }

    companion object {
        /**
         * In milliseconds. It is used by init before StartInitialAnimation is sent.
         */
        const val WELCOME_ANIMATION_START_DELAY: Long = 500
        val logger: Logger = FemiLogger.getLogger(SplashScreenViewModel::class.java)
    }
}
