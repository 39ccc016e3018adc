/*
 * Holds one accessibility statement text together with the locale string it belongs to.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.domain.model

data class AccessibilityStatement(val locale: String, val value: String)
