/*
 * Declares the user profile and availability network calls: one-shot calls return Single or
 * Completable, while the flow methods return Flowable streams of server updates for the listed
 * user ids.
 */
package com.elravia.telemed.components.user_update.data.network

import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.user_update.data.model.AvailabilityUpdateApiModel
import com.elravia.telemed.components.user_update.data.model.UpdatedUserFieldsApiModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IUserUpdateApi {

    fun updateUser(fields: UpdatedUserFieldsApiModel) : Single<UserApiModel>

    fun fetchMyUser(): Single<UserApiModel>

    /**
     * The status is passed as an integer code, and the implementation maps it to the server's
     * availability enum.
     */
    fun changeAvailability(availabilityStatus: Int): Completable

    fun flowAvailabilityUpdateByIds(userIds: List<String>): Flowable<AvailabilityUpdateApiModel>

    fun flowUserUpdate(userIds: List<String>): Flowable<UserApiModel>
}
