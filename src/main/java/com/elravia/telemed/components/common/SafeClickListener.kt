/*
 * Ignores clicks that come less than defaultInterval ms after the last accepted click; with 500, a
 * tap 300 ms later is dropped.
 */
package com.elravia.telemed.components.common

import android.os.SystemClock
import android.view.View

class SafeClickListener(private var defaultInterval: Int = 500,
                        private val onSafeCLick: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }

    /**
     * Starting at 0 lets the first click through once uptime exceeds the interval.
     */
    private var lastTimeClicked: Long = 0

}
