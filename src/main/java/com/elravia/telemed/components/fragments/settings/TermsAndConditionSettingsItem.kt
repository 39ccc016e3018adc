/*
 * Settings row that SettingsFragment opens as the terms and conditions screen; subtitle is
 * optional.
 */
package com.elravia.telemed.components.fragments.settings

import androidx.annotation.StringRes

class TermsAndConditionSettingsItem(@StringRes override val screenTitleRes: Int, @StringRes override val titleRes: Int, @StringRes override var subTitleRes: Int? = null) : SettingsItem
