/*
 * Declares a Dagger module interface that contributes no bindings at all.
 */
package com.elravia.telemed.components.patient.appointment_group.di.module

import dagger.Module

@Module
interface PatientAppointmentGroupModule {

}
