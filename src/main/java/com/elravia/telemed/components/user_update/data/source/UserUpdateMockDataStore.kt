/*
 * Answers availability calls without touching the network or the cache:
 * flowUserAvailabilityUpdateByIds emits one fixed update and changeAvailability completes at once.
 * Every other method throws IllegalStateException as soon as it is called, so only those two paths
 * work through this store.
 */
package com.elravia.telemed.components.user_update.data.source

import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.user_update.data.model.AvailabilityUpdateApiModel
import com.elravia.telemed.components.user_update.data.model.UpdatedUserFieldsApiModel
import com.elravia.telemed.components.user_update.data.model.UserUpdateApiModel
import com.elravia.telemed.core.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UserUpdateMockDataStore @Inject constructor() : IUserUpdateDataStore {

    override fun fetchSessionUser(): Single<UserApiModel> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun updateUser(fields: UpdatedUserFieldsApiModel): Single<UserApiModel> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun updateLocalUser(user: UserApiModel): Completable {
        throw IllegalStateException("Unsupported operation")
    }

    override fun fetchMyUser(): Single<UserApiModel> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun updateUserAvailability(model: UserUpdateApiModel) {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowUserIds(): Flowable<List<String>> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowUserUpdate(userIds: List<String>): Flowable<UserApiModel> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowPatientsUserIds(): Flowable<List<String>> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowUserAvailabilityUpdateByIds(userIds: List<String>): Flowable<UserUpdateApiModel> {
        // The ids argument is ignored, and the stream carries one hard-coded update wrapped in
        // UserUpdateApiModel whatever ids are passed. delay holds back both that item and
        // completion by 50 seconds. By default the delay runs on RxJava's computation scheduler,
        // so subscribers receive the item on that thread.
        return Flowable.just(
            UserUpdateApiModel(
                AvailabilityUpdateApiModel(
                    "C-5d437dd5-f47c-468e-81fe-e93e7e98bb19",
                    2,
                    "ON_A_CALL",
                    listOf(1439)
                )
            )
        ).delay(50, TimeUnit.SECONDS)
    }

    override fun flowUser(userId: String): Flowable<Optional<UserApiModel>> {
        throw IllegalStateException("Unsupported operation")
    }

    override fun changeAvailability(availabilityStatus: Int): Completable {
        // Completes immediately without sending anything, so callers always see the status change
        // succeed.
        return Completable.complete()
    }
}
