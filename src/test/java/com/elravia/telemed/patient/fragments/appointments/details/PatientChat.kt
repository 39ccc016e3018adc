package com.elravia.telemed.patient.fragments.appointments.details

import android.content.Intent
import com.elravia.telemed.backend.Views
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.core.OrganizationSettings
import com.elravia.telemed.patient.APPOINTMENT_ID_KEY
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.host.TestHost
import org.robolectric.Robolectric

/**
 * The seeded patient (user 1001) signed in as SubmitOtpUseCase leaves the session, and the chat
 * opened on an appointment as the appointment list opens it.
 */
object PatientChat {

    fun open(appointmentId: String): ChatActivity {
        val app = AppHost.boot()
        val store = TestHost.backend().store()
        val session = store.openSession("1001", 300, "PATIENT")
        val config = Views.map(store.organization(300)["config"])
        val general = Views.map(config["generalConfig"])
        val appointments = Views.map(config["appointmentConfig"])
        AppComponent.get().sessionManager().inTransaction {
            organizationId = 300
            userId = session.userId
            jwt = session.jwt
            refreshToken = session.refreshToken
            organizationSettings = OrganizationSettings(
                general["hasTermsAndConditions"] == true, "",
                (general["overdueAppointmentReminderTime"] as Number).toFloat(),
                general["redirectPatientToNearestAppointment"] == true,
                appointments["hideTimeInChat"] == true,
                (appointments["maxSummaryLength"] as Number).toInt(),
                appointments["hideArchive"] == true,
                general["isMyAccountFeatureEnabled"] == true,
                general["patientEmail"] == "REQUIRED"
            )
        }
        val intent = Intent(app, ChatActivity::class.java)
            .setAction(ChatActivity.SHOW_CHAT_WITH_PRELOAD_ACTION)
            .putExtra(APPOINTMENT_ID_KEY, appointmentId)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        AppStart.settle()
        return activity
    }
}
