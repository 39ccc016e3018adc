/*
 * Declares an empty component API that exposes no bindings.
 */
package com.elravia.telemed.components.appointment_details.presentation.di.component

interface AppointmentEditAssigneeComponentApi
