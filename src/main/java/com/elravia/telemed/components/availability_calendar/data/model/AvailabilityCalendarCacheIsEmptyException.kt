package com.elravia.telemed.components.availability_calendar.data.model

/**
 * Marks a cache miss, so the repository falls back to the remote source.
 */
class AvailabilityCalendarCacheIsEmptyException : Exception("Can't retrieve from cache")
