/*
 * Sends prescription create, update and delete requests as GraphQL mutations through the injected
 * ApolloOperationFactory. Each method turns its arguments into a mutation input with an input
 * mapper, passes the built mutation to createMutation, and maps the response back with a response
 * mapper. The class keeps no state beyond the factory, so calls need no order. Deletion reuses the
 * update mutation and its response mapper, then narrows the result to the returned prescription's
 * id.
 */
package com.elravia.telemed.components.appointments.data.network.prescription

import com.elravia.telemed.apollo.CreatePrescriptionMutation
import com.elravia.telemed.apollo.UpdatePrescriptionMutation
import com.elravia.telemed.components.appointment_details.data.mapper.CreatePrescriptionMutationMapper
import com.elravia.telemed.components.appointment_details.data.mapper.UpdatePrescriptionMutationMapper
import com.elravia.telemed.components.appointments.data.mapper.prescription.CreatePrescriptionInputMapper
import com.elravia.telemed.components.appointments.data.mapper.prescription.DeletePrescriptionInputMapper
import com.elravia.telemed.components.appointments.data.mapper.prescription.UpdatePrescriptionInputMapper
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Single

import javax.inject.Inject

class PrescriptionsApi @Inject constructor(
    private val operationFactory: ApolloOperationFactory
) : IPrescriptionsApi {

    override fun createPrescription(appointmentId: String, prescriptionApiModel: PrescriptionApiModel): Single<PrescriptionApiModel> {
        return operationFactory.createMutation(
            CreatePrescriptionMutation.builder()
                .inpt(CreatePrescriptionInputMapper(appointmentId).apply(prescriptionApiModel))
                .build()
        ).map(CreatePrescriptionMutationMapper())
    }

    override fun updatePrescription(appointmentId: String, prescriptionApiModel: PrescriptionApiModel): Single<PrescriptionApiModel> {
        return operationFactory.createMutation(
            UpdatePrescriptionMutation.builder()
                .inpt(UpdatePrescriptionInputMapper(appointmentId).apply(prescriptionApiModel))
                .build()
        ).map(UpdatePrescriptionMutationMapper())
    }

    /**
     * The appointment id and prescription id travel as one Pair because the delete input mapper
     * takes a single argument.
     */
    override fun deletePrescription(appointmentId: String, prescriptionId: Int): Single<Int> {
        return operationFactory.createMutation(
            UpdatePrescriptionMutation.builder()
                .inpt(DeletePrescriptionInputMapper().apply(Pair(appointmentId, prescriptionId)))
                .build()
        ).map(UpdatePrescriptionMutationMapper())
            .map {
                // Only the id of the prescription returned by the mutation reaches the caller, not
                // the whole model.
                it.id
            }
    }
}
