/*
 * Data for one settings row and the title of its detail screen.
 */
package com.elravia.telemed.components.fragments.settings

interface SettingsItem {

    var subTitleRes: Int?

    val titleRes: Int

    val screenTitleRes: Int
}
