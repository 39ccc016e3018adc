/*
 * Feature-specific ViewModelProvider.Factory type, so Dagger can bind this feature's factory on
 * its own.
 */
package com.elravia.telemed.components.appointment_search.presentation.view_model

import androidx.lifecycle.ViewModelProvider

interface AppointmentSearchVMFactory : ViewModelProvider.Factory
