/*
 * Checks that the clinician login navigation graph built by LoginNavGraphBuilder holds every
 * action its screens navigate by, so no navigate call fails on a missing action. The graph is
 * built twice from a real activity's NavController and the app's argument provider: once without a
 * built-in organization and once with organization 300. The uses map lists the actions each
 * destination needs in both variants. The credentials screen is checked under its own destination
 * id, which differs between the two variants, and each variant has extra checks of its own.
 */
package com.elravia.telemed.components.login

import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.elravia.telemed.components.R
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.login.LoginScreens.launch
import com.elravia.telemed.components.login.presentation.navigation.LoginNavGraphBuilder
import com.elravia.telemed.components.login.presentation.navigation.login_nav_graph.action
import com.elravia.telemed.components.login.presentation.navigation.login_nav_graph.destination
import com.elravia.telemed.components.login.presentation.view.CredentialsFragment
import com.elravia.telemed.components.login.presentation.view.LoginOrganizationFragment
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.UserType
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy

@RunWith(AppTestRunner::class)
class LoginGraphTest {

    @Test
    fun `the clinician login graph has every action its screens navigate by, with and without a built-in organization`() {
        AppHost.boot()
        // A launched LoginActivity supplies a NavController that the builder can create graphs
        // for.
        val navController = (launch().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // A clinician's session manager, as the clinician app's start sets the user type.
        val clinician = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IJwtSessionManager::class.java)) { _, method, _ ->
            if (method.name == "getUserType") UserType.CLINICIAN else throw UnsupportedOperationException(method.name)
        } as IJwtSessionManager
        val uses = mapOf(
            destination.splash to listOf(action.to_main_activity, action.to_details_activity, action.to_guest_activity,
                action.to_home, action.to_terms_and_conditions, action.to_block),
            destination.otp to listOf(action.to_block, action.to_new_password, action.to_main_activity,
                action.to_details_activity, action.to_terms_and_conditions),
            destination.terms_and_conditions to listOf(action.to_main_activity, action.to_details_activity),
            destination.new_password to listOf(action.to_main_activity),
            destination.reset_password to listOf(action.to_home)
        )
        val credentialsUses = listOf(action.to_otp, action.to_password_recovery, action.to_block, action.to_languages)

        // null builds the graph without a built-in organization, and 300 builds it with one.
        for (orgId in listOf(null, 300)) {
            val graph = LoginNavGraphBuilder(clinician, AppComponent.get().argumentProvider(), orgId)
                .createNavGraphForController(navController).graph
            // missing returns the actions a destination lacks, so an empty list means all are
            // present, and the !! fails the test if the destination itself is absent. For example,
            // an otp node without to_block would report a list holding to_block's id for that
            // organization.
            fun missing(from: Int, actions: List<Int>) = actions.filter { graph.findNode(from)!!.getAction(it) == null }
            uses.forEach { (from, actions) -> assertEquals("org $orgId, from $from", emptyList<Int>(), missing(from, actions)) }
            // With an organization, the home destination is the credentials screen. Without one,
            // credentials has its own destination, and home is the organization screen checked
            // below.
            val credentials = if (orgId == null) destination.credentials else destination.home
            assertEquals(CredentialsFragment::class.java.name, (graph.findNode(credentials) as FragmentNavigator.Destination).className)
            assertEquals(emptyList<Int>(), missing(credentials, credentialsUses))
            if (orgId == null) {
                assertEquals(LoginOrganizationFragment::class.java.name, (graph.findNode(destination.home) as FragmentNavigator.Destination).className)
                assertEquals(emptyList<Int>(), missing(destination.home, listOf(action.to_credentials, action.to_languages, action.to_endpoint_selection)))
                assertEquals(emptyList<Int>(), missing(destination.splash, listOf(action.to_credentials)))
            } else {
                // With a built-in organization the credentials screen is home: a link's strategy sends ShowLogin.
                assertNull(graph.findNode(destination.splash)!!.getAction(action.to_credentials))
            }
        }
    }
}
