package com.elravia.telemed.components.appointments.data.cache

import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Declares local summary storage per appointment: a one-time read, a save of a list, and a stream
 * that emits as stored summaries change.
 */
interface ISummaryCache {
    fun getSummaries(appointmentId: String): Single<List<SummaryApiModel>>

    fun saveSummaries(appointmentId: String, summaryApiModels: List<SummaryApiModel>): Completable

    fun flowSummaries(appointmentId: String): Flowable<List<SummaryApiModel>>
}
