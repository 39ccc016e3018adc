/*
 * Sealed root of the icon variants, so a when over its subclasses needs no else branch.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

sealed class AppointmentDetailIconModel
