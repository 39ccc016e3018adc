/*
 * Settings list entry for the app language that holds the offered languages and the current code,
 * from which its subtitle is derived.
 */
package com.elravia.telemed.components.fragments.settings

import androidx.annotation.StringRes

class LanguageSettingsItem(@StringRes override val screenTitleRes: Int,
                           @StringRes override var titleRes: Int,
                           var currentLangCode: String,
                           val languages: ArrayList<SupportedLanguage>
): SettingsItem {

    // The subtitle always shows the name of the currently selected language
    override var subTitleRes: Int? = null
        get() {
            // Looked up on every read, so a change to currentLangCode shows at once; a value
            // assigned is ignored, and an unknown code throws IllegalStateException.
            return languages.firstOrNull { it.languageCode == currentLangCode }?.displayedNameRes ?: throw IllegalStateException("Unknown language")
    }

}
