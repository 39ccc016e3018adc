package com.elravia.telemed.components.appointments

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.elravia.telemed.components.R
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.waitFor
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/**
 * The list's no-connection banner. A class (and so a JVM) of its own: the app's components are
 * static, and AppointmentListTest's paging test fails when another test ran before it in its JVM.
 */
@RunWith(AppTestRunner::class)
class AppointmentListConnectivityTest {

    @Test
    fun `the no-connection banner shows when the device goes offline and is gone once it is back`() {
        TestHost.restartBackend()
        val app = AppHost.boot()
        AppHost.signIn("1001")
        val activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()
        val banner = activity.getString(R.string.error_NoInternet_snackbar)
        val texts = { AppStart.texts(activity.window.decorView, ArrayList()) }
        assertFalse(banner in texts())
        // The system drops the network and broadcasts the change, then brings Wi-Fi back.
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        val wifi = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // A short snackbar: it shows for a second and a half.
        waitFor("the banner") { banner in texts() }
        connectivity.setActiveNetworkInfo(wifi)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        AppStart.settle()
        assertFalse("${texts()}", banner in texts())
    }
}
