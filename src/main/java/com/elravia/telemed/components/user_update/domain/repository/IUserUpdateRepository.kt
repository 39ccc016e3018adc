/*
 * Declares the reactive contract for the user-update feature. It offers a stream of user-id lists
 * and a stream of updated users for a given id list, a one-shot fetch of the current user, a
 * per-user stream, field updates, and availability streaming and reporting.
 */
package com.elravia.telemed.components.user_update.domain.repository

import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.components.user_update.domain.model.UpdatedUserFields
import com.elravia.telemed.components.user_update.domain.model.UserUpdate
import com.elravia.telemed.core.Optional

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IUserUpdateRepository {

    fun flowUserUpdate(userIds: List<String>): Flowable<User>

    fun flowUserIds(): Flowable<List<String>>

    fun updateUser(fields: UpdatedUserFields): Completable

    fun getMyUser(): Single<User>

    /**
     * The user is wrapped in Optional so the stream can signal that no user exists, because RxJava
     * 2 streams cannot emit null.
     */
    fun flowUser(userId: String): Flowable<Optional<User>>

    fun flowUserAvailabilityUpdate(): Flowable<UserUpdate>

    fun reportCurrentAvailability(): Completable
}
