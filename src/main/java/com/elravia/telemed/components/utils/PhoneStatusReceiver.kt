/*
 * Registers battery/power and connectivity broadcast receivers on the given context and hands each
 * receiver the context itself as its PhoneStatusListener, so the context must implement that
 * interface. unregisterReceiver detaches the listeners, unregisters whichever receivers exist and
 * drops every reference, including the context. A later registration on the same instance then
 * fails the cast.
 */
package com.elravia.telemed.components.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.elravia.telemed.components.receivers.BatteryStatusReceiver
import com.elravia.telemed.components.receivers.NetworkChangeReceiver

class PhoneStatusReceiver(context : Context?) {
    private var context: Context? = context
    private var batteryReceiver: BatteryStatusReceiver? = null
    private var networkReceiver: NetworkChangeReceiver? = null

    fun registerStatusReceivers() {
        registerBatteryReceiver()
        registerNetworkReceiver()
    }

    /**
     * Each call creates and registers a fresh receiver; it is public, so network status can be
     * watched without battery events.
     */
    fun registerNetworkReceiver() {
        networkReceiver = NetworkChangeReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        networkReceiver?.addConnectionChangedListener(this.context as PhoneStatusListener)
        this.context?.registerReceiver(networkReceiver, intentFilter)
    }

    private fun registerBatteryReceiver() {
        batteryReceiver = BatteryStatusReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY)
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW)
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        batteryReceiver?.addBatteryChangedListener(this.context as PhoneStatusListener)
        this.context?.registerReceiver(batteryReceiver, intentFilter)
    }

    fun unregisterReceiver() {
        batteryReceiver?.removeBatteryChangedListener()
        networkReceiver?.removeConnectionChangedListener()
        // The null checks skip receivers that were never registered, such as the battery one when
        // only registerNetworkReceiver ran.
        if (networkReceiver != null) this@PhoneStatusReceiver.context?.unregisterReceiver(networkReceiver)
        if (batteryReceiver != null) this@PhoneStatusReceiver.context?.unregisterReceiver(batteryReceiver)
        networkReceiver = null
        batteryReceiver = null
        context = null
    }

    companion object {
        const val MINIMUM_REQUIRED_BATTERY_LEVEL = 15
    }
}
