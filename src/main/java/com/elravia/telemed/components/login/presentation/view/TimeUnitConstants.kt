/*
 * Holds one login-flow delay constant, visible only within this module.
 */
package com.elravia.telemed.components.login.presentation.view

internal object TimeUnitConstants {
    const val DELAY_BEFORE_NEXT_LOGIN_PAGE = 700L
}
