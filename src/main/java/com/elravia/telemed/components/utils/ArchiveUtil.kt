package com.elravia.telemed.components.utils

/**
 * Process-wide flag, readable and writable from anywhere, back to false on a new process.
 */
var isAppointmentDetailsArchiveCache = false
