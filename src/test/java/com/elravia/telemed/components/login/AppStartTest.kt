/*
 * Boots the app and starts whichever activity the package's launcher intent names, as the home
 * screen would, then checks that the login screen ends up shown. The class is taken from the
 * intent and not named in the test, so the test follows the manifest's launcher.
 */
package com.elravia.telemed.components.login

import androidx.fragment.app.FragmentActivity
import com.elravia.telemed.components.login.presentation.view.LoginIdFragment
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.AppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class AppStartTest {

    @Test
    fun `the app starts through its Application and launcher to the login screen`() {
        val app = AppHost.boot()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(
            Class.forName(launcher.component!!.className).asSubclass(FragmentActivity::class.java), launcher
        ).setup().get()
        AppStart.settle()

        // The current screen is two levels down: the activity's primary navigation fragment is the
        // nav host, and its child manager's primary fragment is the shown destination.
        val shown = activity.supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment
        assertTrue("shown: $shown", shown is LoginIdFragment)
    }
}
