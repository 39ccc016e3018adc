/*
 * Switches off one of the clinician's services from the drawer's settings dialog and checks that
 * its appointments leave the list. The backend store is changed twice. The first change, before
 * sign-in, makes the first service list carry a logo. The second, mid-test, is followed by a fresh
 * fetch through the activity's ServiceViewModel so the same row redraws with initials. Turning the
 * switch off takes effect only after leaving the dialog and confirming, and the server records it
 * in the user's unavailable service ids.
 */
package com.elravia.telemed.clinician

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.texts
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.view_model.ServiceViewModel
import com.elravia.telemed.components.common.AvatarView
import com.elravia.telemed.components.service_settings.presentation.view.ServiceDisablingConfirmationDialog
import com.elravia.telemed.components.service_settings.presentation.view.ServiceSettingsDialogFragment
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianServiceSettingsTest {

    @Test
    fun `the clinician switches a service off, confirms, and its appointments leave the list`() {
        AppHost.boot()
        val store = TestHost.backend().store()
        // Service 1 takes organization 300's logo. This must happen before signIn for the first
        // fetch to include it.
        store.find("services", "serviceId", 1)["logo"] = store.find("organizations", "orgId", 300)["logo"]
        val main = main(signIn(launch()))
        val listTab = main.getString(R.string.Appointments_UnenforcedQueue)
        // Six is the list size with both services on; it drops to 1 at the end.
        waitFor("the list tab") { texts(main).contains("$listTab (6)") }

        // performIdentifierAction runs the drawer entry's action as if the user had picked it.
        main.findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(R.id.nav_service_settings, 0)
        fun dialog() = main.supportFragmentManager.findFragmentByTag(ServiceSettingsDialogFragment.TAG) as DialogFragment?
        fun row(name: String): View? = dialog()?.view?.findViewById<RecyclerView>(R.id.services_rv)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.title_tv)!!.text == name }
        }
        // The list's services (1 and 2), each on.
        waitFor("the list's services") { row("General practice") != null && row("Dermatology") != null }
        // General practice shows its logo; fetched again without it, its row shows the initials alone.
        fun logo() = row("General practice")!!.findViewById<AvatarView>(R.id.avatar_av)!!.image.drawable
        // Waits until the avatar has loaded the logo as a bitmap, before the logo is removed.
        waitFor("the service's logo") { logo() is BitmapDrawable }
        store.find("services", "serviceId", 1)["logo"] = null
        // ViewModelProvider on the activity returns its activity-scoped ServiceViewModel. The
        // store change has no effect on screen until this fetch, and the wait below relies on the
        // dialog's rows following its result.
        ViewModelProvider(main).get(ServiceViewModel::class.java).getServiceList("UNENFORCED")
        waitFor("the service's initials") { AppStart.texts(row("General practice")!!, ArrayList()).contains("GP") }
        assertNull(logo())
        val generalPractice = row("General practice")!!.findViewById<SwitchCompat>(R.id.service_switch)!!
        // The switch must start on, so the tap turns it off.
        check(generalPractice.isChecked)

        tap(generalPractice)
        // Runs the main looper's pending work so the toggle is handled before the back tap.
        ShadowLooper.idleMainLooper()
        tap(dialog()!!.requireView().findViewById(R.id.back_btn)!!)
        waitFor("the confirmation") {
            main.supportFragmentManager.findFragmentByTag(ServiceDisablingConfirmationDialog.TAG)?.view != null
        }
        tap(main.supportFragmentManager.findFragmentByTag(ServiceDisablingConfirmationDialog.TAG)!!
            .requireView().findViewById(R.id.confirm_btn)!!)

        // 5001 and 5005-5008 are of the service switched off; 5002 stays.
        waitFor("the list without the service's appointments") { texts(main).contains("$listTab (1)") }
        // The store holds the id as the number 1, so the list equals listOf(1).
        assertEquals(listOf(1), TestHost.backend().store().user("2001")["unavailableServiceIds"])
    }
}
