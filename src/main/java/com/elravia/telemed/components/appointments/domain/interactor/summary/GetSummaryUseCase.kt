/*
 * Loads the summaries of an appointment and reduces them to exactly one Summary: the first one
 * found, or a blank one when there is none. Whenever the chosen summary has no diagnostics, a copy
 * is emitted with a single blank Diagnostic instead, so the emitted diagnostics list is never
 * empty. GetSummaryUseCase passes its injected executor and scheduler to SingleUseCase and builds
 * the Single from the appointment id in Params.
 */
package com.elravia.telemed.components.appointments.domain.interactor.summary

import com.elravia.telemed.components.appointments.domain.model.Anamnesis
import com.elravia.telemed.components.appointments.domain.model.Diagnostic
import com.elravia.telemed.components.appointments.domain.model.Rash
import com.elravia.telemed.components.appointments.domain.model.Summary
import com.elravia.telemed.components.appointments.domain.model.Vitals
import com.elravia.telemed.components.appointments.domain.repository.ISummaryRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class GetSummaryUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @param:Repository
        private val repository: ISummaryRepository
) : SingleUseCase<Summary, GetSummaryUseCase.Params>(workThreadExecutor, scheduler) {


    override fun buildUseCaseObservable(params: Params): Single<Summary> {
        // Only the first element of the repository's list is used, so with two summaries the
        // second is dropped. An empty list yields null from firstOrNull and falls through the
        // elvis operator to buildEmptySummary.
        return repository.getSummaries(params.appointmentId).map {
            it.firstOrNull()?.let {
                if (it.diagnostics.isEmpty()) {
                    buildWithEmptyDiagnostics(it)
                } else {
                    it
                }
            } ?: buildEmptySummary()
        }
    }

    /**
     * Every text field is empty and summaryId is 0. Diagnostics holds the same one blank entry
     * that buildWithEmptyDiagnostics adds.
     */
    private fun buildEmptySummary(): Summary {
        return Summary(
                summaryId = 0,
                summary = "",
                authorId = "",
                referral = "",
                vitals = Vitals("", "", "", "", "", "", "", ""),
                anamnesis = Anamnesis("", "", "", ""),
                rash = Rash("", "", "", "", ""),
                diagnostics = buildEmptyDiagnostics()
        )
    }

    /**
     * Builds a new Summary rather than changing the one passed in. It copies every field except
     * diagnostics, which is replaced by the placeholder list.
     */
    private fun buildWithEmptyDiagnostics(summary: Summary): Summary {
        return Summary(
                summaryId = summary.summaryId,
                authorId = summary.authorId,
                summary = summary.summary,
                referral = summary.referral,
                vitals = summary.vitals,
                anamnesis = summary.anamnesis,
                rash = summary.rash,
                diagnostics = buildEmptyDiagnostics()
        )
    }

    /**
     * Returns a one-element list rather than an empty one, so both callers above end up with a
     * single placeholder Diagnostic.
     */
    private fun buildEmptyDiagnostics(): List<Diagnostic> {
        return listOf(Diagnostic(null, 0, "", ""))
    }

    class Params private constructor(val appointmentId: String) {
        companion object {
            fun get(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }

}
