/*
 * Immutable translation entry: the text of one key in one locale.
 */
package com.elravia.telemed.components.translation.domain.model

data class Translation(val key: String, val locale: String, val value: String)
