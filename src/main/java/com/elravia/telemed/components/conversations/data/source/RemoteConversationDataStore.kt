/*
 * Implements the conversation data store by sending Apollo GraphQL queries and mutations and
 * returning the results as RxJava Single or Completable values. Conversation payloads come back as
 * a shared conversation fragment, and the fragment mapper converts them, taking a service id along
 * with each one. The integer codes the rest of the app uses for participant and conversation types
 * are converted to and from the Apollo enums here, and an unknown value raises
 * IllegalStateException. Live events come from the notification manager's update stream, filtered
 * by payload type, not from server calls. saveConversation and the model-taking updateConversation
 * throw as soon as they are called.
 */
package com.elravia.telemed.components.conversations.data.source

import com.elravia.telemed.apollo.CancelDisconnectMutation
import com.elravia.telemed.apollo.CheckConversationStatusQuery
import com.elravia.telemed.apollo.CreateConversationMutation
import com.elravia.telemed.apollo.FindAppointmentCallDetailsByIdQuery
import com.elravia.telemed.apollo.GenerateCallJoinParamsMutation
import com.elravia.telemed.apollo.GetConversationQuery
import com.elravia.telemed.apollo.JoinConversationMutation
import com.elravia.telemed.apollo.JoinParticipantToConversationMutation
import com.elravia.telemed.apollo.UpdateConversationMutation
import com.elravia.telemed.apollo.type.CallJoinInput
import com.elravia.telemed.apollo.type.CallJoinMode
import com.elravia.telemed.apollo.type.ConversationType
import com.elravia.telemed.apollo.type.CreateConversationInput
import com.elravia.telemed.apollo.type.JoinConversationInput
import com.elravia.telemed.apollo.type.ParticipantInput
import com.elravia.telemed.apollo.type.ParticipantType
import com.elravia.telemed.apollo.type.UpdateConversationInput
import com.elravia.telemed.components.appointment_create_patient.data.extension.getApolloParticipantType
import com.elravia.telemed.components.appointments.data.model.ConversationApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationRunningLongApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationUpdateApiModel
import com.elravia.telemed.components.conversations.data.mapper.ConversationStatusMapper
import com.elravia.telemed.components.conversations.data.mapper.FragmentConversationMapper
import com.elravia.telemed.components.conversations.data.model.AppointmentCallDetailsApiModel
import com.elravia.telemed.components.conversations.data.model.CallJoinApiModel
import com.elravia.telemed.components.conversations.data.model.ConversationParticipantApiModel
import com.elravia.telemed.components.conversations.data.model.InviteParticipantApiModel
import com.elravia.telemed.components.conversations.domain.model.SessionNotFoundException
import com.elravia.telemed.components.notifications.data.INotificationManager
import com.elravia.telemed.components.video.core.CallMode
import com.elravia.telemed.core.connection.ErrorCodes
import com.elravia.telemed.core.connection.exception.ApiException
import com.elravia.telemed.core.network.ApolloOperationFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The mappers and notification manager are injected and held without further state, so each call
 * builds its own independent request.
 */
class RemoteConversationDataStore @Inject constructor(
    private val apolloOperationFactory: ApolloOperationFactory,
    private val fragmentConversationMapper: FragmentConversationMapper,
    private val conversationStatusMapper: ConversationStatusMapper,
    private val pushNotificationManager: INotificationManager,
) : IConversationDataStore {
    /**
     * The Boolean is taken straight from the query result with no mapping; network or API failures
     * reach the caller as the Single's error.
     */
    override fun checkConversationStatus(conversationId: Int): Single<Boolean> {
        val query = CheckConversationStatusQuery.builder()
            .id(conversationId)
            .build()

        return apolloOperationFactory.createQuery(query)
            .map { it.checkConversationStatus() }
    }

    override fun getAppointmentCallDetails(appointmentId: String): Single<AppointmentCallDetailsApiModel> {
        val query = FindAppointmentCallDetailsByIdQuery.builder()
            .id(appointmentId)
            .build()

        return apolloOperationFactory.createQuery(query)
            .map {
                // The !! assertions throw inside map, so a missing service or service id makes the
                // returned Single fail instead of producing a partial model.
                val serviceId = it.appointment().service()?.serviceId()!!
                val participants = it.appointment().participants()
                    ?.map { participant ->
                        ConversationParticipantApiModel(
                            participantId = participant.user()?.userId()!!,
                            type = when (participant.participantType()) {
                                // The reverse of the mapping in createConversation: PROVIDER
                                // becomes 1 and CUSTOMER becomes 0, so a list read here can be
                                // passed back there unchanged.
                                ParticipantType.PROVIDER -> 1
                                ParticipantType.CUSTOMER -> 0
                                else -> throw IllegalStateException("Unsupported participant type")
                            },
                            serviceId = serviceId,
                        )

                    }

                // VIDEO becomes 0 and AUDIO_EXTERNAL becomes 1, the same codes createConversation
                // accepts; any other enum value fails the whole Single.
                val allowedConversationTypes = it.appointment().allowedConversationTypes()
                    ?.map { type ->
                        when (type) {
                            ConversationType.VIDEO -> 0
                            ConversationType.AUDIO_EXTERNAL -> 1
                            else -> throw IllegalStateException("Unsupported conversation type")
                        }
                    }

                // A null conversation list becomes an empty list, and entries whose fragment is
                // null are dropped by mapNotNull, so three entries with one null fragment yield
                // two models.
                val conservations = it.appointment().conversations()
                    ?.map { it?.fragments()?.conversationFragment() }
                    ?.mapNotNull { conversationFragment ->
                        conversationFragment?.let { fragment ->
                            fragmentConversationMapper.map(
                                fragment,
                                serviceId,
                            )
                        }
                    }
                    ?: emptyList()

                // A null participant or call-type list becomes empty through orEmpty, and
                // predictive dialing defaults to false when the config or its flag is absent.
                AppointmentCallDetailsApiModel(
                    conversationParticipants = participants.orEmpty(),
                    allowedCallTypes = allowedConversationTypes.orEmpty(),
                    predictiveDialerEnabled = it.appointment().service()?.predictiveDialerConfig()
                        ?.enabled() ?: false,
                    conversations = conservations,
                    serviceId = it.appointment().service()!!.serviceId()!!
                )
            }
    }

    override fun createConversation(
        appointmentId: String,
        participants: List<ConversationParticipantApiModel>,
        type: Int,
    ): Single<ConversationApiModel> {
        // Type 0 maps to CUSTOMER and 1 to PROVIDER; any other value throws here, at call time,
        // before a Single exists.
        val mappedParticipants = participants.map {
            val participantType = when (it.type) {
                0 -> ParticipantType.CUSTOMER
                1 -> ParticipantType.PROVIDER
                else -> throw IllegalStateException("Unsupported participant type")
            }
            ParticipantInput.builder()
                .participantType(participantType)
                .userId(it.participantId)
                .build()
        }

        // Only 0 (video) and 1 (external audio) are accepted, and this check also runs before any
        // request is made.
        val mappedType = when (type) {
            0 -> ConversationType.VIDEO
            1 -> ConversationType.AUDIO_EXTERNAL
            else -> throw IllegalStateException("Unsupported conversation type")
        }
        // The iterator is created when the method runs, and the mapper calls next() once when the
        // single result arrives. It therefore supplies the first participant's service id, and an
        // empty participant list makes next() throw NoSuchElementException, which ends up as the
        // generic error below.
        val serviceIds = participants.map { it.serviceId }.iterator()
        return apolloOperationFactory.createMutation(
            CreateConversationMutation.builder()
                .input(
                    CreateConversationInput.builder()
                        .appointmentId(appointmentId)
                        .participants(mappedParticipants)
                        .type(mappedType)
                        .build()
                ).build()
        ).map { it.createConversation()?.fragments()?.conversationFragment()!! }
            .map {
                // Every failure from the steps above reaches the onErrorResumeNext below,
                // including a null fragment caught by !! and a missing service id.
                fragmentConversationMapper.map(
                    it,
                    serviceIds.next(),
                )
            }
            .onErrorResumeNext { error ->
                Single.error(
                    if (error is ApiException) {
                        // Only an ApiException carrying the session-not-found code keeps a
                        // specific type; every other API code gets the same generic message, and
                        // the original error is not attached.
                        when (error.errorCode) {
                            // API error code for a missing session
                            ErrorCodes.ERROR_SESSION_NOT_FOUND -> SessionNotFoundException()
                            else -> Exception("Can not create conversation")
                        }
                    } else {
                        // Transport failures and the mapping exceptions above end up here with the
                        // same generic message, so callers cannot tell them apart.
                        Exception("Can not create conversation")
                    }
                )
            }
    }

    /**
     * Subscribers get every ConversationUpdateApiModel from the shared push stream for every
     * conversation, because nothing filters by id.
     */
    override fun flowConversations(): Flowable<ConversationUpdateApiModel> {
        return pushNotificationManager.updates
            .ofType(ConversationUpdateApiModel::class.java)
    }

    override fun saveConversation(
        appointmentId: String,
        conversation: ConversationApiModel
    ): Completable {
        // The exception is thrown directly, not returned as Completable.error, so it happens at
        // call time, before any subscription.
        throw IllegalStateException("Not supported operation")
    }

    /**
     * The mapper is passed -1 as the service id argument because this query supplies no service
     * id.
     */
    override fun getConversation(conversationId: Int): Single<ConversationApiModel> {
        return apolloOperationFactory.createQuery(
            GetConversationQuery.builder()
                .id(conversationId)
                .build(),
        ).map { it.conversation()?.fragments()?.conversationFragment()!! }
            .map { fragmentConversationMapper.map(it, -1) }
    }

    /**
     * Like saveConversation, this throws synchronously instead of emitting an error.
     */
    override fun updateConversation(conversation: ConversationApiModel): Completable {
        throw IllegalStateException("Not supported operation")
    }

    /**
     * The integer status is converted to the Apollo status type by ConversationStatusMapper before
     * it is sent; this converter is passed -1 as the service id, like getConversation.
     */
    override fun updateConversation(
        conversationId: Int,
        status: Int,
    ): Single<ConversationApiModel> {
        return apolloOperationFactory.createMutation(
            UpdateConversationMutation.builder()
                .input(
                    UpdateConversationInput.builder()
                        .conversationId(conversationId)
                        .status(conversationStatusMapper.map(status))
                        .build()
                )
                .build()
        )
            .map { it.updateConversation()?.fragments()?.conversationFragment()!! }
            .map { fragmentConversationMapper.map(it, -1) }
    }

    /**
     * Unlike the other methods, this mutation is built by its constructor, and the participant
     * type is converted by getApolloParticipantType; serviceId is not sent and is only passed to
     * the mapper.
     */
    override fun joinConversation(
        userId: String,
        participantType: Int,
        conversationId: Int,
        serviceId: Int,
    ): Single<ConversationApiModel> {
        return apolloOperationFactory.createMutation(
            JoinConversationMutation(
                userId,
                getApolloParticipantType(participantType),
                conversationId,
            ),
        ).map { result -> result.addParticipantToConversation()?.fragments()?.conversationFragment()!! }
            .map { fragmentConversationMapper.map(it, serviceId) }
    }

    /**
     * The conversation id is compared with ==, so only notifications for that conversation pass
     * through.
     */
    override fun flowConversationRunningTooLong(conversationId: Int): Flowable<ConversationRunningLongApiModel> {
        return pushNotificationManager.updates
            .ofType(ConversationRunningLongApiModel::class.java)
            .filter { it.conversationId == conversationId }
    }

    /**
     * Sends the device and instance ids with the conversation id and returns the parameters a
     * client needs to join the call.
     */
    override fun generateCallJoinParams(
        conversationId: Int,
        deviceId: String,
        instanceId: String,
    ): Single<CallJoinApiModel> {
        return apolloOperationFactory.createMutation(
            GenerateCallJoinParamsMutation.builder()
                .input(
                    CallJoinInput.builder()
                        .conversationId(conversationId)
                        .deviceId(deviceId)
                        .instanceId(instanceId)
                        .build()
                )
                .build()
        )
            .map {
                // If generateCallJoinParams is null, the next map's lambda dereferences it, and
                // the Single fails with an error.
                it.generateCallJoinParams()
            }
            .map {
                // Every field is required; a missing one makes requireNotNull throw
                // IllegalArgumentException, which fails the Single.
                CallJoinApiModel(
                    deviceId = requireNotNull(it.deviceId()),
                    instanceId = requireNotNull(it.instanceId()),
                    jwtRegister = requireNotNull(it.jwtRegister()),
                    userId = requireNotNull(it.userId()),
                    applicationId = requireNotNull(it.applicationId()),
                    mediaGatewayUrl = requireNotNull(it.mediaGatewayUrl()),
                    callMode = when {
                        // Only an explicit MCU mode selects CallMode.MCU; any other mode,
                        // including null, falls back to SFU.
                        it.mode() == CallJoinMode.MCU -> CallMode.MCU
                        else -> CallMode.SFU
                    }
                )


            }
    }

    /**
     * The mutation takes the conversation id as a Double, so the Int is widened, and ignoreElement
     * keeps only success or failure.
     */
    override fun cancelDisconnect(conversationId: Int): Completable {
        return apolloOperationFactory.createMutation(
            CancelDisconnectMutation.builder()
                .conversationId(conversationId.toDouble())
                .build()
        ).ignoreElement()
    }

    /**
     * Builds the join input from the invite's conversation id, email and phone number, and
     * discards the mutation's response, keeping only completion or error.
     */
    override fun inviteParticipant(inviteParticipant: InviteParticipantApiModel): Completable {
        val input: JoinConversationInput = JoinConversationInput.builder()
            .conversationId(inviteParticipant.conversationId)
            .email(inviteParticipant.email)
            .phoneNumber(inviteParticipant.phoneNumber)
            .build()

        val mutation = JoinParticipantToConversationMutation.builder()
            .input(
                input
            )
            .build()

        return apolloOperationFactory.createMutation(mutation).ignoreElement()
    }
}
