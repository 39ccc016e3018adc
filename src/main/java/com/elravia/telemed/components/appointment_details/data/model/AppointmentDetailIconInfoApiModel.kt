/*
 * Sealed root for detail icons, so `when` expressions over it can be exhaustive.
 */
package com.elravia.telemed.components.appointment_details.data.model

sealed class AppointmentDetailIconInfoApiModel
