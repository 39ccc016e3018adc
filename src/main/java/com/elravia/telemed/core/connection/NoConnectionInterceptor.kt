/*
 * Interceptor that fails a request early with NetworkUnavailableException instead of sending it.
 * It first asks ConnectivityManager whether a Wi-Fi or cellular network is active. Only then does
 * it open a TCP socket to a configured probe host. Both checks run again on every request before
 * chain.proceed is called.
 */
package com.elravia.telemed.core.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.elravia.telemed.core.R
import com.elravia.telemed.core.connection.exception.NetworkUnavailableException
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class NoConnectionInterceptor @Inject constructor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cheap local check runs first, so no socket is opened when no network is active. Both
        // failures throw the same exception, so callers cannot tell them apart.
        if (!isConnectionOn()) {
            throw NetworkUnavailableException()
        }

        if (!isInternetAvailable()) {
            throw NetworkUnavailableException()
        }

        return chain.proceed(chain.request())
    }

    private fun isConnectionOn(): Boolean = when {
        // On API 23 and above, a null active network or null capabilities gives false. Any
        // transport other than Wi-Fi or cellular, such as Ethernet, also counts as offline.
        Build.VERSION.SDK_INT >= 23 -> {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
                ?: false)
        }
        else -> {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On older APIs the same rule is applied through the legacy network type.
            connectivityManager.activeNetworkInfo?.let {
                it.type == ConnectivityManager.TYPE_WIFI || it.type == ConnectivityManager.TYPE_MOBILE
            } ?: false
        }
    }

    /**
     * The probe runs on the thread that made the call. When the host is unreachable, each request
     * can wait until the connect timeout before it fails.
     */
    private fun isInternetAvailable(): Boolean {
        return try {
            val socket = Socket()
            // A TCP connect to the probe address of the settings (res/values/settings.xml) with a 1500 ms timeout; any IOException, including a
            // timeout, counts as no internet.
            socket.connect(InetSocketAddress(context.getString(R.string.internet_probe_host), context.resources.getInteger(R.integer.internet_probe_port)), 1500)
            socket.close()
            true
        } catch (e: IOException) {
            false
        }

    }
}
