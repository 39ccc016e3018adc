/*
 * Lets a host fragment learn that navigation to an appointment succeeded.
 */
package com.elravia.telemed.components.patient.appointment_group.view

interface IPatientNavigationCallback {

    fun onNavigateSuccess()

}
