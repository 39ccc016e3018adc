/*
 * Defines the user-update data source contract shared by the mock, remote and local stores that
 * UserUpdateDataStoreFactory hands out. The local and mock stores in this package implement only
 * some methods and throw IllegalStateException for the others.
 */
package com.elravia.telemed.components.user_update.data.source

import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.user_update.data.model.UpdatedUserFieldsApiModel
import com.elravia.telemed.components.user_update.data.model.UserUpdateApiModel
import com.elravia.telemed.core.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IUserUpdateDataStore {

    fun updateUser(fields: UpdatedUserFieldsApiModel): Single<UserApiModel>

    fun updateLocalUser(user: UserApiModel): Completable

    fun fetchMyUser(): Single<UserApiModel>

    /**
     * Returns nothing, so any effect of this call happens synchronously inside it.
     */
    fun updateUserAvailability(userUpdate: UserUpdateApiModel)

    fun fetchSessionUser(): Single<UserApiModel>

    fun changeAvailability(availabilityStatus: Int): Completable

    fun flowUserAvailabilityUpdateByIds(userIds: List<String>): Flowable<UserUpdateApiModel>

    fun flowUser(userId: String): Flowable<Optional<UserApiModel>>

    fun flowUserUpdate(userIds: List<String>): Flowable<UserApiModel>

    fun flowUserIds(): Flowable<List<String>>

    fun flowPatientsUserIds(): Flowable<List<String>>
}
