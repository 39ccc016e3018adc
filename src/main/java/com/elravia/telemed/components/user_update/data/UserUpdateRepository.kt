/*
 * Keeps user records and availability in sync between a local and a remote data store, both taken
 * from the factory. The local list of user ids decides which remote availability stream is open.
 * Remote user data is written to the local store before it is mapped to domain models.
 * Availability sent to the server depends on whether the session-restore repository finds an
 * active conversation. The own-user fetch falls back to the local session user when the remote
 * call fails.
 */
package com.elravia.telemed.components.user_update.data

import com.elravia.telemed.components.appointments.data.mapper.UserApiModelMapper
import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.components.appointments.domain.model.UserAvailabilityStatus
import com.elravia.telemed.components.session_restore.domain.ISessionRestoreRepository
import com.elravia.telemed.components.session_restore.domain.model.NoActiveConversationException
import com.elravia.telemed.components.user_update.data.mapper.UpdatedUserFieldsApiModelMapper
import com.elravia.telemed.components.user_update.data.mapper.UserUpdateApiModelMapper
import com.elravia.telemed.components.user_update.data.model.UserUpdateApiModel
import com.elravia.telemed.components.user_update.data.source.UserUpdateDataStoreFactory
import com.elravia.telemed.components.user_update.domain.model.UpdatedUserFields
import com.elravia.telemed.components.user_update.domain.model.UserUpdate
import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UserUpdateRepository @Inject constructor(
    private val factory: UserUpdateDataStoreFactory,
    private val userUpdateApiModelMapper: UserUpdateApiModelMapper,
    private val updatedUserFieldsApiModelMapper: UpdatedUserFieldsApiModelMapper,
    private val userApiModelMapper: UserApiModelMapper,
    @Repository private val sessionRestoreRepository: ISessionRestoreRepository
) : IUserUpdateRepository {

    /**
     * The switchMap cancels the remote subscription for the old id list whenever the local store
     * emits a new one, so only the latest ids are watched.
     */
    override fun flowUserAvailabilityUpdate(): Flowable<UserUpdate> =
        factory.localDataStore()
            .flowUserIds()
            .switchMap { userIds ->
                if (userIds.isEmpty()) {
                    // For an empty id list, no remote stream is opened and nothing is emitted
                    // until a non-empty list arrives; never() also keeps the inner stream from
                    // completing.
                    Flowable.never<UserUpdateApiModel>()
                } else {
                    factory.remoteDataStore()
                        .flowUserAvailabilityUpdateByIds(userIds)
                }
            }
            .map {
                // The value returned by updateUserAvailability is discarded, and the update
                // received from the remote store is passed on unchanged.
                factory.localDataStore()
                    .updateUserAvailability(it)

                it
            }
            .map { userUpdateApiModelMapper.map(it) }

    /**
     * An active conversation maps to AWAY. NoActiveConversationException maps to AVAILABLE. Any
     * other error, including a failed changeAvailability call, goes to retryWhen, which has no
     * retry limit. So the Completable completes only after a change succeeds.
     */
    override fun reportCurrentAvailability(): Completable =
        sessionRestoreRepository.activeConversation()
            .map { true }
            .onErrorResumeNext {
                if (it is NoActiveConversationException) {
                    Single.fromCallable { false }
                } else {
                    Single.error(it)
                }
            }
            .flatMapCompletable { hasActiveConversation ->
                factory.remoteDataStore()
                    .changeAvailability(if (hasActiveConversation) UserAvailabilityStatus.AWAY else UserAvailabilityStatus.AVAILABLE)
            }
            .retryWhen { it.delay(10, TimeUnit.SECONDS) } // on failure, retry after 10 seconds

    override fun flowUserIds(): Flowable<List<String>> =
        factory.localDataStore()
            .flowUserIds()

    override fun flowUserUpdate(userIds: List<String>): Flowable<User> =
        factory.remoteDataStore()
            .flowUserUpdate(userIds)
            .concatMap {
                // The update is emitted only after the local write completes. Updates are written
                // in arrival order; a newer update waits for the pending write to finish.
                factory.localDataStore()
                    .updateLocalUser(user = it)
                    .andThen(Flowable.fromCallable { it })
            }
            .map { userApiModelMapper.map(it) }

    /**
     * On a remote failure, the user comes from fetchSessionUser. A user from either source with a
     * non-empty userId is then written to the local store.
     */
    override fun getMyUser(): Single<User> =
        factory.remoteDataStore()
            .fetchMyUser()
            .onErrorResumeNext {
                factory.localDataStore()
                    .fetchSessionUser()
            } // when fetchMyUser fails we need to return user from local DB
            .flatMap { userUpdate ->
                if (userUpdate.userId.isEmpty()) {
                    // An empty userId skips the local write, and the user is still mapped and
                    // returned.
                    Single.fromCallable { userUpdate }
                } else {
                    // toSingleDefault emits the same user only after the local write completes, so
                    // a failed write fails the Single.
                    factory.localDataStore()
                        .updateLocalUser(user = userUpdate)
                        .toSingleDefault(userUpdate)
                }
            }
            .map {
                userApiModelMapper.map(it)
            }

    override fun flowUser(userId: String): Flowable<Optional<User>> =
        factory.localDataStore()
            .flowUser(userId)
            .map {
                // An absent local user stays empty; a present one is mapped to the domain model.
                if (it.isPresent) {
                    Optional.of(userApiModelMapper.map(it.get()))
                } else {
                    Optional.empty<User>()
                }
            }

    /**
     * Domain fields are reverse-mapped to the API model. The server's response is written locally,
     * and the Completable finishes when that write does.
     */
    override fun updateUser(fields: UpdatedUserFields): Completable =
        factory.remoteDataStore()
            .updateUser(updatedUserFieldsApiModelMapper.reverse(fields))
            .flatMapCompletable {
                factory.localDataStore()
                    .updateLocalUser(it)
            }
}
