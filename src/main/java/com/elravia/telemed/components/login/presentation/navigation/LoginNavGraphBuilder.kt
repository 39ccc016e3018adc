/*
 * Builds the login navigation graph in code and installs it on a supplied NavController. The graph
 * starts at the splash screen. The destination registered as "home" depends on whether a built-in
 * organization id was injected. With one, home is the credentials screen itself. Without one, home
 * is an organization picker that leads to a separate credentials destination. The credentials
 * fragment is chosen by the session's user type, most transitions share the slide animations from
 * defaultNavOptions, and the flow leaves the graph through the main, details and guest activity
 * destinations.
 */
package com.elravia.telemed.components.login.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.activity
import androidx.navigation.createGraph
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import com.elravia.telemed.components.R
import com.elravia.telemed.components.login.presentation.view.ChangePasswordFragment
import com.elravia.telemed.components.login.presentation.view.CredentialsFragment
import com.elravia.telemed.components.login.presentation.view.EndPointSelectionDialog
import com.elravia.telemed.components.login.presentation.view.LanguagesDialog
import com.elravia.telemed.components.login.presentation.view.LoginBlockFragment
import com.elravia.telemed.components.login.presentation.view.LoginIdFragment
import com.elravia.telemed.components.login.presentation.view.LoginOrganizationFragment
import com.elravia.telemed.components.login.presentation.view.LoginOtpFragment
import com.elravia.telemed.components.login.presentation.view.LoginPasswordRecoveryFragment
import com.elravia.telemed.components.login.presentation.view.ResetPasswordFragment
import com.elravia.telemed.components.login.presentation.view.SplashFragment
import com.elravia.telemed.components.login.presentation.view.TermsFragment
import com.elravia.telemed.components.utils.ArgumentProvider
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.UserType
import javax.inject.Inject
import javax.inject.Named

/**
 * Every input is read once in the property initializers below, so all graphs built by one instance
 * share the same organization mode, user type and activity classes.
 */
class LoginNavGraphBuilder @Inject constructor(
    sessionManager: IJwtSessionManager,
    argumentProvider: ArgumentProvider,
    @Named("BuiltInOrganizationId") organizationId: Int?
) {
    /**
     * Only whether the id is null matters here, and its value is never read. For example, an
     * injected 42 gives true, so home becomes the credentials screen and splash gets no separate
     * to_credentials action.
     */
    private val hasBuiltInOrgId = organizationId != null
    /**
     * Captured at construction, so a user type change in the session later does not affect graphs
     * this instance builds.
     */
    private val userType = sessionManager.userType
    private val mainActivityClass = argumentProvider.mainActivityClass.kotlin
    private val detailsActivityClass = argumentProvider.detailsActivity.kotlin
    /**
     * May be null, in which case the guest activity destination is declared with no activity
     * class.
     */
    private val guestRoomActivityClass = argumentProvider.guestRoomActivity?.kotlin

    /**
     * Declares every destination inside createGraph, then setGraph installs the result on the
     * controller, replacing any graph it held. The same controller is returned so callers can
     * chain on it.
     */
    fun createNavGraphForController(navController: NavController): NavController {
        val navGraphBuilder = navController.createGraph(
            id = login_nav_graph.id,
            startDestination = login_nav_graph.destination.splash
        ) {

            // The splash screen is the graph's single entry point and holds the routing actions to
            // every possible next screen.
            fragment<SplashFragment>(login_nav_graph.destination.splash) {
                action(login_nav_graph.action.to_main_activity) {
                    destinationId = login_nav_graph.destination.main_activity
                    navOptions { defaultNavOptions() }
                }
                action(login_nav_graph.action.to_details_activity) {
                    destinationId = login_nav_graph.destination.details_activity
                    navOptions { defaultNavOptions() }
                }
                action(login_nav_graph.action.to_guest_activity) {
                    destinationId = login_nav_graph.destination.guest_activity
                    navOptions { defaultNavOptions() }
                }
                // Popping up to the graph id removes splash from the back stack, so pressing back
                // on home leaves the graph instead of returning to splash.
                action(login_nav_graph.action.to_home) {
                    destinationId = login_nav_graph.destination.home
                    navOptions {
                        popUpTo(login_nav_graph.id) {}
                        defaultNavOptions()
                    }
                }

                action(login_nav_graph.action.to_terms_and_conditions) {
                    destinationId = login_nav_graph.destination.terms_and_conditions
                    navOptions { defaultNavOptions() }
                }
                action(login_nav_graph.action.to_block) {
                    destinationId = login_nav_graph.destination.block
                    navOptions { defaultNavOptions() }
                }
                // With a built-in organization, credentials is registered under the home id and is
                // reached through to_home, so the separate credentials action is only declared
                // when no built-in organization exists.
                if (!hasBuiltInOrgId) {
                    action(login_nav_graph.action.to_credentials) {
                        destinationId = login_nav_graph.destination.credentials
                        navOptions { defaultNavOptions() }
                    }
                }
            }
            // Example: a null organization id takes the else branch, so home is
            // LoginOrganizationFragment and the user-type credentials fragment is registered under
            // the credentials id.
            if (hasBuiltInOrgId) {
                buildCredentials(userType, login_nav_graph.destination.home)
            } else {
                fragment<LoginOrganizationFragment>(login_nav_graph.destination.home) {
                    action(login_nav_graph.action.to_credentials) {
                        destinationId = login_nav_graph.destination.credentials
                        navOptions { defaultNavOptions() }
                    }
                    // Dialog actions set no navOptions, so they open without the slide animations.
                    action(login_nav_graph.action.to_languages) {
                        destinationId = login_nav_graph.destination.languages_dialog
                    }
                    action(login_nav_graph.action.to_endpoint_selection) {
                        destinationId = login_nav_graph.destination.endpoint_selection_dialog
                    }
                }
                buildCredentials(userType, login_nav_graph.destination.credentials)
            }
            // Both credentials fragments have a to_otp action that reaches this screen. Its
            // actions cover the blocked, password-change, terms and app-entry outcomes.
            fragment<LoginOtpFragment>(login_nav_graph.destination.otp) {
                action(login_nav_graph.action.to_block) {
                    destinationId = login_nav_graph.destination.block
                    navOptions { defaultNavOptions() }
                }
                action(login_nav_graph.action.to_new_password) {
                    destinationId = login_nav_graph.destination.new_password
                    navOptions { defaultNavOptions() }
                }
                action(login_nav_graph.action.to_main_activity) {
                    destinationId = login_nav_graph.destination.main_activity
                    navOptions { defaultNavOptions() }
                }
                action(login_nav_graph.action.to_terms_and_conditions) {
                    destinationId = login_nav_graph.destination.terms_and_conditions
                    navOptions { defaultNavOptions() }
                }
                action(login_nav_graph.action.to_details_activity) {
                    destinationId = login_nav_graph.destination.details_activity
                    navOptions { defaultNavOptions() }
                }
            }
            fragment<TermsFragment>(login_nav_graph.destination.terms_and_conditions) {
                action(login_nav_graph.action.to_main_activity) {
                    destinationId = login_nav_graph.destination.main_activity
                    navOptions { defaultNavOptions() }
                }
                action(login_nav_graph.action.to_details_activity) {
                    destinationId = login_nav_graph.destination.details_activity
                    navOptions { defaultNavOptions() }
                }
            }
            fragment<ChangePasswordFragment>(login_nav_graph.destination.new_password) {
                action(login_nav_graph.action.to_main_activity) {
                    destinationId = login_nav_graph.destination.main_activity
                    navOptions { defaultNavOptions() }
                }
                action(login_nav_graph.action.to_details_activity) {
                    destinationId = login_nav_graph.destination.details_activity
                    navOptions { defaultNavOptions() }
                }
            }
            // Reached from outside the app through the deep links below. The path segment fills
            // lang, and the query parameters fill resetPasswordToken and, in the second pattern,
            // orgId. The leading .* lets any scheme and host match.
            fragment<ResetPasswordFragment>(login_nav_graph.destination.reset_password) {
                argument("lang") {
                    type = NavType.StringType
                }
                argument("resetPasswordToken") {
                    type = NavType.StringType
                }
                argument("orgId") {
                    type = NavType.IntType
                }
                deepLink {
                    uriPattern = ".*/{lang}/new-password?token={resetPasswordToken}"
                    action = "ACTION_VIEW"
                }
                deepLink {
                    uriPattern = ".*/{lang}/new-password?orgId={orgId}&token={resetPasswordToken}"
                    action = "ACTION_VIEW"
                }
                // Returning home reuses the home entry if one is on the back stack:
                // launchSingleTop avoids a duplicate, and popUpTo home, which is not inclusive,
                // clears the screens above it.
                action(login_nav_graph.action.to_home) {
                    destinationId = login_nav_graph.destination.home
                    navOptions {
                        // Reverse slide direction when going back to the start screen
                        anim {
                            enter = R.anim.slide_enter_end_animation
                            exit = R.anim.slide_exit_end_animation
                            popEnter = R.anim.slide_enter_start_animation
                            popExit = R.anim.slide_exit_start_animation
                        }
                        launchSingleTop = true
                        popUpTo = login_nav_graph.destination.home
                    }
                }
            }
            // These screens declare no actions of their own, so any navigation away from them is
            // handled outside this graph.
            fragment<LoginBlockFragment>(login_nav_graph.destination.block)
            fragment<LoginPasswordRecoveryFragment>(login_nav_graph.destination.password_recovery)

            // Activity destinations launch the activity classes that argumentProvider supplied,
            // which takes the user out of this graph.
            activity(login_nav_graph.destination.main_activity) {
                activityClass = mainActivityClass
            }
            activity(login_nav_graph.destination.details_activity) {
                activityClass = detailsActivityClass
                // Only patients get this custom intent action on the details launch. For
                // clinicians the action is left unset.
                if (userType == UserType.PATIENT) {
                    action =
                        "com.elravia.telemed.patient.activities.ChatActivity.SHOW_CHAT_WITH_PRELOAD"
                }
                // Declared non-nullable, so navigation to details_activity must supply
                // appointmentId as a string.
                argument("appointmentId") {
                    type = NavType.StringType
                    nullable = false
                }
            }

            activity(login_nav_graph.destination.guest_activity) {
                activityClass = guestRoomActivityClass
            }

            // Dialog destinations appear over the current screen instead of replacing it.
            dialog<LanguagesDialog>(login_nav_graph.destination.languages_dialog)
            dialog<EndPointSelectionDialog>(login_nav_graph.destination.endpoint_selection_dialog)
        }
        navController.setGraph(navGraphBuilder)
        return navController
    }

    // Adds the credentials screen that matches the user type
    private fun NavGraphBuilder.buildCredentials(userType: Int, startDestinationId: Int) {
        // startDestinationId is the id under which the chosen fragment is registered: the home id
        // when an organization is built in, otherwise the credentials id. Each branch adds exactly
        // one fragment for that id.
        when (userType) {
            UserType.PATIENT -> {
                // Patients log in through LoginIdFragment, which offers OTP, block and language
                // actions but no password recovery.
                fragment<LoginIdFragment>(startDestinationId) {
                    action(login_nav_graph.action.to_block) {
                        destinationId = login_nav_graph.destination.block
                        navOptions {
                            // Not inclusive, so home stays under the block screen and back returns
                            // to home, unlike the clinician path.
                            popUpTo(login_nav_graph.destination.home) {
                                inclusive = false
                            }
                            defaultNavOptions()
                        }
                    }
                    action(login_nav_graph.action.to_otp) {
                        destinationId = login_nav_graph.destination.otp
                        navOptions { defaultNavOptions() }
                    }
                    action(login_nav_graph.action.to_languages) {
                        destinationId = login_nav_graph.destination.languages_dialog
                    }
                }
            }
            // Clinicians get CredentialsFragment, the only credentials screen that links to
            // password recovery.
            UserType.CLINICIAN -> fragment<CredentialsFragment>(startDestinationId) {
                action(login_nav_graph.action.to_otp) {
                    destinationId = login_nav_graph.destination.otp
                    navOptions { defaultNavOptions() }
                }
                action(login_nav_graph.action.to_password_recovery) {
                    destinationId = login_nav_graph.destination.password_recovery
                    navOptions { defaultNavOptions() }
                }
                action(login_nav_graph.action.to_block) {
                    destinationId = login_nav_graph.destination.block
                    navOptions {
                        // Pops every login screen in the graph, so the block screen is left alone
                        // on the graph's back stack.
                        popUpTo(login_nav_graph.id) {}
                        defaultNavOptions()
                    }
                }
                action(login_nav_graph.action.to_languages) {
                    destinationId = login_nav_graph.destination.languages_dialog
                }
            }
            else -> {
                // Any user type other than PATIENT or CLINICIAN throws while the graph is still
                // being declared, before setGraph runs, so the controller keeps whatever graph it
                // had.
                throw IllegalStateException("Unknown userType $userType")
            }
        }
    }

    /**
     * This is the shared transition set. Forward navigation uses the start slide animations and
     * popping back uses the end ones. The reset-password to_home action swaps these pairs to
     * reverse the direction.
     */
    private fun NavOptionsBuilder.defaultNavOptions() {
        anim {
            enter = R.anim.slide_enter_start_animation
            exit = R.anim.slide_exit_start_animation
            popEnter = R.anim.slide_enter_end_animation
            popExit = R.anim.slide_exit_end_animation
        }
    }
}
