/*
 * Declares the contract for saving availability for a list of service filters, reporting only
 * completion or an error.
 */
package com.elravia.telemed.components.service_settings.domain.repository

import com.elravia.telemed.components.filters.domain.model.ServiceFilter

import io.reactivex.Completable

interface IServiceSettingsRepository {
    fun setServicesAvailability(data: List<ServiceFilter>): Completable
}
