/*
 * Fetches one page of appointments over GraphQL, picking one of four queries from the list type
 * and the user type. Each path reads the selected sorting option, the selected filter and the
 * search text from a single filter model. It then builds the query through the operation factory
 * and maps the response into plain appointment models. While mapping, each path also pushes the
 * server's total count to a shared count provider. The resulting Single goes through the base
 * class's request helper before it is returned.
 */
package com.elravia.telemed.components.appointments.data.network

import com.apollographql.apollo.api.Input
import com.elravia.telemed.apollo.GetArchivedAppointmentsQuery
import com.elravia.telemed.apollo.GetEnforcedOngoingAppointmentsQuery
import com.elravia.telemed.apollo.GetPatientAppointmentsQuery
import com.elravia.telemed.apollo.GetUnenforcedAppointmentsQuery
import com.elravia.telemed.apollo.type.AppointmentFilters
import com.elravia.telemed.apollo.type.AppointmentListFetchFields
import com.elravia.telemed.apollo.type.ArchivedAppointmentFilters
import com.elravia.telemed.components.appointment_queues.data.provider.FilteredAppointmentCountProvider
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.ArchivedAppointmentsMapper
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.ArchivedFilterDataMapper
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.EnforcedAppointmentsMapper
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.FilterDataMapper
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.PatientAppointmentsMapper
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.SortingDataMapper
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.UnenforcedAppointmentsMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.FilterDataApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import com.elravia.telemed.components.appointments.data.model.getSelectedFilterDataApiModel
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory
import io.reactivex.Single
import javax.inject.Inject

/**
 * The user-type provider decides whether the patient query is used, and the count provider
 * receives totals as a side effect of every successful fetch.
 */
class AppointmentApi @Inject constructor(
        networkProvider: NetworkProvider,
        private val operationFactory: ApolloOperationFactory,
        private val filteredAppointmentCountProvider: FilteredAppointmentCountProvider,
        private val userTypeProvider: UserTypeProvider
) : BaseApi(networkProvider), IAppointmentApi {

    /**
     * Sends each listType value to one query. An unknown value throws IllegalStateException as
     * soon as this is called, not later as a Single error.
     */
    override fun getAppointments(
            nextPageCount: Int,
            appointmentCount: Int,
            fullAppointmentFilterApiModel: FullAppointmentFilterApiModel,
            listType: String
    ): Single<List<AppointmentApiModel>> {
        // Branches are checked from top to bottom, so the patient cases win first. A patient
        // asking for "UNENFORCED" gets the patient query, but a patient asking for "ENFORCED"
        // falls through to the enforced query like any other user. "ARCHIVE" reaches the same
        // archive query for every user type.
        return when {
            userTypeProvider.getUserType() == UserType.PATIENT && listType == "UNENFORCED" -> getPatientAppointments(nextPageCount, appointmentCount, fullAppointmentFilterApiModel)
            userTypeProvider.getUserType() == UserType.PATIENT && listType == "ARCHIVE" -> getArchiveAppointments(nextPageCount, appointmentCount, fullAppointmentFilterApiModel)
            // Only non-patient users reach this branch with "UNENFORCED".
            listType == "UNENFORCED" -> getUnenforcedAppointments(nextPageCount, appointmentCount, fullAppointmentFilterApiModel)
            listType == "ENFORCED" -> getEnforcedAppointments(nextPageCount, appointmentCount, fullAppointmentFilterApiModel)
            listType == "ARCHIVE" -> getArchiveAppointments(nextPageCount, appointmentCount, fullAppointmentFilterApiModel)
            else -> throw IllegalStateException("Unsupported operation")
        }
    }

    /**
     * Builds the patient list query. Its total is posted as the unenforced count, the same slot
     * the general unenforced list writes to.
     */
    private fun getPatientAppointments(
            nextPageCount: Int,
            appointmentCount: Int,
            fullAppointmentFilterApiModel: FullAppointmentFilterApiModel
    ): Single<List<AppointmentApiModel>> {
        val filterDataApiModel = fullAppointmentFilterApiModel.filterDataApiModel
        // first throws NoSuchElementException if no sorting option is selected, so the model must
        // carry at least one selected entry. If several are selected, the earliest one in the list
        // wins.
        fullAppointmentFilterApiModel.sortingFilterApiModels.first { it.isSelected }.let { sortingDataApiModel ->
            val query = fullAppointmentFilterApiModel.query

            // The page number and the page size go straight through as paging arguments. Filter
            // and sort are always sent as present inputs, while search may be absent.
            val singleResponse = operationFactory.createQuery(
                    GetPatientAppointmentsQuery(
                            nextPageCount,
                            appointmentCount,
                            buildFilterInput(filterDataApiModel),
                            buildSearchInput(query),
                            Input.optional(SortingDataMapper().apply(sortingDataApiModel)),
                            Input.optional(AppointmentListFetchFields.ALL)
                    )
            ).map {
                // A missing total becomes 0, so the provider always gets a number.
                val count = it.patientAppointments().totalCount() ?: 0
                // This post runs inside map, so it happens on each successful emission and before
                // mapping. If the mapper throws, the count has already been sent.
                filteredAppointmentCountProvider.postUnenforcedAppointmentCount(count)
                PatientAppointmentsMapper().apply(it)
            }
            // The mapped Single is returned through the base class's sendRequest rather than
            // directly.
            return sendRequest(singleResponse)
        }
    }

    /**
     * Follows the same steps as the patient path, but uses the enforced-ongoing query and posts to
     * the enforced-ongoing count.
     */
    private fun getEnforcedAppointments(
            nextPageCount: Int,
            appointmentCount: Int,
            fullAppointmentFilterApiModel: FullAppointmentFilterApiModel
    ): Single<List<AppointmentApiModel>> {
        val filterDataApiModel = fullAppointmentFilterApiModel.filterDataApiModel
        fullAppointmentFilterApiModel.sortingFilterApiModels.first { it.isSelected }.let { sortingDataApiModel ->
            val query = fullAppointmentFilterApiModel.query

            val singleResponse = operationFactory.createQuery(
                    GetEnforcedOngoingAppointmentsQuery(
                            nextPageCount,
                            appointmentCount,
                            buildFilterInput(filterDataApiModel),
                            buildSearchInput(query),
                            Input.optional(SortingDataMapper().apply(sortingDataApiModel)),
                            Input.optional(AppointmentListFetchFields.ALL)
                    )
            ).map {
                val count = it.enforcedOngoingAppointments().totalCount() ?: 0
                filteredAppointmentCountProvider.postEnforcedOngoingAppointmentCount(count)
                EnforcedAppointmentsMapper().apply(it)
            }
            return sendRequest(singleResponse)
        }
    }

    /**
     * Used for non-patient users only. It posts its total to the unenforced count.
     */
    private fun getUnenforcedAppointments(
            nextPageCount: Int,
            appointmentCount: Int,
            fullAppointmentFilterApiModel: FullAppointmentFilterApiModel
    ): Single<List<AppointmentApiModel>> {
        val filterDataApiModel = fullAppointmentFilterApiModel.filterDataApiModel
        fullAppointmentFilterApiModel.sortingFilterApiModels.first { it.isSelected }.let { sortingDataApiModel ->
            val query = fullAppointmentFilterApiModel.query

            val singleResponse = operationFactory.createQuery(
                    GetUnenforcedAppointmentsQuery(
                            nextPageCount,
                            appointmentCount,
                            buildFilterInput(filterDataApiModel),
                            buildSearchInput(query),
                            Input.optional(SortingDataMapper().apply(sortingDataApiModel)),
                            Input.optional(AppointmentListFetchFields.ALL)
                    )
            ).map {
                val count = it.unenforcedAppointments().totalCount() ?: 0
                filteredAppointmentCountProvider.postUnenforcedAppointmentCount(count)

                UnenforcedAppointmentsMapper().apply(it)
            }
            return sendRequest(singleResponse)
        }
    }

    /**
     * Shared by patients and other users. Unlike the other paths, it builds its filter with the
     * archived filter mapper and type.
     */
    private fun getArchiveAppointments(
            nextPageCount: Int,
            appointmentCount: Int,
            fullAppointmentFilterApiModel: FullAppointmentFilterApiModel
    ): Single<List<AppointmentApiModel>> {
        val filterDataApiModel = fullAppointmentFilterApiModel.filterDataApiModel
        fullAppointmentFilterApiModel.sortingFilterApiModels.first { it.isSelected }.let { sortingDataApiModel ->
            val query = fullAppointmentFilterApiModel.query
            val singleResponse = operationFactory.createQuery(
                    GetArchivedAppointmentsQuery(
                            nextPageCount,
                            appointmentCount,
                            buildArchivedFilterInput(filterDataApiModel),
                            buildSearchInput(query),
                            Input.optional(SortingDataMapper().apply(sortingDataApiModel)),
                            Input.optional(AppointmentListFetchFields.ALL)
                    )
            ).map {
                // A null total becomes 0 before it is posted as the archive count.
                val count = it.archivedAppointments().totalCount() ?: 0
                filteredAppointmentCountProvider.postArchiveAppointmentCount(count)

                ArchivedAppointmentsMapper().apply(it)
            }
            return sendRequest(singleResponse)
        }
    }

    /**
     * Maps the selected filter entry into ArchivedAppointmentFilters, which only the archive query
     * takes.
     */
    private fun buildArchivedFilterInput(filterDataApiModel: FilterDataApiModel): Input<ArchivedAppointmentFilters> {
        val filterApiModel = filterDataApiModel.getSelectedFilterDataApiModel()

        return Input.optional(ArchivedFilterDataMapper().apply(filterApiModel))
    }

    /**
     * Does the same for the other three queries, producing AppointmentFilters from the selected
     * filter entry.
     */
    private fun buildFilterInput(filterDataApiModel: FilterDataApiModel): Input<AppointmentFilters> {
        val filterApiModel = filterDataApiModel.getSelectedFilterDataApiModel()
        return Input.optional(FilterDataMapper().apply(filterApiModel))
    }

    /**
     * An empty search string is sent as an absent input, not as "". For example, "" leaves the
     * argument out, while "ann" is sent as "ann". Whitespace-only text is not empty, so it is sent
     * as it is.
     */
    private fun buildSearchInput(searchQuery: String): Input<String> {
        return if (searchQuery.isNotEmpty()) Input.optional(searchQuery) else Input.absent()
    }
}
