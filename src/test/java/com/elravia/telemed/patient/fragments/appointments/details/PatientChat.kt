package com.elravia.telemed.patient.fragments.appointments.details

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.elravia.telemed.patient.APPOINTMENT_ID_KEY
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import org.robolectric.Robolectric

/**
 * The seeded patient (user 1001) signed in as SubmitOtpUseCase leaves the session, and the chat
 * opened on an appointment as the appointment list opens it.
 */
object PatientChat {

    fun open(appointmentId: String): ChatActivity {
        AppHost.boot()
        AppHost.signIn("1001")
        return show(appointmentId)
    }

    /** The chat of an appointment once the patient is signed in. */
    fun show(appointmentId: String): ChatActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChatActivity::class.java)
            .setAction(ChatActivity.SHOW_CHAT_WITH_PRELOAD_ACTION)
            .putExtra(APPOINTMENT_ID_KEY, appointmentId)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        AppStart.settle()
        return activity
    }
}
