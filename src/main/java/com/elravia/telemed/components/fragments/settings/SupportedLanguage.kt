/*
 * Pairs a language code with the string resource of its shown name.
 */
package com.elravia.telemed.components.fragments.settings

import androidx.annotation.StringRes

class SupportedLanguage(val languageCode: String, @StringRes val displayedNameRes: Int)
