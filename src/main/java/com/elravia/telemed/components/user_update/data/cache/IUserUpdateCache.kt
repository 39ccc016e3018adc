/*
 * Declares the cache contract for user updates: reactive streams of stored user ids and of a
 * single user, a user built from the session, a single-user write, and an availability update that
 * runs synchronously without an Rx wrapper.
 */
package com.elravia.telemed.components.user_update.data.cache

import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.user_update.data.model.UserUpdateApiModel
import com.elravia.telemed.core.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IUserUpdateCache {
    fun flowUserIds(): Flowable<List<String>>
    fun flowPatientsUserIds(): Flowable<List<String>>

    fun updateUserAvailability(userUpdate: UserUpdateApiModel)

    fun updateUser(user: UserApiModel): Completable

    fun fetchSessionUser(): Single<UserApiModel>

    fun flowUser(userId: String): Flowable<Optional<UserApiModel>>
}
