/*
 * Pairs a total duration with the time left, both in seconds as Long.
 */
package com.elravia.telemed.components.login.presentation.model

data class TimeModel(val totalTimeSeconds: Long, val timeLeftSeconds: Long)
