package com.elravia.telemed.components.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.elravia.telemed.backend.Pushes
import com.elravia.telemed.backend.Store
import com.elravia.telemed.components.appointments.data.model.ConversationRunningLongApiModel
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PushTest {

    private val store: Store get() = TestHost.backend().store()

    /** The seeded patient signed in, as SubmitOtpUseCase keeps the session. */
    private fun logIn(app: Application): Store.Session {
        val session = store.openSession("1001", 300, "PATIENT")
        AppComponent.get().sessionManager().inTransaction {
            organizationId = 300
            userId = "1001"
            email = "dana.levi@example.org"
            policyId = "123456789"
            refreshToken = session.refreshToken
            jwt = session.jwt
        }
        return session
    }

    private fun push(vararg attributes: Pair<String, Any>) = Pushes.send(store, "1001", mapOf(*attributes))

    @Test
    fun `the push token reaches the server and sign-out unregisters it`() {
        org.apache.log4j.BasicConfigurator.configure(); org.robolectric.shadows.ShadowLog.stream = System.out
        val app = AppHost.boot()
        logIn(app)

        AppHost.newPushToken("device-token-1")
        AppStart.settle()
        println("WORK: " + androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("PushTokenUpdateWorker").get())
        println("TOKENS: " + store.list("pushTokens"))
        try { println("MUT: " + AppComponent.get().apolloOperationFactory().createMutation(com.elravia.telemed.apollo.RegisterPushTokenMutation.builder().pushToken("x").build()).blockingGet()) } catch (e: Throwable) { e.printStackTrace(System.out) }
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        println("NET: " + cm.activeNetwork + " " + cm.activeNetworkInfo?.isConnected + " " + cm.activeNetworkInfo?.type + " " + cm.getNetworkCapabilities(cm.activeNetwork))
        assertEquals("1001", store.find("pushTokens", "pushToken", "device-token-1")?.get("userId"))

        Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createLogoutIntent(app)).setup()
        AppStart.settle()
        assertNull(store.find("pushTokens", "pushToken", "device-token-1"))
    }

}
