/*
 * Wraps SessionInfo with its organization ID and an Optional nearest appointment ID that may be
 * empty.
 */
package com.elravia.telemed.components.login.domain.model

import java.util.Optional

data class ExtendedSessionInfo(
    val organizationId: Int,
    val sessionInfo: SessionInfo,
    val nearestAppointmentId: Optional<String>
)
