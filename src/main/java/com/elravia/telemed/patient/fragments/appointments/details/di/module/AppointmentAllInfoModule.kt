package com.elravia.telemed.patient.fragments.appointments.details.di.module

import dagger.Module

/**
 * The screen's navigators come from its dependencies (DetailsNavigator) and from TabsNavigator's
 * own injectable constructor, so this module binds nothing.
 */
@Module
interface AppointmentAllInfoModule
