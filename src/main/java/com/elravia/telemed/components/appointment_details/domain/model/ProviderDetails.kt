/*
 * Immutable value with a provider's avatar URL, name parts, title, a read-permission flag and an
 * availability status code that may be null.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class ProviderDetails(val avatarUrl: String,
                           val firstName: String,
                           val lastName: String,
                           val middleName: String,
                           val title: String,
                           val readPermissionGranted: Boolean,
                           val userAvailabilityStatus: Int?)
