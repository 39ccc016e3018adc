/*
 * Drives the fetch time-out of appointment 5002. Opening its card makes the server set
 * fetchedTimestamp. The server's time-out event is then published on the backend's pub/sub, which
 * brings up the still-taking dialog. The first answer renews the fetch. For the second, RxJava's
 * computation scheduler is swapped for a TestScheduler, so the dialog's 60-second countdown runs
 * on virtual time. The @After reset puts the real schedulers back for later tests.
 */
package com.elravia.telemed.clinician

import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.serviceCard
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.ParentAppointmentDetailsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.StillTakingAppointmentDialog
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianFetchTest {

    /**
     * This restores the schedulers that the test's handler replaced, even when the test fails.
     */
    @After
    fun resetClocks() = RxJavaPlugins.reset()

    @Test
    fun `a fetched appointment is kept at its time-out, and released when the countdown runs out`() {
        AppHost.boot()
        val backend = TestHost.backend()
        val store = backend.store()
        val appointment = store.find("appointments", "appointmentId", "5002")
        // The attributes are read again on each call. A missing attributes map throws.
        fun fetchedAt() = (appointment["attributes"] as Map<*, *>)["fetchedTimestamp"]
        val main = main(signIn(launch()))
        fun details() = main.supportFragmentManager.fragments.filterIsInstance<ParentAppointmentDetailsFragment>().firstOrNull()
        fun dialog() = details()?.childFragmentManager?.findFragmentByTag(StillTakingAppointmentDialog.TAG)?.takeIf { it.view != null }
        // The server's time-out (settings.fetchTimeoutSeconds) played at once, once the details watch for it.
        fun timeOut() {
            // The event is published only once some watcher is subscribed to that channel.
            waitFor("the details watching the time-out") { backend.pubSub().watchers("appointmentFetchTimeout") > 0 }
            backend.pubSub().publish("appointmentFetchTimeout", appointment)
        }

        tap(serviceCard(main, "Dermatology"))
        waitFor("the fetched appointment's details") { details() != null && fetchedAt() != null }
        // The first timestamp is kept so that a renewal can be told apart by a changed value.
        val fetchedAt = fetchedAt()

        // The clinician still takes it: the server keeps the fetch.
        timeOut()
        waitFor("the still-taking dialog") { dialog() != null }
        tap(dialog()!!.requireView().findViewById(R.id.im_on_it_btn))
        // A different timestamp shows that the server renewed the fetch rather than releasing it.
        waitFor("the fetch kept") { dialog() == null && fetchedAt() != fetchedAt }

        // Nobody answers: the dialog's countdown (60 s on the app's clock) runs out and the appointment goes back.
        val clock = TestScheduler()
        // The handler is installed only now, so only schedulers obtained from here on, including
        // the second dialog's countdown, run on the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        timeOut()
        // Each poll runs the actions already due on the virtual clock, letting work queued on it
        // reach the dialog.
        waitFor("the still-taking dialog again") { clock.triggerActions(); dialog() != null }
        // Moving the virtual clock by the full 60 seconds fires the countdown at once.
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        waitFor("the fetch released") { fetchedAt() == null }
    }
}
