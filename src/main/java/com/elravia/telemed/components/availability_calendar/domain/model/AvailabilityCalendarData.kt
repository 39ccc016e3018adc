package com.elravia.telemed.components.availability_calendar.domain.model

import android.net.Uri

/**
 * The calendar page to show, its address already filled in with locale and token.
 */
data class AvailabilityCalendarData(val uri: Uri)
