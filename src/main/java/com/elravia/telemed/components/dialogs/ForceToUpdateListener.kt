/*
 * Callback that ForceToUpdateDialog calls when its update button is tapped.
 */
package com.elravia.telemed.components.dialogs

interface ForceToUpdateListener {

    fun onForceToUpdate()
}
