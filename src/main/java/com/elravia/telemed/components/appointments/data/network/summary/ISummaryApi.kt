/*
 * Declares summary create and update operations for an appointment, plus a lookup of the
 * configured maximum summary length, all as RxJava Singles.
 */
package com.elravia.telemed.components.appointments.data.network.summary

import com.elravia.telemed.components.appointments.data.model.SummaryApiModel

import io.reactivex.Single

interface ISummaryApi {
    fun createSummary(appointmentId: String, summaryApiModel: SummaryApiModel): Single<SummaryApiModel>
    fun updateSummary(appointmentId: String, summaryApiModel: SummaryApiModel): Single<SummaryApiModel>
    fun getConfigMaxSummaryLength(): Single<Int>
}
