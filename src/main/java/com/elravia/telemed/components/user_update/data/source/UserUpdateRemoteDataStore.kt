/*
 * Serves the remote side of user updates by handing calls to the injected IUserUpdateApi.
 * Availability and user update streams, availability changes, profile updates and fetching the
 * current user go straight to the API, and only availability updates are wrapped in
 * UserUpdateApiModel. The id-list streams, local writes, session user and single-user operations
 * throw IllegalStateException when called, so callers must not use this store for them.
 */
package com.elravia.telemed.components.user_update.data.source

import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.user_update.data.model.UpdatedUserFieldsApiModel
import com.elravia.telemed.components.user_update.data.model.UserUpdateApiModel
import com.elravia.telemed.components.user_update.data.network.IUserUpdateApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class UserUpdateRemoteDataStore @Inject constructor(@Api private val api: IUserUpdateApi) : IUserUpdateDataStore {

    /**
     * Throws when called instead of returning an error Flowable, so the exception reaches the
     * caller directly and not a subscriber.
     */
    override fun flowUserIds(): Flowable<List<String>> {
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * The Nothing return type matches the fact that this override always throws, so code after a
     * call typed to this class is unreachable.
     */
    override fun flowPatientsUserIds(): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * Each item the API emits is wrapped in a UserUpdateApiModel, and errors and completion pass
     * through unchanged.
     */
    override fun flowUserAvailabilityUpdateByIds(userIds: List<String>): Flowable<UserUpdateApiModel> {
        return api.flowAvailabilityUpdateByIds(userIds)
            .map { UserUpdateApiModel(it) }
    }

    override fun updateUserAvailability(userUpdate: UserUpdateApiModel): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * The status value is passed to the API untouched, with no check of its range here.
     */
    override fun changeAvailability(availabilityStatus: Int): Completable {
        return api.changeAvailability(availabilityStatus)
    }

    override fun flowUserUpdate(userIds: List<String>): Flowable<UserApiModel> {
        return api.flowUserUpdate(userIds)
    }

    override fun updateLocalUser(user: UserApiModel): Completable {
        throw IllegalStateException("Unsupported operation")
    }

    override fun updateUser(fields: UpdatedUserFieldsApiModel): Single<UserApiModel> {
        return api.updateUser(fields)
    }

    override fun fetchMyUser(): Single<UserApiModel> {
        return api.fetchMyUser()
    }

    override fun fetchSessionUser(): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowUser(userId: String): Nothing {
        throw IllegalStateException("Unsupported operation")
    }


}
