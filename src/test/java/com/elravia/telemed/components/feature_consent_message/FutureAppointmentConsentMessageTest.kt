/*
 * Checks that a future appointment's consent message is loaded in the locale stored in the
 * signed-in patient's profile. The test edits the backend store before the app boots, so the
 * sign-in already sees the HE locale. It then builds the view model through the component's
 * factory, as the call screen does. After loading appointment 5002 and settling, the view state
 * must be Data, and its locale and both texts must equal the single consent-message record seeded
 * for HE.
 */
package com.elravia.telemed.components.feature_consent_message

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.elravia.telemed.components.feature_consent_message.domain.model.CustomLocale
import com.elravia.telemed.components.feature_consent_message.presentation.di.component.FutureAppointmentConsentMessageComponent
import com.elravia.telemed.components.feature_consent_message.presentation.view_model.FutureAppointmentConsentMessageViewModel
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.patient.di.PatientFeatureProxyInjector
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FutureAppointmentConsentMessageTest {

    @Test
    fun `the consent message of an appointment comes in the patient's language`() {
        // The store is read and written only under synchronized(store), the lock this test shares
        // with every other user of the same store object.
        val store = TestHost.restartBackend().store()
        // The profile is changed before boot and sign-in, so anything the app reads at sign-in
        // already carries HE and not the seeded value.
        synchronized(store) { (store.user("1001")["profile"] as MutableMap<String, Any?>)["locale"] = "HE" }
        AppHost.boot()
        AppHost.signIn("1001")
        // As the future-appointment call screen gets its view model.
        PatientFeatureProxyInjector.initFutureAppointmentConsentMessageComponent()
        // A fresh ViewModelStore gives this view model no other owner, and the component's factory
        // supplies its dependencies.
        val viewModel = ViewModelProvider(ViewModelStore(),
            FutureAppointmentConsentMessageComponent.get().futureAppointmentConsentMessageViewModelFactory()
        ).get(FutureAppointmentConsentMessageViewModel::class.java)

        viewModel.loadFutureAppointmentConsentMessages("5002")
        // settle lets the load's background work and the main looper finish, so value holds the
        // final state and not a loading one.
        AppStart.settle()
        val state = viewModel.futureAppointmentConsentMessagesViewState.value
        // The state itself is the failure message, so a loading or error state shows in the
        // report.
        assertTrue("$state", state is LoadingDataViewState.Data)
        // single() also fails if the store holds no HE message or more than one, so the
        // comparisons below are against one known record.
        val seeded = synchronized(store) { store.findAll("consentMessages", "locale", "HE").single() }
        assertEquals(CustomLocale.HE, state!!.data!!.locale)
        assertEquals(seeded["consentDialogMessage"], state.data!!.consentDialogMessage)
        assertEquals(seeded["declineMessage"], state.data!!.declineMessage)
    }
}
