/*
 * Contract that the settings fragments expect from their host activity, covering navigation
 * chrome, creation of child screens, language changes, titles, accessibility focus, analytics and
 * the app ID; ChangeLanguageFragment reaches it by casting its activity.
 */
package com.elravia.telemed.components.fragments.settings

import androidx.fragment.app.Fragment

interface SettingsActivity {

    fun enableDrawer(enabled: Boolean)

    fun updateNavIconContentDescription(isHam : Boolean)

    fun createChangeLanguageFragment(): Fragment

    fun createTermsAndConditionsFragment(needAccept: Boolean,
                                         withToolbar: Boolean): Fragment

    fun onChangeLanguageOptionSelected(languageCode: String)

    fun updateItemTitle(item: SettingsItem)

    fun updateRootTitle(title: String)

    fun requestHeaderAccessibilityFocus()

    fun publishAnalyticsEvent(name: String, propName: String?, propValue: String?)

    fun getAppId() : String
}
