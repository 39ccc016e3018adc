package com.elravia.telemed.core

/**
Keys used for start or restore activities and fragments
 */
object BundleKeys {
    /**
     * Key for passing an appointment id when starting or restoring a screen.
     */
    const val APPOINTMENT_ID_KEY = "appointment_id_key"
}
