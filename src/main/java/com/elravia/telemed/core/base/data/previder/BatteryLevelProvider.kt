/*
 * Streams the battery's charging state and charge percentage as BatteryInfo. The current sticky
 * battery broadcast comes first, then each later battery-changed broadcast, and each one is mapped
 * through the two helpers below.
 */
package com.elravia.telemed.core.base.data.previder

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import com.elravia.telemed.core.base.data.previder.util.RxReceivers

import io.reactivex.Observable

import javax.inject.Inject

class BatteryLevelProvider @Inject constructor(val app: Application) {

    private val actions = arrayOf(Intent.ACTION_BATTERY_CHANGED)
    private val intentFilter = IntentFilter().apply {
        for (action in actions) {
            addAction(action)
        }
    }

    fun observeConnectionQuality(): Observable<BatteryInfo> {
        // Registering with a null receiver only returns the current sticky intent, so the first
        // value arrives without waiting for a change.
        return Observable.just(app.registerReceiver(null, intentFilter))
                .concatWith(RxReceivers.from(intentFilter, app))
                .map { intent: Intent? ->
                    BatteryInfo(
                            getBatteryCharging(intent),
                            getBatteryLevel(intent)
                    )
                }
    }

    private fun getBatteryCharging(intent: Intent?): Boolean {
        // Any other plug value, or a missing intent (-1), counts as not charging.
        val plugged = intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
        return plugged == BatteryManager.BATTERY_PLUGGED_AC
                || plugged == BatteryManager.BATTERY_PLUGGED_USB
                || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS
    }

    private fun getBatteryLevel(batteryStatus: Intent?): Int {
        val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Scales the raw level to a percentage; for example, level 45 of scale 50 gives 90.
        return (level / scale.toFloat() * 100).toInt()
    }

    data class BatteryInfo(val pluggedIn: Boolean, val level: Int)
}
