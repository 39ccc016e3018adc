/*
 * Declares the summary operations for one appointment, keyed by appointmentId: create and update
 * return the resulting model, saveSummaries stores a list, flowSummaries and getSummaries read
 * lists, and getConfigMaxSummaryLength reads a length limit.
 */
package com.elravia.telemed.components.appointments.data.source.summary

import com.elravia.telemed.components.appointments.data.model.SummaryApiModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface ISummaryDataStore {

    fun createSummary(appointmentId: String, summaryApiModel: SummaryApiModel): Single<SummaryApiModel>

    fun updateSummary(appointmentId: String, summaryApiModel: SummaryApiModel): Single<SummaryApiModel>

    fun saveSummaries(appointmentId: String, summaryApiModels: List<SummaryApiModel>): Completable

    fun flowSummaries(appointmentId: String): Flowable<List<SummaryApiModel>>

    fun getSummaries(appointmentId: String): Single<List<SummaryApiModel>>

    fun getConfigMaxSummaryLength(): Single<Int>

}
