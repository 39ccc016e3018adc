/*
 * Converts a cached user entity into the appointment-details user model and builds an entity back
 * from that model. The model keeps the id at top level and groups the personal and contact fields
 * under a nested profile model. In the reverse direction, the entity fields that the model lacks
 * are filled with fixed values.
 */
package com.elravia.telemed.components.appointment_details.data.cache.mapper

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsUserApiModel
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsUserProfileApiModel
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentDetailsUserEntityMapper @Inject constructor() : BaseMapper<UserEntity, AppointmentDetailsUserApiModel>() {

    /**
     * Every profile field is read from the entity field of the same name. Only id is renamed, and
     * it becomes userId.
     */
    override fun map(from: UserEntity): AppointmentDetailsUserApiModel =
            AppointmentDetailsUserApiModel(
                    userId = from.id,
                    profileApiModel = AppointmentDetailsUserProfileApiModel(
                            firstName = from.firstName,
                            lastName = from.lastName,
                            middleName = from.middleName,
                            dateOfBirth = from.dateOfBirth,
                            title = from.title,
                            gender = from.gender,
                            policyId = from.policyId,
                            phoneNumber = from.phoneNumber,
                            email = from.email,
                            avatar = from.avatar,
                            userType = from.userType
                    ))

    override fun reverse(to: AppointmentDetailsUserApiModel): UserEntity {
        // Arguments are passed by position, so their order must follow the UserEntity constructor:
        // reordering its parameters would shift values silently wherever the types match. The
        // literal empty strings, null and true values fill the positions the profile model has no
        // data for. A null email becomes an empty string through orEmpty.
        return UserEntity(
                to.userId,
                to.profileApiModel.phoneNumber,
                "",
                null,
                to.profileApiModel.firstName,
                to.profileApiModel.middleName,
                to.profileApiModel.lastName,
                to.profileApiModel.title,
                to.profileApiModel.dateOfBirth,
                to.profileApiModel.email.orEmpty(),
                to.profileApiModel.gender,
                to.profileApiModel.avatar,
                true,
                true,
                true,
                to.profileApiModel.policyId,
                to.profileApiModel.userType,
                "",
                ""
        )
    }
}
