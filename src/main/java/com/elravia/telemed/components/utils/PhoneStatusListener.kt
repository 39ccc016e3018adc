/*
 * Callbacks for network sufficiency and type, and battery plug state and level.
 */
package com.elravia.telemed.components.utils

interface PhoneStatusListener {
    fun onConnectionChanged(sufficient: Boolean, connectionType : Int)

    fun onBatteryLevelChanged(pluggedIn : Boolean, level: Int)
}
