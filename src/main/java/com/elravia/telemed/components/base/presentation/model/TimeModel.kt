/*
 * Immutable holder of a time as three Long values: milliseconds, minutes and seconds.
 */
package com.elravia.telemed.components.base.presentation.model

data class TimeModel(
    val milliseconds: Long,
    val minutes: Long,
    val seconds: Long
)
