/*
 * Network-layer pair of a locale code and its statement text.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.data.model

data class AccessibilityStatementApiModel(
    val locale: String,
    val value: String
)
