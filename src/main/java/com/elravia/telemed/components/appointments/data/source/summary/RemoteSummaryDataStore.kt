/*
 * Sends create, update and length-limit requests through the API client injected under the Api
 * qualifier, returning its Singles unchanged. The three list operations are refused by throwing.
 */
package com.elravia.telemed.components.appointments.data.source.summary

import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import com.elravia.telemed.components.appointments.data.network.summary.ISummaryApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Single

import javax.inject.Inject

class RemoteSummaryDataStore @Inject constructor(
        @Api private val summaryApi: ISummaryApi
) : ISummaryDataStore {

    override fun createSummary(appointmentId: String, summaryApiModel: SummaryApiModel): Single<SummaryApiModel> =
            summaryApi.createSummary(appointmentId, summaryApiModel)

    override fun updateSummary(appointmentId: String, summaryApiModel: SummaryApiModel): Single<SummaryApiModel> =
            summaryApi.updateSummary(appointmentId, summaryApiModel)

    /**
     * Like flowSummaries and getSummaries, this throws IllegalStateException at call time;
     * narrowing the return type to Nothing is allowed because Nothing is a subtype of every type.
     */
    override fun saveSummaries(appointmentId: String, summaryApiModels: List<SummaryApiModel>): Nothing =
            throw IllegalStateException("Operation is not supported")

    override fun flowSummaries(appointmentId: String): Nothing =
            throw IllegalStateException("Operation is not supported")

    override fun getSummaries(appointmentId: String): Nothing =
            throw IllegalStateException("Operation is not supported")

    override fun getConfigMaxSummaryLength(): Single<Int> =
            summaryApi.getConfigMaxSummaryLength()

}
