/*
 * Wraps the queue GraphQL operations in RxJava streams for the appointment queues feature. Queue
 * sizes come from a one-shot query or a live subscription, and both write the same four counts
 * into AppointmentQueueCountProvider, which the count flows read from. Switching queues goes
 * through a mutation. Both a successful switch and each incoming switch update store the
 * enforcement type name on the session manager. The current list type is read with a
 * session-status query and converted by a mapper.
 */
package com.elravia.telemed.components.appointment_queues.data.network

import com.elravia.telemed.apollo.GetSessionStatusQuery
import com.elravia.telemed.apollo.PredictiveDialerCallUpdateSubscription
import com.elravia.telemed.apollo.QueueSizeQuery
import com.elravia.telemed.apollo.QueueSizeUpdateSubscription
import com.elravia.telemed.apollo.QueueSwitchUpdateSubscription
import com.elravia.telemed.apollo.SwitchQueueMutation
import com.elravia.telemed.apollo.type.QueueEnforcementType
import com.elravia.telemed.components.appointment_queues.data.mapper.GetSessionStatusQueryToTypeMapper
import com.elravia.telemed.components.appointment_queues.data.mapper.getListType
import com.elravia.telemed.components.appointment_queues.data.provider.AppointmentQueueCountProvider
import com.elravia.telemed.components.appointment_queues.data.provider.FilteredAppointmentCountProvider
import com.elravia.telemed.components.appointment_queues.domain.model.PredictiveDialerCallUpdate
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory
import com.elravia.telemed.core.utils.FemiLogger
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class AppointmentQueueApi @Inject
constructor(networkProvider: NetworkProvider,
            private val operationFactory: ApolloOperationFactory,
            private val sessionManager: IJwtSessionManager,
            private val appointmentQueueCountProvider: AppointmentQueueCountProvider,
            private val filteredAppointmentCountProvider: FilteredAppointmentCountProvider,
            private val getSessionStatusQueryToTypeMapper: GetSessionStatusQueryToTypeMapper
) : BaseApi(networkProvider), IAppointmentQueueApi {

    private val LOG = FemiLogger.getLogger(AppointmentQueueApi::class.java)

    // Reads from the filtered count provider, keyed by listType; nothing in this class posts to
    // that provider.
    override fun flowAppointmentCount(listType: String): Flowable<Int> {
        return filteredAppointmentCountProvider.flowAppointmentCountByType(listType)
    }

    // These four flows only relay the provider's values. They carry new numbers when
    // getQueuesSizes or getWebSocketQueuesSizes posts to the same provider.
    override fun flowUnenforcedQueueCount(): Flowable<Int> {
        return appointmentQueueCountProvider.flowUnenforcedQueueCount()
    }

    override fun flowEnforcedQueueCount(): Flowable<Int> {
        return appointmentQueueCountProvider.flowEnforcedQueueCount()
    }

    override fun flowEnforcedOngoingQueueCount(): Flowable<Int> {
        return appointmentQueueCountProvider.flowEnforcedOngoingQueueCount()
    }

    override fun flowEnforcedFetchQueueSize(): Flowable<Int> {
        return appointmentQueueCountProvider.flowEnforcedFetchQueueSize()
    }

    override fun setListType(type: String): Completable {
        // valueOf runs when this method is called, not on subscription. A string that is not an
        // enum constant name throws IllegalArgumentException before any Completable is returned.
        val queueEnforcementType = QueueEnforcementType.valueOf(type)
        val mutation = operationFactory.createMutation(SwitchQueueMutation.builder()
                .type(queueEnforcementType)
                .build())
        // A false success flag is turned into an error, so callers see a failure instead of
        // completion. The session manager is updated in doOnComplete, so it only changes after the
        // server reports success.
        return mutation
                .map { it.switchQueue().success() }
                .flatMapCompletable { isSuccess ->
                    return@flatMapCompletable if (isSuccess) {
                        Completable.complete()
                    } else {
                        Completable.error(java.lang.Exception("queue is not switched"))
                    }
                }
                .doOnComplete { sessionManager.queueEnforcementType = queueEnforcementType.name }
    }

    // Updates with no enforcement type are dropped. Each remaining type is saved on the session
    // manager and then converted to a list-type string with getListType.
    override fun flowWebSocketListType(): Flowable<String> {
        return operationFactory.createSubscription(QueueSwitchUpdateSubscription.builder()
                .id(sessionManager.userId ?: "")
                .build())
                .map { it.queueSwitchUpdate() }
                .filter { it.queueEnforcementType() != null }
                .map { it.queueEnforcementType() }
                .map {
                    // This side effect runs inside map, once for each emission on each
                    // subscription, so every subscriber writes the same value again.
                    sessionManager.queueEnforcementType = it.name
                    it
                }
                .map { it.getListType() }
    }

    override fun getListType(): Single<String> {
        val query = GetSessionStatusQuery.builder().build()
        val queryRequest = operationFactory.createQuery(query)
        // sendRequest comes from BaseApi. The mapper turns the session-status response into the
        // list-type string.
        return sendRequest(queryRequest)
                .map(getSessionStatusQueryToTypeMapper)
    }

    // ignoreElements discards the emissions, so this Completable only finishes when the
    // subscription ends. While it is open, its only effect is posting counts.
    override fun getWebSocketQueuesSizes(userId: String): Completable {
        return operationFactory.createSubscription(QueueSizeUpdateSubscription.builder()
                .userId(userId)
                .build())
                .map {
                    // A missing size becomes 0, so an update without, say, enforcedFetchQueueSize
                    // resets that count to 0 instead of keeping the previous value.
                    val enforcedQueueSize = it.queueSizeUpdate().enforcedQueueSize() ?: 0
                    val unenforcedQueueSize = it.queueSizeUpdate().unenforcedQueueSize() ?: 0
                    val enforcedOngoingQueueSize = it.queueSizeUpdate().enforcedOngoingQueueSize() ?: 0
                    val enforcedFetchQueueSize = it.queueSizeUpdate().enforcedFetchQueueSize() ?: 0

                    // Each count is posted separately, so an observer of several flows can briefly
                    // see new values mixed with old ones.
                    appointmentQueueCountProvider.postEnforcedQueueCount(enforcedQueueSize)
                    appointmentQueueCountProvider.postUnenforcedQueueCount(unenforcedQueueSize)
                    appointmentQueueCountProvider.postEnforcedOngoingQueueCount(enforcedOngoingQueueSize)
                    appointmentQueueCountProvider.postEnforcedFetchQueueSize(enforcedFetchQueueSize)

                    LOG.debug("WS QueueSizeUpdateSubscription.onNext() enforcedQueueSize = $enforcedQueueSize, unenforcedQueueSize = $unenforcedQueueSize, enforcedOngoingQueueSize = $enforcedOngoingQueueSize, enforcedFetchQueueSize = $enforcedFetchQueueSize")
                }.ignoreElements()
    }

    // Does the same defaulting and posting as the subscription, but once. ignoreElement drops the
    // mapped result, so completion only signals that the counts were posted.
    override fun getQueuesSizes(): Completable =
            operationFactory.createQuery(QueueSizeQuery.builder().build())
                    .map {
                        val enforcedQueueSize = it.queueSize().enforcedQueueSize() ?: 0
                        val unenforcedQueueSize = it.queueSize().unenforcedQueueSize() ?: 0
                        val enforcedOngoingQueueSize = it.queueSize().enforcedOngoingQueueSize() ?: 0
                        val enforcedFetchQueueSize = it.queueSize().enforcedFetchQueueSize() ?: 0

                        appointmentQueueCountProvider.postEnforcedQueueCount(enforcedQueueSize)
                        appointmentQueueCountProvider.postUnenforcedQueueCount(unenforcedQueueSize)
                        appointmentQueueCountProvider.postEnforcedOngoingQueueCount(enforcedOngoingQueueSize)
                        appointmentQueueCountProvider.postEnforcedFetchQueueSize(enforcedFetchQueueSize)

                        LOG.debug("query QueueSize enforcedQueueSize = $enforcedQueueSize, unenforcedQueueSize = $unenforcedQueueSize, enforcedOngoingQueueSize = $enforcedOngoingQueueSize, enforcedFetchQueueSize = $enforcedFetchQueueSize")
                    }.ignoreElement()

    override fun flowPredictiveDialerCallUpdate(enabledServiceIds: List<Int>): Flowable<PredictiveDialerCallUpdate> {
        // Every update's type string goes straight into PredictiveDialerCallUpdate.valueOf without
        // filtering, so an unrecognised value reaches that call.
        return operationFactory.createSubscription(PredictiveDialerCallUpdateSubscription(enabledServiceIds))
            .map { query -> PredictiveDialerCallUpdate.valueOf(query.predictiveDialerCallUpdate().type()) }
    }
}
