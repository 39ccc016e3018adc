package com.elravia.telemed.components.account

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import com.google.android.material.navigation.NavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.elravia.telemed.components.R as CR
import com.elravia.telemed.patient.R as PR

@RunWith(AppTestRunner::class)
class ExploreTest {

    private fun all(f: List<Fragment>): List<String> = f.map { it.javaClass.simpleName + (if (it.childFragmentManager.fragments.isEmpty()) "" else all(it.childFragmentManager.fragments).toString()) }

    private fun dump(a: FragmentActivity, label: String) {
        println("=== $label: " + all(a.supportFragmentManager.fragments) + " dir=" + a.window.decorView.layoutDirection + " title=" + a.title)
        println(AppStart.texts(a.window.decorView, ArrayList()))
    }

    private fun step(label: String, a: () -> FragmentActivity, block: () -> Unit) {
        try {
            block(); AppStart.settle(); dump(a(), label)
        } catch (e: Throwable) { println("!!! $label"); e.printStackTrace(System.out) }
    }

    @Test
    fun explore() {
        AppHost.boot()
        val session = TestHost.backend().store().openSession("1001", 300, "PATIENT")
        AppComponent.get().sessionManager().inTransaction {
            organizationId = 300
            userId = "1001"
            email = "dana.levi@example.org"
            policyId = "123456789"
            refreshToken = session.refreshToken
            jwt = session.jwt
        }
        FeatureProxyInjector.initUserUpdateComponent().userUpdateRepository().getMyUser().blockingGet()
        val ctl = Robolectric.buildActivity(AppointmentListActivity::class.java).setup()
        var a: AppointmentListActivity = ctl.get()
        AppStart.settle()
        dump(a, "start")
        val nav = { a.findViewById<NavigationView>(PR.id.navigation_view) }
        step("account", { a }) { nav().menu.performIdentifierAction(PR.id.nav_account, 0) }
        step("edit", { a }) { a.findViewById<View>(CR.id.edit_button).performClick() }
        step("type", { a }) {
            a.findViewById<EditText>(CR.id.given_name_et).setText("Danielle")
            a.findViewById<EditText>(CR.id.email_et).setText("not-an-email")
            a.findViewById<View>(CR.id.save_btn).performClick()
        }
        step("fix email", { a }) {
            a.findViewById<EditText>(CR.id.email_et).setText("danielle@example.org")
            a.findViewById<View>(CR.id.save_btn).performClick()
        }
        println("SERVER: " + TestHost.backend().store().user("1001")["profile"])
        step("settings", { a }) { nav().menu.performIdentifierAction(PR.id.nav_settings, 0) }
        step("accessibility", { a }) {
            val rv = a.findViewById<RecyclerView>(CR.id.settings_recycler_view)
            rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        }
        step("back", { a }) { a.onBackPressed() }
        step("terms", { a }) {
            a.supportFragmentManager.fragments.first().childFragmentManager.popBackStackImmediate()
            val rv = a.findViewById<RecyclerView>(CR.id.settings_recycler_view)
            rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        }
        step("language", { a }) {
            a.supportFragmentManager.fragments.first().childFragmentManager.popBackStackImmediate()
            val rv = a.findViewById<RecyclerView>(CR.id.settings_recycler_view)
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        step("arabic", { a }) {
            val rv = a.findViewById<RecyclerView>(CR.id.settings_recycler_view)
            rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        }
        println("started: " + shadowOf(a).nextStartedActivity)
        println("SERVER: " + TestHost.backend().store().user("1001")["profile"])
        step("logs", { a }) { shadowOf(a).clickMenuItem(PR.id.logs) }
        println("started: " + shadowOf(a).nextStartedActivity)
        step("signout", { a }) { shadowOf(a).clickMenuItem(PR.id.logout) }
        step("signout ok", { a }) {
            (a.supportFragmentManager.findFragmentByTag("signOut") as DialogFragment).requireView().findViewById<View>(com.femi.patient.nunion.R.id.ok_btn).performClick()
        }
        println("started: " + shadowOf(a).nextStartedActivity)
    }
}
