/*
 * Loads service lists and service filter options over Apollo GraphQL, picking a query from the
 * requested list type and the current user type. Both public methods check their cases in the same
 * order: "ARCHIVE" first, then patient users, then "ENFORCED" and "UNENFORCED". Any other
 * combination returns an error Single instead of throwing. Every request is wrapped by
 * sendRequest, which comes from BaseApi. Filter options need two requests chained one after the
 * other: first the service ids or providing services, then session status. Both results, plus a
 * list type string, go to a mapper that builds the options.
 */
package com.elravia.telemed.components.filters.data.network

import com.elravia.telemed.apollo.GetAppointmentServiceIdListQuery
import com.elravia.telemed.apollo.GetAppointmentServicesQuery
import com.elravia.telemed.apollo.GetProvidingServicesListQuery
import com.elravia.telemed.apollo.GetSessionStatusQuery
import com.elravia.telemed.apollo.type.QueueEnforcementType
import com.elravia.telemed.components.appointments.data.model.ServiceApiModel
import com.elravia.telemed.components.filters.data.mapper.graphql_mapper.GetAppointmentServicesQueryDataMapper
import com.elravia.telemed.components.filters.data.mapper.graphql_mapper.ProvidingServicesFilterItemsMapper
import com.elravia.telemed.components.filters.data.mapper.graphql_mapper.ServicesFilterItemsMapper
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Single

import javax.inject.Inject

class FilterListApi @Inject constructor(
    networkProvider: NetworkProvider,
    private val userTypeProvider: UserTypeProvider,
    private val operationFactory: ApolloOperationFactory,
    private val servicesFilterItemsMapper: ServicesFilterItemsMapper,
    private val appointmentServicesQueryDataMapper: GetAppointmentServicesQueryDataMapper,
    private val providingServicesFilterItemsMapper: ProvidingServicesFilterItemsMapper
) : BaseApi(networkProvider), IFilterListApi {

    /**
     * The order of the branches decides the outcome. "ARCHIVE" wins even for a patient. A patient
     * with any other list type gets patient services, so "ENFORCED" and "UNENFORCED" only reach
     * their branches for non-patient users. For example, a patient asking for "ENFORCED" ends up
     * in getPatientServices. A non-patient with an unknown list type gets the error Single.
     */
    override fun getServiceList(listType: String): Single<List<ServiceApiModel>> =
        when {
            listType == "ARCHIVE" -> getArchiveServices()
            userTypeProvider.getUserType() == UserType.PATIENT -> getPatientServices()
            listType == "ENFORCED" -> getEnforcedServices()
            listType == "UNENFORCED" -> getUnenforcedServices()
            else -> Single.error(IllegalArgumentException("Unsupported list listType and user type combination"))
        }

    /**
     * The four service-list helpers all send the same GetAppointmentServicesQuery through the same
     * mapper. The mapping is applied to the operation before sendRequest wraps it.
     */
    private fun getArchiveServices() =
            sendRequest(operationFactory.createQuery(GetAppointmentServicesQuery())
                    .map(appointmentServicesQueryDataMapper))

    private fun getPatientServices() =
            sendRequest(operationFactory.createQuery(GetAppointmentServicesQuery())
                    .map(appointmentServicesQueryDataMapper))

    private fun getEnforcedServices() =
            sendRequest(operationFactory.createQuery(GetAppointmentServicesQuery())
                    .map(appointmentServicesQueryDataMapper))

    private fun getUnenforcedServices() =
            sendRequest(operationFactory.createQuery(GetAppointmentServicesQuery())
                    .map(appointmentServicesQueryDataMapper))


    /**
     * Uses the same order of checks as getServiceList. A patient's filter options therefore come
     * from getPatientServiceOptionList unless the list type is "ARCHIVE".
     */
    override fun getServiceFilterList(listType: String): Single<List<ServiceFilterApiModel>> =
            when {
                listType == "ARCHIVE" -> getArchiveServiceOptionList()
                userTypeProvider.getUserType() == UserType.PATIENT -> getPatientServiceOptionList()
                listType == "ENFORCED" -> getEnforcedServiceOptionList()
                listType == "UNENFORCED" -> getUnenforcedServiceOptionList()
                else -> Single.error(IllegalArgumentException("Unsupported list listType and user type combination"))
            }

    /**
     * flatMap starts the session status request only after the service id list has arrived. If the
     * first request fails, the second is never sent and the Single ends with that error. The
     * mapper receives the ids, the session and "ARCHIVE".
     */
    private fun getArchiveServiceOptionList() =
            sendRequest(operationFactory.createQuery(GetAppointmentServiceIdListQuery()))
                    .flatMap { serviceIds ->
                        sendRequest(operationFactory.createQuery(GetSessionStatusQuery())
                                .map { session ->
                                    servicesFilterItemsMapper.apply(ServicesFilterItemsMapper.Input(serviceIds, "ARCHIVE",
                                            session))
                                })
                    }

    /**
     * Sends the same two requests as the archive path, but passes "UNENFORCED" to the mapper
     * instead of "ARCHIVE".
     */
    private fun getPatientServiceOptionList() =
            sendRequest(operationFactory.createQuery(GetAppointmentServiceIdListQuery()))
                    .flatMap { serviceIds ->
                        sendRequest(operationFactory.createQuery(GetSessionStatusQuery())
                                .map { session ->
                                    servicesFilterItemsMapper.apply(ServicesFilterItemsMapper.Input(serviceIds, "UNENFORCED",
                                            session))
                                })
                    }


    /**
     * Requests providing services filtered to ENFORCED queue enforcement. It maps them with the
     * providing-services mapper rather than the appointment-services one.
     */
    private fun getEnforcedServiceOptionList() =
            sendRequest(operationFactory.createQuery(GetProvidingServicesListQuery(QueueEnforcementType.ENFORCED)))
                    .flatMap { serviceIds ->
                        sendRequest(operationFactory.createQuery(GetSessionStatusQuery())
                                .map { session ->
                                    providingServicesFilterItemsMapper.apply(ProvidingServicesFilterItemsMapper.Input(serviceIds, "ENFORCED",
                                            session))
                                })
                    }

    /**
     * Same as the enforced path, with UNENFORCED used both as the query argument and as the
     * mapper's list type.
     */
    private fun getUnenforcedServiceOptionList() =
            sendRequest(operationFactory.createQuery(GetProvidingServicesListQuery(QueueEnforcementType.UNENFORCED)))
                    .flatMap { serviceIds ->
                        sendRequest(operationFactory.createQuery(GetSessionStatusQuery())
                                .map { session ->
                                    providingServicesFilterItemsMapper.apply(ProvidingServicesFilterItemsMapper.Input(serviceIds, "UNENFORCED",
                                            session))
                                })
                    }
}
