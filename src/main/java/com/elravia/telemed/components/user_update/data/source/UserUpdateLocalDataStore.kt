/*
 * Serves the cache-side user-update operations by delegating them to the injected
 * IUserUpdateCache, which supplies stored users, user id lists and the session user. Network
 * operations such as updateUser, fetchMyUser, changeAvailability and the update subscriptions are
 * refused with IllegalStateException.
 */
package com.elravia.telemed.components.user_update.data.source

import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.user_update.data.cache.IUserUpdateCache
import com.elravia.telemed.components.user_update.data.model.UpdatedUserFieldsApiModel
import com.elravia.telemed.components.user_update.data.model.UserUpdateApiModel
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class UserUpdateLocalDataStore @Inject constructor(
    @Cache private val userUpdateCache: IUserUpdateCache
) : IUserUpdateDataStore {

    override fun flowUserUpdate(userIds: List<String>): Flowable<UserApiModel> {
        // The throw happens when the method is called, before any stream is returned, so a
        // downstream onError handler never sees it. Callers must send these operations to another
        // store.
        throw IllegalStateException("Unsupported operation")
    }

    override fun updateUser(fields: UpdatedUserFieldsApiModel): Single<UserApiModel> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun updateLocalUser(user: UserApiModel): Completable {
        return userUpdateCache.updateUser(user)
    }

    override fun fetchMyUser(): Single<UserApiModel> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun updateUserAvailability(userUpdate: UserUpdateApiModel) {
        userUpdateCache.updateUserAvailability(userUpdate)
    }

    override fun flowUserIds(): Flowable<List<String>> {
        return userUpdateCache.flowUserIds()
    }

    override fun flowPatientsUserIds(): Flowable<List<String>> {
        return userUpdateCache.flowPatientsUserIds()
    }

    override fun fetchSessionUser(): Single<UserApiModel> {
        return userUpdateCache.fetchSessionUser()
    }

    override fun flowUserAvailabilityUpdateByIds(userIds: List<String>): Flowable<UserUpdateApiModel> {
        throw IllegalStateException("Unsupported operation")
    }

    /**
     * Emits Optional so that a user missing from the cache can be signalled without a null
     * element, which RxJava streams do not allow.
     */
    override fun flowUser(userId: String): Flowable<Optional<UserApiModel>> {
        return userUpdateCache.flowUser(userId)
    }

    override fun changeAvailability(availabilityStatus: Int): Completable {
        throw IllegalStateException("Unsupported operation")
    }

}
