/*
 * Serves the list operations for an appointment from the cache injected under the Cache qualifier,
 * passing appointmentId and lists straight through and returning the cache's own streams;
 * creating, updating and reading the length limit are refused.
 */
package com.elravia.telemed.components.appointments.data.source.summary

import com.elravia.telemed.components.appointments.data.cache.ISummaryCache
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class LocalSummaryDataStore @Inject constructor(
        @Cache private val summaryCache: ISummaryCache
) : ISummaryDataStore {

    /**
     * Throws as soon as it is called, before any Single exists, so the caller gets the exception
     * directly rather than as an onError signal; updateSummary and getConfigMaxSummaryLength
     * behave the same way.
     */
    override fun createSummary(appointmentId: String, summaryApiModel: SummaryApiModel): Nothing =
            throw IllegalStateException("Operation is not supported")

    override fun updateSummary(appointmentId: String, summaryApiModel: SummaryApiModel): Nothing =
            throw IllegalStateException("Operation is not supported")

    override fun saveSummaries(appointmentId: String, summaryApiModels: List<SummaryApiModel>): Completable =
            summaryCache.saveSummaries(appointmentId, summaryApiModels)

    override fun flowSummaries(appointmentId: String): Flowable<List<SummaryApiModel>> =
            summaryCache.flowSummaries(appointmentId)

    override fun getSummaries(appointmentId: String): Single<List<SummaryApiModel>> =
            summaryCache.getSummaries(appointmentId)

    override fun getConfigMaxSummaryLength(): Nothing =
            throw IllegalStateException("Operation is not supported")

}
