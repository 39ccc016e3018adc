/*
 * Answers summary requests in memory, without network or cache: create and update echo the given
 * model back, the two reads return a one-item list of blank values, and the length limit is fixed
 * at 5000. Each Rx result is built with fromCallable, so the work happens on subscription, not
 * when the method is called. saveSummaries is refused.
 */
package com.elravia.telemed.components.appointments.data.source.summary

import com.elravia.telemed.components.appointments.data.model.AnamnesisApiModel
import com.elravia.telemed.components.appointments.data.model.DiagnosticApiModel
import com.elravia.telemed.components.appointments.data.model.RashApiModel
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import com.elravia.telemed.components.appointments.data.model.VitalsApiModel

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class MockSummaryDataStore @Inject constructor() : ISummaryDataStore {

    /**
     * The id is computed at subscription time as whole milliseconds divided by 10,000 and cast to
     * Int; for example 1,700,000,000,000 ms gives 170,000,000, and every create subscribed within
     * the same 10-second window gets the same id.
     */
    override fun createSummary(appointmentId: String, summaryApiModel: SummaryApiModel): Single<SummaryApiModel> =
            Single.fromCallable {
                // Fake id derived from the current time
                val summaryId = (System.currentTimeMillis() / 10_000).toInt()
                SummaryApiModel(
                        summaryId = summaryId,
                        authorId = summaryApiModel.authorId,
                        description = summaryApiModel.description,
                        referral = summaryApiModel.referral,
                        vitalsApiModel = summaryApiModel.vitalsApiModel,
                        anamnesisApiModel = summaryApiModel.anamnesisApiModel,
                        rashApiModel = summaryApiModel.rashApiModel,
                        diagnosticApiModels = summaryApiModel.diagnosticApiModels.map {
                            // Each diagnostic keeps its id, description and note but has summaryId
                            // rewritten to the new id, so the returned diagnostics point at the
                            // created summary rather than at whatever id the input carried.
                            DiagnosticApiModel(id = it.id, summaryId = summaryId, description = it.description, note = it.note)
                        }
                )
            }

    override fun updateSummary(appointmentId: String, summaryApiModel: SummaryApiModel): Single<SummaryApiModel> =
            Single.fromCallable {
                // Copies every field of the input into a new model unchanged, including summaryId;
                // the diagnostics list is passed by reference, not rebuilt as in createSummary.
                SummaryApiModel(
                        summaryId = summaryApiModel.summaryId,
                        authorId = summaryApiModel.authorId,
                        description = summaryApiModel.description,
                        referral = summaryApiModel.referral,
                        vitalsApiModel = summaryApiModel.vitalsApiModel,
                        anamnesisApiModel = summaryApiModel.anamnesisApiModel,
                        rashApiModel = summaryApiModel.rashApiModel,
                        diagnosticApiModels = summaryApiModel.diagnosticApiModels
                )
            }

    /**
     * Throws on call instead of returning a Completable.
     */
    override fun saveSummaries(appointmentId: String, summaryApiModels: List<SummaryApiModel>): Nothing =
            throw IllegalStateException("Operation is not supported")

    override fun flowSummaries(appointmentId: String): Flowable<List<SummaryApiModel>> =
            Flowable.fromCallable {
                // Emits a fresh one-element list once per subscription and then completes; the
                // contents never depend on appointmentId.
                listOf(SummaryApiModel(
                        summaryId = 0,
                        authorId = "",
                        description = "",
                        referral = "",
                        vitalsApiModel = VitalsApiModel("", "", "", "", "", "", "", ""),
                        anamnesisApiModel = AnamnesisApiModel("", "", "", ""),
                        rashApiModel = RashApiModel("", "", "", "", ""),
                        diagnosticApiModels = listOf(element = DiagnosticApiModel(null, summaryId = 0, description = "", note = ""))
                ))
            }

    /**
     * Builds the same blank summary as flowSummaries, with summaryId 0 and one diagnostic whose id
     * is null.
     */
    override fun getSummaries(appointmentId: String): Single<List<SummaryApiModel>> =
            Single.fromCallable {
                listOf(SummaryApiModel(
                        summaryId = 0,
                        authorId = "",
                        description = "",
                        referral = "",
                        vitalsApiModel = VitalsApiModel("", "", "", "", "", "", "", ""),
                        anamnesisApiModel = AnamnesisApiModel("", "", "", ""),
                        rashApiModel = RashApiModel("", "", "", "", ""),
                        diagnosticApiModels = listOf(element = DiagnosticApiModel(null, summaryId = 0, description = "", note = ""))
                ))
            }

    override fun getConfigMaxSummaryLength(): Single<Int> =
            Single.fromCallable { 5000 }

}
