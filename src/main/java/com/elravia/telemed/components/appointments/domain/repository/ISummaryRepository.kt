/*
 * Declares summary access per appointment: a one-shot Single and a streaming Flowable of
 * summaries, Completable create and update, and a Single that yields a configured maximum summary
 * length.
 */
package com.elravia.telemed.components.appointments.domain.repository

import com.elravia.telemed.components.appointments.domain.model.Summary

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface ISummaryRepository {
    fun getSummaries(appointmentId: String): Single<List<Summary>>

    fun flowSummaries(appointmentId: String): Flowable<List<Summary>>

    fun updateSummary(appointmentId: String, summary: Summary): Completable

    fun createSummary(appointmentId: String, summary: Summary): Completable

    fun getConfigMaxSummaryLength(): Single<Int>
}
