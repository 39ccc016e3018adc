/*
 * Callback for a chosen settings row; SettingsFragment implements it.
 */
package com.elravia.telemed.components.fragments.settings

interface SettingsNavigator {

    fun onSettingsListItemSelected(settingsItem: SettingsItem)
}
