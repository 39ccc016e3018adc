/*
 * Builds the Apollo GraphQL operations for a patient creating an appointment and passes each
 * finished reactive chain to the inherited sendRequest. The two queries, for allowed contracts and
 * for a contract's operation hours, log the raw response and then convert it through an injected
 * mapper into the feature's API models. The mutation builds an AppointmentInput from the session
 * user and the caller's input, and it discards the server's reply.
 */
package com.elravia.telemed.components.appointment_create_patient.data.network

import com.elravia.telemed.apollo.CreateAppointmentMutation
import com.elravia.telemed.apollo.GetContractsWhereActionIsAllowedQuery
import com.elravia.telemed.apollo.GetOperationHoursQuery
import com.elravia.telemed.apollo.type.Action
import com.elravia.telemed.apollo.type.AppointmentInput
import com.elravia.telemed.apollo.type.ParticipantInput
import com.elravia.telemed.apollo.type.ParticipantType
import com.elravia.telemed.apollo.type.QueueType
import com.elravia.telemed.apollo.type.ResourceCode
import com.elravia.telemed.apollo.type.ServiceConfigFiltersInput
import com.elravia.telemed.apollo.type.SubjectInput
import com.elravia.telemed.components.appointment_create_patient.data.extension.getApolloConversationType
import com.elravia.telemed.components.appointment_create_patient.data.extension.getApolloParticipantType
import com.elravia.telemed.components.appointment_create_patient.data.mapper.graphql_mapper.ContractConnectionMapper
import com.elravia.telemed.components.appointment_create_patient.data.mapper.graphql_mapper.OperationHoursMapper
import com.elravia.telemed.components.appointment_create_patient.data.model.CalendarApiModel
import com.elravia.telemed.components.appointment_create_patient.data.model.ContractConnectionApiModel
import com.elravia.telemed.components.appointment_create_patient.data.model.CreateAppointmentInputApiModel
import com.elravia.telemed.components.filters.presentation.view.filter_list.getFirstDayOfWeekInGMT
import com.elravia.telemed.components.filters.presentation.view.filter_list.getLastDayOfWeekInGMT
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory
import com.elravia.telemed.core.utils.FemiLogger
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Implements ICreateAppointmentApi on top of BaseApi. The two mappers turn Apollo responses into
 * API models, and the session manager supplies the current user id used by the mutation.
 */
class CreateAppointmentApi @Inject constructor(
    networkProvider: NetworkProvider,
    private val operationFactory: ApolloOperationFactory,
    private val contractConnectionMapper: ContractConnectionMapper,
    private val operationHoursMapper: OperationHoursMapper,
    private val sessionManager: IJwtSessionManager
) : BaseApi(networkProvider), ICreateAppointmentApi {

    /**
     * Asks for contracts where appointments may be created for the customer participant type,
     * limited to service configs that have self-service enabled and a walk-in queue type.
     */
    override fun getContracts(): Single<ContractConnectionApiModel> {
        val participantTypes = listOf(ParticipantType.CUSTOMER)
        val serviceConfigFilters = ServiceConfigFiltersInput
            .builder()
            .selfServiceEnabled(true)
            .queueTypes(listOf(QueueType.WALK_IN))
            .build()

        // doOnSuccess and doOnError come before map, so the log shows the raw Apollo response and
        // only query failures. An exception thrown inside the mapper still reaches the subscriber
        // but is not logged here.
        val queryObservable = operationFactory.createQuery(
            GetContractsWhereActionIsAllowedQuery(
                ResourceCode.APPOINTMENTS,
                Action.CREATE,
                participantTypes,
                serviceConfigFilters
            )
        )
            .doOnSuccess { LOG.debug("$it") }
            .doOnError { LOG.error("${it.message}") }
            .map(contractConnectionMapper)

        return sendRequest(queryObservable)
    }

    /**
     * Fetches the contract's operation hours for the week bounded by the two GMT helper
     * timestamps.
     */
    override fun getOperationHours(contractId: Int): Single<CalendarApiModel> {
        // Both timestamps are computed when this method is called, not when the returned Single is
        // subscribed.
        val startTimestamp = getFirstDayOfWeekInGMT()
        val endTimestamp = getLastDayOfWeekInGMT()

        val queryObservable =
            operationFactory.createQuery(GetOperationHoursQuery(startTimestamp, endTimestamp, contractId))
                .doOnSuccess { LOG.debug("$it") }
                .doOnError { LOG.error("${it.message}") }
                .map(operationHoursMapper)

        return sendRequest(queryObservable)
    }

    /**
     * Creates an appointment on the given contract, with the session user as both the only
     * participant and the subject.
     */
    override fun createAppointment(inputCreate: CreateAppointmentInputApiModel): Completable {
        // userId is force-unwrapped, so calling this when the session has no user throws
        // NullPointerException before any request is built.
        val participants = listOf(
            ParticipantInput
                .builder()
                .userId(sessionManager.userId!!)
                .participantType(getApolloParticipantType(0))
                .build()
        )

        val subject = SubjectInput.builder().userId(sessionManager.userId!!).build()
        // Each requested conversation type is converted one to one and keeps its order, so an
        // empty list stays empty.
        val allowedConversationTypes = inputCreate.allowedConversationTypes.map { getApolloConversationType(it) }
        val appointmentInput = AppointmentInput.builder()
            .contractId(inputCreate.contractId)
            .participants(participants)
            .subject(subject)
            .allowedConversationTypes(allowedConversationTypes)
            .build()

        // ignoreElement drops the mutation's response, so callers learn only whether the call
        // completed or failed.
        val observable = operationFactory.createMutation(CreateAppointmentMutation(appointmentInput))
            .ignoreElement()

        return sendRequest(observable)
    }

    companion object {
        /**
         * One logger is shared by all instances, and only the two query chains use it.
         */
        private val LOG = FemiLogger.getLogger(CreateAppointmentApi::class.java)
    }
}
