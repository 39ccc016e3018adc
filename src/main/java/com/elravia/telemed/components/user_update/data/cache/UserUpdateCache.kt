/*
 * Applies user updates to the local appointment database and exposes user data from it and from
 * the JWT session. An availability change is fanned out onto every appointment participant row of
 * that user, and whether the user provides each row's service decides the status. User writes go
 * through the entity mapper, and the id streams drop repeated equal lists. All reads and writes
 * share the one injected database instance.
 */
package com.elravia.telemed.components.user_update.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.mapper.UserEntityMapper
import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.appointments.data.model.UserProfileApiModel
import com.elravia.telemed.components.appointments.domain.model.UserAvailabilityStatus
import com.elravia.telemed.components.user_update.data.model.UserUpdateApiModel
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class UserUpdateCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val sessionManager: IJwtSessionManager,
    private val userEntityMapper: UserEntityMapper,
    private val roomQueryFactory: RoomQueryFactory
) : IUserUpdateCache {

    /**
     * Consecutive emissions whose id lists are equal element by element are dropped, so writes
     * that leave the ids unchanged do not reach subscribers.
     */
    override fun flowUserIds(): Flowable<List<String>> {
        return roomQueryFactory.createFlowable(database.userDao().flowUserIdList())
            .distinctUntilChanged()
    }

    override fun flowPatientsUserIds()
            : Flowable<List<String>> =
        roomQueryFactory.createFlowable(database.userDao().flowPatientsUserIdList())
            .distinctUntilChanged()

    /**
     * Runs synchronously on the caller's thread and returns nothing. Each of the user's
     * participant rows gets a status and a reason, then all rows are written back in one update
     * call.
     */
    override fun updateUserAvailability(userUpdate: UserUpdateApiModel) {
        val availabilityUpdate = userUpdate.availabilityUpdateApiModel

        val participantEntityList =
            database.appointmentParticipantDao()
                .getParticipantsFromAppointmentsByUserId(availabilityUpdate.userId)
        val userEntity = database.userDao().getUserById(availabilityUpdate.userId)
        // A user with no local row is treated as a clinician, so the service check applies to
        // them.
        val userType = userEntity?.userType ?: UserType.CLINICIAN

        // Example: a clinician update with servicesIds [s1] over participant rows with serviceId
        // s1 and s2 gives the s1 row the incoming status and reason, and the s2 row UNAVAILABLE
        // with reason INACTIVE. For a patient, both rows take the incoming values. An empty
        // servicesIds makes every row of a non-patient unavailable.
        participantEntityList.forEach { participantEntity ->
            val providerHasCorrespondingService =
                userType != UserType.PATIENT &&
                        availabilityUpdate.servicesIds.any { serviceId ->
                            serviceId == participantEntity.serviceId
                        }

            // Participants in appointments for services the user no longer provides become unavailable
            participantEntity.userAvailabilityStatus = if (userType != UserType.PATIENT &&
                !providerHasCorrespondingService
            ) {
                UserAvailabilityStatus.UNAVAILABLE
            } else {
                availabilityUpdate.availabilityStatus
            }

            participantEntity.userAvailabilityReason = if (userType != UserType.PATIENT &&
                !providerHasCorrespondingService
            ) {
                "INACTIVE"
            } else {
                availabilityUpdate.availabilityReason
            }
        }

        // The loop only mutates the entities in memory; nothing reaches the database until this
        // call.
        database.participantDao().update(participantEntityList)
    }

    /**
     * Maps the API model back to an entity and upserts it as a one-element list inside the
     * Completable built by roomQueryFactory.
     */
    override fun updateUser(user: UserApiModel): Completable {
        return roomQueryFactory.createCompletable {
            database.userDao().insertOrUpdate(listOf(userEntityMapper.reverse(user)))
        }
    }

    override fun fetchSessionUser(): Single<UserApiModel> {
        // fromCallable reads the session fields when the Single is subscribed, not when this
        // method is called.
        return Single.fromCallable {
            // Only the name fields, title and avatar come from the session. The contact fields are
            // blank, gender is UNKNOWN, and the verified, terms and eligibility flags are set to
            // true.
            val selectedProfileApiModel =
                UserProfileApiModel(
                    phoneNumber = "",
                    additionalPhoneNumber = null,
                    sipPhoneNumber = "",
                    firstName = sessionManager.userFirstName,
                    lastName = sessionManager.userLastName,
                    middleName = sessionManager.userMiddleName,
                    title = sessionManager.userTitle,
                    dateOfBirth = "",
                    email = "",
                    gender = "UNKNOWN",
                    avatar = sessionManager.userAvatar,
                    isVerified = true,
                    isTosAccepted = true,
                    isIdEligible = true,
                    policyId = "",
                    address = null,
                    description = null
                )

            // A null session user id becomes an empty string here.
            UserApiModel(
                sessionManager.userId.orEmpty(),
                sessionManager.userType,
                selectedProfileApiModel
            )
        }
    }

    /**
     * Queries the DAO directly rather than through roomQueryFactory; each emitted row list is
     * mapped and reduced to its first user.
     */
    override fun flowUser(userId: String): Flowable<Optional<UserApiModel>> {
        return database.userDao()
            .flowUser(userId)
            .map(userEntityMapper::map)
            .map { users ->
                val userOptional = users.firstOrNull()
                // An empty result emits Optional.empty() instead of emitting nothing, so
                // subscribers learn that the user is absent.
                if (userOptional != null) {
                    Optional.of(userOptional)
                } else {
                    Optional.empty()
                }
            }
    }

}
