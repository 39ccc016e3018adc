package com.elravia.telemed.clinician

import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.ParentAppointmentDetailsFragment
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianFetchTest {

    @Test
    fun `a card of the list fetches its appointment into the details, and at the fetch's time-out the clinician keeps it`() {
        AppHost.boot()
        val store = TestHost.backend().store()
        store.settings()["fetchTimeoutSeconds"] = 2
        val main = main(signIn(launch()))
        fun list() = main.findViewById<RecyclerView>(R.id.recycler_view)
        fun details() = main.supportFragmentManager.fragments.filterIsInstance<ParentAppointmentDetailsFragment>().firstOrNull()
        fun fetched() = store.list("appointments").filter { (it["attributes"] as Map<*, *>)["fetchedBy"] == "2001" }

        waitFor("the list's cards") { (list()?.childCount ?: 0) > 0 }
        tap(list()!!.getChildAt(0))
        waitFor("the fetched appointment's details") { details() != null && fetched().size == 1 }
        val attributes = { fetched().single()["attributes"] as Map<*, *> }
        val fetchedAt = attributes()["fetchedTimestamp"]

        // At the time-out the server asks whether the clinician still takes it; it does.
        waitFor("the still-taking dialog") {
            details()!!.childFragmentManager.findFragmentByTag("StillTakingAppointmentDialog")?.view != null
        }
        tap(details()!!.childFragmentManager.findFragmentByTag("StillTakingAppointmentDialog")!!
            .requireView().findViewById(R.id.im_on_it_btn)!!)
        waitFor("the fetch kept") { fetched().size == 1 && attributes()["fetchedTimestamp"] != fetchedAt }
    }
}
