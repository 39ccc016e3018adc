/*
 * Signs the clinician in, switches from the list queue to the enforced queue, and fetches that
 * queue's next patient. The tab switch goes through a confirmation dialog held in the host
 * fragment's child fragment manager. The result is checked both on screen and in the backend
 * store, whose user and appointment maps the server changes.
 */
package com.elravia.telemed.clinician

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.texts
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.ParentAppointmentDetailsFragment
import com.elravia.telemed.components.appointment_enforced.presentation.view.EnforcedAppointmentFragment
import com.elravia.telemed.components.appointment_queues.presentation.view.AppointmentsHostFragment
import com.elravia.telemed.components.appointments.presentation.view.SwitchTabDialog
import com.elravia.telemed.components.common.ManualTabLayout
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianQueuesTest {

    @Test
    fun `the clinician switches to the enforced queue and fetches its next patient into the details`() {
        AppHost.boot()
        val store = TestHost.backend().store()
        val main = main(signIn(launch()))
        waitFor("the queue tabs") { main.findViewById<View>(R.id.appts_tab_layout) != null }
        // single() fails the test unless exactly one host fragment is attached.
        val host = main.supportFragmentManager.fragments.filterIsInstance<AppointmentsHostFragment>().single()

        // A tap on the other tab asks first; the switch is the server's.
        val tabs = main.findViewById<ManualTabLayout>(R.id.appts_tab_layout)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(AppointmentsHostFragment.ENFORCED_TAB)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // The tab received a raw ACTION_UP touch rather than performClick. The dialog's view must
        // exist before its confirm button is looked up.
        waitFor("the switch dialog") { host.childFragmentManager.findFragmentByTag(SwitchTabDialog.TAG)?.view != null }
        tap(host.childFragmentManager.findFragmentByTag(SwitchTabDialog.TAG)!!.requireView().findViewById(R.id.confirm_btn))
        waitFor("the enforced queue") {
            host.childFragmentManager.fragments.any { it is EnforcedAppointmentFragment && it.view != null }
        }
        // check throws IllegalStateException, so the test fails unless the server stored the
        // switch on user 2001.
        check(store.user("2001")["queueEnforcementType"] == "ENFORCED")
        // 5010 waits in the clinician's enforced service.
        waitFor("the queue tab with its size") {
            texts(main).contains(main.getString(R.string.Appointments_EnforcedQueue) + " (1)")
        }

        // tap checks that the button is enabled before clicking it.
        tap(main.findViewById(R.id.next_appointment_btn))
        waitFor("the fetched appointment's details") {
            // The details open in the activity's own fragment manager, not under the host
            // fragment.
            main.supportFragmentManager.fragments.any { it is ParentAppointmentDetailsFragment }
        }
        val attributes = store.find("appointments", "appointmentId", "5010")["attributes"] as Map<*, *>
        // The message lambda runs only on failure and prints the attributes that were found.
        check(attributes["fetchedBy"] == "2001") { "attributes: $attributes" }
    }
}
