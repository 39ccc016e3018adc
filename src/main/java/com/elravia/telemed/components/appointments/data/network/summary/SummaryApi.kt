/*
 * Builds GraphQL summary inputs from a SummaryApiModel and sends them as create or update
 * mutations, and reads the configured maximum summary length with a query. Both mutation methods
 * fill one input builder in the same order: top-level fields, then vitals, anamnesis, rash and the
 * diagnostics list. They then wrap the built input in a mutation, run it through
 * ApolloOperationFactory and map the response back to a SummaryApiModel. The update path differs
 * only in also sending summaryId. Nothing is shared between calls except the injected factory.
 */
package com.elravia.telemed.components.appointments.data.network.summary

import com.elravia.telemed.apollo.CreateSummaryMutation
import com.elravia.telemed.apollo.GetMaxSummaryLengthQuery
import com.elravia.telemed.apollo.UpdateSummaryMutation
import com.elravia.telemed.apollo.type.AnamnesisInput
import com.elravia.telemed.apollo.type.ClientType
import com.elravia.telemed.apollo.type.CreateSummaryInput
import com.elravia.telemed.apollo.type.DiagnosticInput
import com.elravia.telemed.apollo.type.RashInput
import com.elravia.telemed.apollo.type.UpdateSummaryInput
import com.elravia.telemed.apollo.type.VitalsInput
import com.elravia.telemed.components.BuildConfig
import com.elravia.telemed.components.appointment_details.data.mapper.CreateSummaryMutationMapper
import com.elravia.telemed.components.appointment_details.data.mapper.UpdateSummaryMutationMapper
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Single

import javax.inject.Inject

class SummaryApi @Inject constructor(
    private val operationFactory: ApolloOperationFactory
) : ISummaryApi {

    /**
     * The input is assembled synchronously while this method runs, before the mutation reaches the
     * factory, so an exception while reading the model is thrown to the caller rather than
     * delivered through the Single.
     */
    override fun createSummary(appointmentId: String, summaryApiModel: SummaryApiModel): Single<SummaryApiModel> {

        // Only the flat fields are set here; each nested section is built as its own input object
        // below and attached to this same builder before build is called.
        val inputBuilder = CreateSummaryInput.builder()
            .appointmentId(appointmentId)
            .description(summaryApiModel.description)
            .referral(summaryApiModel.referral)

        // Vitals are copied field by field, so a field added to the vitals model reaches the
        // server only if it is added both here and in updateSummary.
        inputBuilder.vitals(
            VitalsInput.builder()
                .height(summaryApiModel.vitalsApiModel.height)
                .weight(summaryApiModel.vitalsApiModel.weight)
                .fever(summaryApiModel.vitalsApiModel.fever)
                .bloodPressure(summaryApiModel.vitalsApiModel.bloodPressure)
                .pulse(summaryApiModel.vitalsApiModel.pulse)
                .other(summaryApiModel.vitalsApiModel.other)
                .allergy(summaryApiModel.vitalsApiModel.allergy)
                .additionalSensitivity(summaryApiModel.vitalsApiModel.additionalSensitivity)
                .build()
        )

        // Anamnesis fields are copied one to one; an anamnesis field left off this builder is not
        // sent at all.
        inputBuilder.anamnesis(
            AnamnesisInput.builder()
                .backgroundDiseases(summaryApiModel.anamnesisApiModel.backgroundDiseases)
                .previousHospitalizations(summaryApiModel.anamnesisApiModel.previousHospitalizations)
                .generalState(summaryApiModel.anamnesisApiModel.generalState)
                .consultReasonsAndGeneralComplaints(summaryApiModel.anamnesisApiModel.consultReasonsAndGeneralComplaints)
                .build()
        )

        // Rash fields are copied one to one into RashInput, mirroring the rash block in
        // updateSummary.
        inputBuilder.rash(
            RashInput.builder()
                .affectedBodyArea(summaryApiModel.rashApiModel.affectedBodyArea)
                .mainAffectedAreas(summaryApiModel?.rashApiModel?.mainAffectedAreas)
                .mainPrimaryLesions(summaryApiModel?.rashApiModel?.mainPrimaryLesions)
                .secondaryLesions(summaryApiModel?.rashApiModel?.secondaryLesions)
                .notes(summaryApiModel.rashApiModel.notes)
                .build()
        )

        // Each diagnostic model becomes one DiagnosticInput in the same order; an empty list sends
        // an empty diagnostics list rather than omitting it.
        inputBuilder.diagnostics(summaryApiModel.diagnosticApiModels.map {
            DiagnosticInput.builder()
                .description(it.description)
                .note(it.note)
                .build()
        })

        // CreateSummaryMutationMapper turns the mutation response into the model the caller
        // receives; if the mapper throws, the Single fails with that error.
        return operationFactory.createMutation(
            CreateSummaryMutation.builder()
                .inpt(inputBuilder.build())
                .build()
        ).map(CreateSummaryMutationMapper())
    }

    override fun updateSummary(appointmentId: String, summaryApiModel: SummaryApiModel): Single<SummaryApiModel> {

        // Identical to the create input except for summaryId, which identifies the existing
        // summary the update applies to.
        val inputBuilder = UpdateSummaryInput.builder()
            .appointmentId(appointmentId)
            .summaryId(summaryApiModel.summaryId)
            .description(summaryApiModel.description)
            .referral(summaryApiModel.referral)

        inputBuilder.vitals(
            VitalsInput.builder()
                .height(summaryApiModel.vitalsApiModel.height)
                .weight(summaryApiModel.vitalsApiModel.weight)
                .fever(summaryApiModel.vitalsApiModel.fever)
                .bloodPressure(summaryApiModel.vitalsApiModel.bloodPressure)
                .pulse(summaryApiModel.vitalsApiModel.pulse)
                .other(summaryApiModel.vitalsApiModel.other)
                .allergy(summaryApiModel.vitalsApiModel.allergy)
                .additionalSensitivity(summaryApiModel.vitalsApiModel.additionalSensitivity)
                .build()
        )

        inputBuilder.anamnesis(
            AnamnesisInput.builder()
                .backgroundDiseases(summaryApiModel.anamnesisApiModel.backgroundDiseases)
                .previousHospitalizations(summaryApiModel.anamnesisApiModel.previousHospitalizations)
                .generalState(summaryApiModel.anamnesisApiModel.generalState)
                .consultReasonsAndGeneralComplaints(summaryApiModel.anamnesisApiModel.consultReasonsAndGeneralComplaints)
                .build()
        )

        inputBuilder.rash(
            RashInput.builder()
                .affectedBodyArea(summaryApiModel.rashApiModel.affectedBodyArea)
                .mainAffectedAreas(summaryApiModel?.rashApiModel?.mainAffectedAreas)
                .mainPrimaryLesions(summaryApiModel?.rashApiModel?.mainPrimaryLesions)
                .secondaryLesions(summaryApiModel?.rashApiModel?.secondaryLesions)
                .notes(summaryApiModel.rashApiModel.notes)
                .build()
        )

        // Diagnostics are sent as a complete list built from the model, so the list sent here is
        // everything the model holds, in its order.
        inputBuilder.diagnostics(summaryApiModel.diagnosticApiModels.map {
            DiagnosticInput.builder()
                .description(it.description)
                .note(it.note)
                .build()
        })

        // The response goes through UpdateSummaryMutationMapper, the update counterpart of the
        // mapper used in createSummary.
        return operationFactory.createMutation(
            UpdateSummaryMutation.builder()
                .inpt(inputBuilder.build())
                .build()
        ).map(UpdateSummaryMutationMapper())
    }

    override fun getConfigMaxSummaryLength(): Single<Int> {
        // The query asks for the appointment configuration as seen by the CLINICIAN_PORTAL client
        // type.
        return operationFactory.createQuery(
            GetMaxSummaryLengthQuery.builder()
                .clientType(ClientType.CLINICIAN_PORTAL)
                .build()
        ).map {
            // Any null link in this chain falls back to the build-time default, so a response with
            // no organization, config, appointment config or limit yields
            // BuildConfig.MAX_SUMMARY_DEFAULT_LENGTH instead of an error.
            it.organization()?.config()?.appointmentConfig()?.maxSummaryLength() ?: BuildConfig.MAX_SUMMARY_DEFAULT_LENGTH
        }
    }
}
