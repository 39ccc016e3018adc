/*
 * Holds one duration in three units; TickTimeUseCase fills each unit with the full total.
 */
package com.elravia.telemed.components.base.domain.model

data class Time(
    val milliseconds: Long,
    val minutes: Long,
    val seconds: Long
)
