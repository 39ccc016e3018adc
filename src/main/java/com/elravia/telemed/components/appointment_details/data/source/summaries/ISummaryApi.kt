/*
 * Declares the summary operations for one appointment: reading its summary info, and creating or
 * updating a summary from description and referral text. An update also needs the existing
 * summary's id.
 */
package com.elravia.telemed.components.appointment_details.data.source.summaries

import com.elravia.telemed.components.appointment_details.data.model.SummaryInfoApiModel

import io.reactivex.Completable
import io.reactivex.Single

interface ISummaryApi {
    fun getSummaryInfo(appointmentId: String): Single<SummaryInfoApiModel>

    fun createSummary(
        appointmentId: String,
        summary: String,
        referrals: String
    ): Completable

    fun updateSummary(
        appointmentId: String,
        summaryId: Int,
        summary: String,
        referrals: String
    ): Completable
}
