/*
 * Pairs a total duration with the time still left, both in seconds.
 */
package com.elravia.telemed.components.login.domain.model

data class Time(
    val totalTimeSeconds: Long,
    val timeLeftSeconds: Long
)
