/*
 * Builds service filter items from the appointment service id list. Each item's active flag is
 * chosen from the injected user type and the list type. Input carries the query data, the list
 * type stored in every item, and session data that only the clinician branch reads.
 */
package com.elravia.telemed.components.filters.data.mapper.graphql_mapper

import com.elravia.telemed.apollo.GetAppointmentServiceIdListQuery
import com.elravia.telemed.apollo.GetSessionStatusQuery
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.core.UserType

import javax.inject.Inject

class ServicesFilterItemsMapper @Inject constructor(private val userTypeProvider: UserTypeProvider) :
    io.reactivex.functions.Function<ServicesFilterItemsMapper.Input, List<ServiceFilterApiModel>> {

    override fun apply(input: Input): List<ServiceFilterApiModel> {
        // A null service list gives an empty list, and a null serviceId is stored as 0, while
        // isActive looks up the raw value.
        return input.data.appointmentServices()?.map { service ->
            ServiceFilterApiModel(
                service.serviceId() ?: 0,
                input.type,
                false,
                isActive(input, service)
            )
        } ?: listOf()
    }

    // User type 0 and archive lists are always active; user type 1 depends on the session's services
    private fun isActive(
        input: Input,
        service: GetAppointmentServiceIdListQuery.AppointmentService
    ) = when {
        // The ARCHIVE check sits in the first branch, ahead of the clinician branch, so a
        // clinician's archive list marks every service active without reading the session.
        userTypeProvider.userType == UserType.PATIENT || input.type == "ARCHIVE" -> true
        userTypeProvider.userType == UserType.CLINICIAN -> {
            // Any null along the chain makes the result false. A session listing ids 3 and 5, for
            // example, marks service 5 active and service 7 inactive.
            input.session.session()?.fragments()
                ?.sessionFragment()?.serviceIds()?.contains(service.serviceId()) == true
        }
        else -> {
            // Any other user type throws IllegalStateException from error(), which fails the whole
            // apply call instead of skipping one item.
            error("Unsupported user type: ${userTypeProvider.userType} or list type: ${input.type}")
        }
    }

    data class Input(
        val data: GetAppointmentServiceIdListQuery.Data,
        val type: String,
        val session: GetSessionStatusQuery.Data
    )
}
