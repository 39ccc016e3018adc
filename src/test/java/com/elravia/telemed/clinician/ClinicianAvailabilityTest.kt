/*
 * Walks a signed-in clinician through three availability features against the test backend. First
 * it switches to the enforced queue and sees a dialer call shown for a minute. Then it answers a
 * server push by reporting the clinician available, and finally it opens the availability calendar
 * page. For the dialer step, RxJava's computation scheduler is swapped for a TestScheduler so the
 * minute passes on command. That swap is reset right after the step and again after the test.
 * Before sign-in the store is edited so the enforced queue starts empty and the clinician starts
 * unavailable.
 */
package com.elravia.telemed.clinician

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.elravia.telemed.backend.Pushes
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.texts
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_queues.presentation.view.AppointmentsHostFragment
import com.elravia.telemed.components.appointments.presentation.view.SwitchTabDialog
import com.elravia.telemed.components.common.ManualTabLayout
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.notifications.presentation.handlers.NotificationConstants
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import com.google.android.material.navigation.NavigationView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The clinician's availability: its calendar, its reported availability and the dialer's calls to its queue. */
@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianAvailabilityTest {

    /**
     * JUnit runs this even when the test fails midway, so the swapped computation scheduler does
     * not reach later tests in the same JVM.
     */
    @After
    fun resetClocks() = RxJavaPlugins.reset()

    @Test
    fun `the calendar opens the shift page, the app reports the clinician available, and the queue shows the dialer's calls`() {
        AppHost.boot()
        val backend = TestHost.backend()
        val store = backend.store()
        // The enforced queue is empty (5010 is done); the clinician was unavailable.
        store.find("appointments", "appointmentId", "5010")["status"] = "COMPLETED"
        store.user("2001")["availability"] = mapOf("status" to "UNAVAILABLE", "reason" to "ACTIVE")
        val main = main(signIn(launch()))
        // The clinician switches to the enforced queue.
        waitFor("the queue tabs") { main.findViewById<View>(R.id.appts_tab_layout) != null }
        // The tab strip's first child holds one view per tab. An ACTION_UP touch is dispatched to
        // the ENFORCED_TAB child as a tap, and the switch is then confirmed in a SwitchTabDialog.
        val host = main.supportFragmentManager.fragments.filterIsInstance<AppointmentsHostFragment>().single()
        (main.findViewById<ManualTabLayout>(R.id.appts_tab_layout).getChildAt(0) as ViewGroup).getChildAt(AppointmentsHostFragment.ENFORCED_TAB)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitFor("the switch dialog") { host.childFragmentManager.findFragmentByTag(SwitchTabDialog.TAG)?.view != null }
        tap(host.childFragmentManager.findFragmentByTag(SwitchTabDialog.TAG)!!.requireView().findViewById(R.id.confirm_btn))
        waitFor("the empty queue") { texts(main).contains(main.getString(R.string.Appointments_NoPatientsInQueue)) }

        // The server's dialer calls a patient for the clinician's enforced service (3); the queue
        // shows the call for a minute (on the app's clock).
        val clock = TestScheduler()
        // Timers that use Schedulers.computation() from this point on run on the TestScheduler,
        // which moves only when the test calls triggerActions or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        waitFor("the queue watching the dialer") { backend.pubSub().watchers("predictiveDialerCallUpdate") > 0 }
        // Waiting for a watcher first means the queue is subscribed when the START event for
        // service 3 is published.
        backend.pubSub().publish("predictiveDialerCallUpdate", mapOf("serviceId" to 3, "type" to "START"))
        val calling = main.getString(R.string.ClinicianApp_ConversationPanel_NoOneInWaitingRoomMessage_FirstParagraph)
        // triggerActions runs on each poll, so work queued on the frozen clock for the current
        // time can proceed.
        waitFor("the dialer calling") { clock.triggerActions(); texts(main).contains(calling) }
        // Advances the clock by the full minute the queue shows the call for. The calling text
        // should then go and the empty-queue message return.
        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        waitFor("the dialer stopped") { !texts(main).contains(calling) && texts(main).contains(main.getString(R.string.Appointments_NoPatientsInQueue)) }
        // Restored here so the push and calendar steps run on the usual computation scheduler.
        RxJavaPlugins.reset()

        // Asked by the server (a push), the app reports the clinician available.
        AppHost.newPushToken("clinician-token")
        // The token must be in the store before a push for user 2001 is sent and delivered to that
        // token.
        waitFor("the token on the server") { store.find("pushTokens", "pushToken", "clinician-token") != null }
        Pushes.send(store, "2001", mapOf("eventCode" to NotificationConstants.AVAILABILITY_CHECK_CODE))
        AppHost.deliverPushes("clinician-token")
        // The app's reply is seen only as the user's availability status changing in the store.
        waitFor("the clinician available") { (store.user("2001")["availability"] as Map<*, *>)["status"] == "AVAILABLE" }

        // The availability calendar: the server's shift page with the app's language and the clinician's token.
        main.findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(R.id.nav_availability_calendar, 0)
        fun url() = main.findViewById<WebView>(R.id.calendar_wv)?.let { shadowOf(it).lastLoadedUrl }
        waitFor("the calendar page") { url() != null }
        val jwt = AppComponent.get().sessionManager().jwt
        // The expected address is built from the current app language and the session's JWT, both
        // read when the assertion runs, so it holds whatever language the app is in.
        assertEquals("https://shifts.example.org/${FemiLanguageManager.getInstance(main).currentLanguage}/calendar?token=$jwt", url())
    }
}
