/*
 * Settings list entry holding string resource IDs for its screen title and row title, with an
 * optional subtitle that defaults to none.
 */
package com.elravia.telemed.components.fragments.settings

import androidx.annotation.StringRes

class AccessibilityStatementItem(@StringRes override val screenTitleRes: Int,
                                 @StringRes override val titleRes: Int,
                                 override var subTitleRes: Int? = null
): SettingsItem
