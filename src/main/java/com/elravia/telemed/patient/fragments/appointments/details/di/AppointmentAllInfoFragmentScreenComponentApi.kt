/*
 * Declares the two navigators that the all-info screen component exposes to its consumers: one for
 * details and one for tabs.
 */
package com.elravia.telemed.patient.fragments.appointments.details.di

import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_details.presentation.navigation.TabsNavigator

interface AppointmentAllInfoFragmentScreenComponentApi {
    fun providesDetailsNavigator(): DetailsNavigator
    fun provideTabsNavigator(): TabsNavigator
}
