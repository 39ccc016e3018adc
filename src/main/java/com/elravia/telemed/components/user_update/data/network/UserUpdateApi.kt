/*
 * Runs the user-update GraphQL operations through ApolloOperationFactory and builds each query,
 * mutation or subscription with the generated Apollo builders. Queries and mutations come back as
 * Single values, and subscriptions come back as Flowable streams. Every user payload is read from
 * its userFragment and turned into UserApiModel by getUser, so one-shot and streamed users share
 * the same conversion.
 */
package com.elravia.telemed.components.user_update.data.network

import com.elravia.telemed.apollo.AvailabilityUpdateSubscription
import com.elravia.telemed.apollo.ChangeAvailabilityMutation
import com.elravia.telemed.apollo.GetUserInfoQuery
import com.elravia.telemed.apollo.UpdateProfileMutation
import com.elravia.telemed.apollo.UserUpdateSubscription
import com.elravia.telemed.apollo.type.Gender
import com.elravia.telemed.apollo.type.UpdateUserInput
import com.elravia.telemed.apollo.type.UserAvailabilityStatus
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.getEmptyUser
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.getUser
import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.user_update.data.mapper.graph_ql_mapper.AvailabilityUpdateMapper
import com.elravia.telemed.components.user_update.data.model.AvailabilityUpdateApiModel
import com.elravia.telemed.components.user_update.data.model.UpdatedUserFieldsApiModel
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class UserUpdateApi @Inject constructor(private val networkProvider: NetworkProvider, private val operationFactory: ApolloOperationFactory) :
    IUserUpdateApi {

    // Only the fields that are set are sent to the server
    override fun updateUser(fields: UpdatedUserFieldsApiModel): Single<UserApiModel> =
        operationFactory.createMutation(
            UpdateProfileMutation.builder()
                .identity(
                    UpdateUserInput.builder().run {
                        fields.avatar?.let { avatar(it) }
                        fields.firstName?.let { firstName(it) }
                        fields.middleName?.let { middleName(it) }
                        fields.lastName?.let { lastName(it) }
                        fields.title?.let { title(it) }
                        // Gender.valueOf needs the exact name of a Gender constant. Any other
                        // string throws IllegalArgumentException while the input is built, before
                        // any Single exists, so the caller gets a thrown exception rather than an
                        // error signal.
                        fields.gender?.let { gender(Gender.valueOf(it)) }
                        fields.dateOfBirth?.let { dateOfBirth(it) }
                        fields.phoneNumber?.let { phoneNumber(it) }
                        fields.additionalPhoneNumber?.let { additionalPhoneNumber(it) }
                        fields.email?.let { email(it) }
                        fields.address?.let { address(it) }
                        fields.description?.let { description(it) }
                        build()
                    }
                ).build()
        )
            .map {
                // The result is the server's copy of the user after the update, not the fields
                // that were sent.
                getUser(it.updateUser().fragments().userFragment())
            }

    override fun fetchMyUser(): Single<UserApiModel> =
        operationFactory.createQuery(GetUserInfoQuery())
            .map {
                // A missing link anywhere in session, user or fragment gives getEmptyUser()
                // instead of an error, so callers get an empty user when no session user comes
                // back.
                it.session()?.user()?.fragments()?.userFragment()?.let { fragment -> getUser(fragment) } ?: getEmptyUser()
            }

    override fun changeAvailability(availability: Int): Completable {
        // Only 0 and 2 are matched. Every other code, for example 1 or -1, falls through to
        // UNAVAILABLE.
        val status = when (availability) {
            0 -> UserAvailabilityStatus.AVAILABLE
            2 -> UserAvailabilityStatus.AWAY
            else -> UserAvailabilityStatus.UNAVAILABLE
        }
        // The server answers with a success flag. A false flag becomes an error, so the
        // Completable fails instead of completing.
        return operationFactory.createMutation(ChangeAvailabilityMutation.builder().status(status).build())
            .map { it.changeAvailability().success() }
            .flatMapCompletable { success ->
                if (success)
                    Completable.complete()
                else
                    Completable.error(Exception("change availability report failed"))
            }
    }

    /**
     * A new AvailabilityUpdateMapper is created for each call and applied as the map function to
     * every subscription event.
     */
    override fun flowAvailabilityUpdateByIds(userIds: List<String>): Flowable<AvailabilityUpdateApiModel> {
        return operationFactory
            .createSubscription(AvailabilityUpdateSubscription.builder().ids(userIds).build())
            .map(AvailabilityUpdateMapper())
    }

    /**
     * Streams full user records for the listed ids. Each event goes through the same getUser
     * conversion as the one-shot calls.
     */
    override fun flowUserUpdate(userIds: List<String>): Flowable<UserApiModel> {
        return operationFactory
            .createSubscription(UserUpdateSubscription.builder().ids(userIds).build())
            .map { getUser(it.userUpdate().fragments().userFragment()) }
    }
}
