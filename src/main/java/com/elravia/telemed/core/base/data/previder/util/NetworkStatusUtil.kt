package com.elravia.telemed.core.base.data.previder.util

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * Connection status codes: 1 is a connection good enough for a call, 2 a slow mobile one, 0 none.
 */
object NetworkStatusUtil {

    @JvmStatic
    fun getConnectionStatus(context: Context): Int {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo == null || !networkInfo.isConnected) {
            return 0
        }
        if (networkInfo.type != ConnectivityManager.TYPE_MOBILE) {
            return 1
        }
        // 2G mobile networks are too slow for video.
        return when (networkInfo.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> 2
            else -> 1
        }
    }
}
