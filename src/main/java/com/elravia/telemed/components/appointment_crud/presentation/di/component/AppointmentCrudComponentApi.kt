/*
 * Lists what the feature component exposes to other components: the appointment repository under
 * the Repository qualifier and the card memory cache under the Cache qualifier, which consumers
 * must request with the same qualifier.
 */
package com.elravia.telemed.components.appointment_crud.presentation.di.component

import com.elravia.telemed.components.appointment_crud.data.cache.IAppointmentCardsMemoryCache
import com.elravia.telemed.components.appointment_crud.domain.repository.IAppointmentCrudRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface AppointmentCrudComponentApi {
    @Repository
    fun appointmentCrudRepository(): IAppointmentCrudRepository

    @Cache
    fun appointmentMemoryCache(): IAppointmentCardsMemoryCache
}
