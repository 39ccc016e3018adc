/*
 * Fetches single appointments, sorted appointment id lists and their total counts from a GraphQL
 * backend through Apollo queries, returning RxJava Single or Maybe streams. The two public list
 * and count methods look at the list type string in the filter model and at whether the current
 * user is a patient, then hand off to one private method per query. Each private method builds
 * filter, search and sorting inputs, runs its query and posts the total count to the shared
 * FilteredAppointmentCountProvider. The id-list methods read that provider's last posted count to
 * size their page, so a count request made first lets the list fetch every known item. Most
 * streams pass through the inherited sendRequest before being returned.
 */
package com.elravia.telemed.components.appointment_push.data.network

import com.apollographql.apollo.api.Input
import com.elravia.telemed.apollo.FindAppointmentByIdQuery
import com.elravia.telemed.apollo.GetAppointmentArchivedIdListQuery
import com.elravia.telemed.apollo.GetAppointmentEnforcedIdListQuery
import com.elravia.telemed.apollo.GetAppointmentUnenforcedIdListQuery
import com.elravia.telemed.apollo.GetArchivedAppointmentsCountQuery
import com.elravia.telemed.apollo.GetEnforcedAppointmentsCountQuery
import com.elravia.telemed.apollo.GetPatientAppointmentIdListQuery
import com.elravia.telemed.apollo.GetPatientAppointmentsCountQuery
import com.elravia.telemed.apollo.GetUnenforcedAppointmentsCountQuery
import com.elravia.telemed.apollo.PatientUpcomingAppointmentQuery
import com.elravia.telemed.apollo.type.AppointmentFilters
import com.elravia.telemed.apollo.type.AppointmentListFetchFields
import com.elravia.telemed.apollo.type.ArchivedAppointmentFilters
import com.elravia.telemed.components.appointment_push.data.mapper.graph_ql_mapper.AppointmentArchivedIdsMapper
import com.elravia.telemed.components.appointment_push.data.mapper.graph_ql_mapper.AppointmentEnforcedIdsMapper
import com.elravia.telemed.components.appointment_push.data.mapper.graph_ql_mapper.AppointmentPatientIdsMapper
import com.elravia.telemed.components.appointment_push.data.mapper.graph_ql_mapper.AppointmentUnenforcedIdsMapper
import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointment_queues.data.provider.FilteredAppointmentCountProvider
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.AppointmentFragmentMapper
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.ArchivedFilterDataMapper
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.FilterDataMapper
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.SortingDataMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.FilterDataApiModel
import com.elravia.telemed.components.appointments.data.model.getSelectedFilterDataApiModel
import com.elravia.telemed.components.appointments.data.model.FullAppointmentFilterApiModel
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

/**
 * The user type is read from userTypeProvider on every call rather than stored, so a change of
 * user type applies from the next request onward. The count provider is the shared state that
 * links count requests to the page size of later id-list requests.
 */
class AppointmentPushApi @Inject constructor(
    networkProvider: NetworkProvider,
    private val operationFactory: ApolloOperationFactory,
    private val userTypeProvider: UserTypeProvider,
    private val filteredAppointmentCountProvider: FilteredAppointmentCountProvider
) : BaseApi(networkProvider),
    IAppointmentPushApi {
    /**
     * The appointment fragment in the response goes through an AppointmentFragmentMapper built
     * with the current user type, so the same response can map differently for a patient and for
     * other user types.
     */
    override fun getAppointmentById(appointmentId: String): Single<AppointmentApiModel> {
        val query = FindAppointmentByIdQuery(appointmentId)
        return operationFactory.createQuery(query)
            .map {
                val appointmentFragment = it.appointment().fragments().appointmentFragment()
                AppointmentFragmentMapper(userTypeProvider.userType).apply(appointmentFragment)
            }.sendRequest()
    }

    /**
     * The branches are checked in order and only the first two depend on the user type. For a
     * patient, "UNENFORCED" uses the patient id query and "ARCHIVE" uses the shared archived
     * query. For a patient, "ENFORCED" falls through to the general enforced query. Any other
     * string makes error() throw IllegalStateException while this method runs, before any Single
     * exists, so subscribers never see it as an error signal.
     */
    override fun getAppointmentIdList(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<List<SortedAppointmentIdApiModel>> {
        val listType = fullAppointmentFilterApiModel.filterDataApiModel.datesFilter.listType
        return when {
            // The patient branches must stay above the general ones, or a patient with
            // "UNENFORCED" would reach the non-patient unenforced query.
            userTypeProvider.userType == UserType.PATIENT && listType == "UNENFORCED" -> getPatientAppointmentIdList(
                fullAppointmentFilterApiModel
            )
            userTypeProvider.userType == UserType.PATIENT && listType == "ARCHIVE" -> getAppointmentArchivedIdList(
                fullAppointmentFilterApiModel
            )
            listType == "UNENFORCED" -> getAppointmentUnenforcedIdList(
                fullAppointmentFilterApiModel
            )
            listType == "ENFORCED" -> getAppointmentEnforcedIdList(
                fullAppointmentFilterApiModel
            )
            listType == "ARCHIVE" -> getAppointmentArchivedIdList(
                fullAppointmentFilterApiModel
            )
            else -> error("Unsupported operation")
        }

    }

    /**
     * This follows the same dispatch as getAppointmentIdList, so a count and a list for the same
     * filter hit the same query family and update the same provider subject. Keep both when blocks
     * in step when adding a list type.
     */
    override fun getAppointmentCardListCount(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<Int> {
        val listType = fullAppointmentFilterApiModel.filterDataApiModel.datesFilter.listType
        return when {
            userTypeProvider.userType == UserType.PATIENT && listType == "UNENFORCED" -> getPatientAppointmentCount(
                fullAppointmentFilterApiModel
            )
            userTypeProvider.userType == UserType.PATIENT && listType == "ARCHIVE" -> getAppointmentArchivedCount(
                fullAppointmentFilterApiModel
            )
            listType == "UNENFORCED" -> getAppointmentUnenforcedCount(
                fullAppointmentFilterApiModel
            )
            listType == "ENFORCED" -> getAppointmentEnforcedCount(
                fullAppointmentFilterApiModel
            )
            listType == "ARCHIVE" -> getAppointmentArchivedCount(
                fullAppointmentFilterApiModel
            )
            else -> error("Unsupported operation")
        }
    }

    /**
     * The first edge is taken as the nearest appointment. The Maybe completes empty when edges is
     * null or empty, or when the first edge has no appointment or id, and emits the id otherwise.
     */
    override fun getNearestAppointmentId(): Maybe<String> {
        val query = PatientUpcomingAppointmentQuery.builder().build()
        return operationFactory.createQuery(query)
            .flatMapMaybe { data ->
                val id = data.patientAppointments().edges()?.firstOrNull()?.appointment()?.appointmentId()
                if (id == null) Maybe.empty() else Maybe.just(id)
            }
    }

    /**
     * The query asks for a one-item page starting at 0 and only reads totalCount from it. A null
     * totalCount becomes 0, so the count and the value posted to the provider are never null.
     */
    private fun getAppointmentUnenforcedCount(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<Int> {
        val query = fullAppointmentFilterApiModel.query
        val appointmentFilters = buildFilterInput(fullAppointmentFilterApiModel.filterDataApiModel)
        val searchQuery = buildSearchInput(query)
        val sortingMapper = SortingDataMapper()
        // first throws NoSuchElementException if no sorting option is selected, and this happens
        // while the request is being built. If several options are selected, the earliest in the
        // list wins.
        val sortingOrder =
            fullAppointmentFilterApiModel.sortingFilterApiModels.first { it.isSelected }
                .run { Input.optional(sortingMapper.apply(this)) }


        val appointmentCountQuery = GetUnenforcedAppointmentsCountQuery(
            0,
            1,
            appointmentFilters,
            searchQuery,
            sortingOrder,
            Input.optional(AppointmentListFetchFields.APPOINTMENT_ID_AND_VERSION)
        )
        return operationFactory.createQuery(
            appointmentCountQuery
        )
            .map { data ->
                val totalCount = data.unenforcedAppointments().totalCount() ?: 0
                // Posting here sets the unenforced count subject that
                // getAppointmentUnenforcedIdList and getPatientAppointmentIdList later read to
                // size their page.
                filteredAppointmentCountProvider.postUnenforcedAppointmentCount(totalCount)
                return@map totalCount
            }.sendRequest()

    }

    /**
     * This works like the unenforced count, but it reads enforcedOngoingAppointments and posts to
     * the enforced-ongoing subject.
     */
    private fun getAppointmentEnforcedCount(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<Int> {
        val query = fullAppointmentFilterApiModel.query
        val appointmentFilters = buildFilterInput(fullAppointmentFilterApiModel.filterDataApiModel)
        val searchQuery = buildSearchInput(query)
        val sortingMapper = SortingDataMapper()
        val sortingOrder =
            fullAppointmentFilterApiModel.sortingFilterApiModels.first { it.isSelected }
                .run { Input.optional(sortingMapper.apply(this)) }


        val appointmentCountQuery = GetEnforcedAppointmentsCountQuery(
            0,
            1,
            appointmentFilters,
            searchQuery,
            sortingOrder,
            Input.optional(AppointmentListFetchFields.APPOINTMENT_ID_AND_VERSION)
        )
        return operationFactory.createQuery(
            appointmentCountQuery
        )
            .map { data ->
                val totalCount = data.enforcedOngoingAppointments().totalCount() ?: 0
                filteredAppointmentCountProvider.postEnforcedOngoingAppointmentCount(totalCount)
                return@map totalCount
            }.sendRequest()
    }

    /**
     * Archived queries take ArchivedAppointmentFilters built by buildArchivedFilterInput instead
     * of AppointmentFilters. This path serves patients and other users alike.
     */
    private fun getAppointmentArchivedCount(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<Int> {
        val query = fullAppointmentFilterApiModel.query
        val archivedAppointmentFilters =
            buildArchivedFilterInput(fullAppointmentFilterApiModel.filterDataApiModel)
        val searchQuery = buildSearchInput(query)
        val sortingMapper = SortingDataMapper()
        val sortingOrder =
            fullAppointmentFilterApiModel.sortingFilterApiModels.first { it.isSelected }
                .run { Input.optional(sortingMapper.apply(this)) }

        val appointmentCountQuery = GetArchivedAppointmentsCountQuery(
            0,
            1,
            archivedAppointmentFilters,
            searchQuery,
            sortingOrder,
            Input.optional(AppointmentListFetchFields.APPOINTMENT_ID_AND_VERSION)
        )
        return operationFactory.createQuery(
            appointmentCountQuery
        )
            .map { data ->
                val totalCount = data.archivedAppointments().totalCount() ?: 0
                // Patients and non-patients share the archive count subject, because both reach
                // this method.
                filteredAppointmentCountProvider.postArchiveAppointmentCount(totalCount)
                return@map totalCount
            }.sendRequest()
    }

    /**
     * The patient count is posted into the unenforced subject and not a separate patient one. That
     * subject is the one getPatientAppointmentIdList reads for its page limit.
     */
    private fun getPatientAppointmentCount(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<Int> {
        val query = fullAppointmentFilterApiModel.query
        val appointmentFilters = buildFilterInput(fullAppointmentFilterApiModel.filterDataApiModel)
        val searchQuery = buildSearchInput(query)
        val sortingMapper = SortingDataMapper()
        val sortingOrder =
            fullAppointmentFilterApiModel.sortingFilterApiModels.first { it.isSelected }
                .run { Input.optional(sortingMapper.apply(this)) }

        val appointmentCountQuery = GetPatientAppointmentsCountQuery(
            0,
            1,
            appointmentFilters,
            searchQuery,
            sortingOrder,
            Input.optional(AppointmentListFetchFields.APPOINTMENT_ID_AND_VERSION)
        )
        return operationFactory.createQuery(
            appointmentCountQuery
        )
            .map { data ->
                val totalCount = data.patientAppointments().totalCount() ?: 0
                filteredAppointmentCountProvider.postUnenforcedAppointmentCount(totalCount)
                return@map totalCount
            }.sendRequest()

    }

    private fun getAppointmentUnenforcedIdList(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<List<SortedAppointmentIdApiModel>> {
        val query = fullAppointmentFilterApiModel.query
        val appointmentFilters = buildFilterInput(fullAppointmentFilterApiModel.filterDataApiModel)
        val searchQuery = buildSearchInput(query)
        val sortingMapper = SortingDataMapper()
        val sortingOrder =
            fullAppointmentFilterApiModel.sortingFilterApiModels.first { it.isSelected }
                .run { Input.optional(sortingMapper.apply(this)) }

        // Last known count plus a margin of 10
        val pageLimit = (filteredAppointmentCountProvider.unenforcedAppointmentCountSubject.value
            ?: 0) + 10
        // If the provider last held 37, the limit is 47. If nothing has been posted yet, the
        // subject value is null and the limit is 10. The whole list is requested as one page from
        // offset 0, so the margin covers items added since the last count.
        val firstPageQuery =
            GetAppointmentUnenforcedIdListQuery(
                0,
                pageLimit,
                appointmentFilters,
                searchQuery,
                sortingOrder,
                Input.optional(AppointmentListFetchFields.APPOINTMENT_ID_AND_VERSION)
            )

        // The mapper yields a pair of the id list and the total count. The count is posted as a
        // side effect before the Single emits, so the next request sizes its page from this
        // response.
        return operationFactory.createQuery(firstPageQuery)
            .map(AppointmentUnenforcedIdsMapper())
            .map {
                val totalCount = it.second
                filteredAppointmentCountProvider.postUnenforcedAppointmentCount(totalCount)
                return@map it.first
            }
            .sendRequest()
    }

    /**
     * This mirrors the unenforced id list. It sizes the page from the enforced-ongoing subject and
     * posts back to that same subject.
     */
    private fun getAppointmentEnforcedIdList(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<List<SortedAppointmentIdApiModel>> {
        val query = fullAppointmentFilterApiModel.query
        val appointmentFilters = buildFilterInput(fullAppointmentFilterApiModel.filterDataApiModel)
        val searchQuery = buildSearchInput(query)
        val sortingMapper = SortingDataMapper()
        val sortingOrder =
            fullAppointmentFilterApiModel.sortingFilterApiModels.first { it.isSelected }
                .run { Input.optional(sortingMapper.apply(this)) }


        // Last known count plus a margin of 10
        val pageLimit = (filteredAppointmentCountProvider.enforcedOngoingAppointmentCountSubject.value
            ?: 0) + 10
        val firstPageQuery = GetAppointmentEnforcedIdListQuery(
            0,
            pageLimit,
            appointmentFilters,
            searchQuery,
            sortingOrder,
            Input.optional(AppointmentListFetchFields.APPOINTMENT_ID_AND_VERSION)
        )

        return operationFactory.createQuery(firstPageQuery)
            .map(AppointmentEnforcedIdsMapper())
            .map {
                val totalCount = it.second
                filteredAppointmentCountProvider.postEnforcedOngoingAppointmentCount(totalCount)
                return@map it.first
            }
            .sendRequest()
    }

    /**
     * This uses the archived filter input, sizes the page from the archive subject and posts back
     * to it. Patients and other users share this path.
     */
    private fun getAppointmentArchivedIdList(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<List<SortedAppointmentIdApiModel>> {
        val query = fullAppointmentFilterApiModel.query
        val archivedAppointmentFilters =
            buildArchivedFilterInput(fullAppointmentFilterApiModel.filterDataApiModel)
        val searchQuery = buildSearchInput(query)
        val sortingMapper = SortingDataMapper()
        val sortingOrder =
            fullAppointmentFilterApiModel.sortingFilterApiModels.first { it.isSelected }
                .run { Input.optional(sortingMapper.apply(this)) }

        // Last known count plus a margin of 10
        val pageLimit =
            (filteredAppointmentCountProvider.archiveAppointmentCountSubject.value ?: 0) + 10
        val firstPageQuery = GetAppointmentArchivedIdListQuery(
            0,
            pageLimit,
            archivedAppointmentFilters,
            searchQuery,
            sortingOrder,
            Input.optional(AppointmentListFetchFields.APPOINTMENT_ID_AND_VERSION)
        )

        // AppointmentArchivedIdsMapper splits the response into the ids that are emitted and the
        // total that is posted to the archive subject.
        return operationFactory.createQuery(firstPageQuery)
            .map(AppointmentArchivedIdsMapper())
            .map {
                val totalCount = it.second
                filteredAppointmentCountProvider.postArchiveAppointmentCount(totalCount)
                return@map it.first
            }
            .sendRequest()

    }

    /**
     * The patient list of upcoming appointments shares the unenforced count subject with the
     * non-patient unenforced list, both for sizing the page and for posting back.
     */
    private fun getPatientAppointmentIdList(fullAppointmentFilterApiModel: FullAppointmentFilterApiModel): Single<List<SortedAppointmentIdApiModel>> {
        val query = fullAppointmentFilterApiModel.query
        val appointmentFilters = buildFilterInput(fullAppointmentFilterApiModel.filterDataApiModel)
        val searchQuery = buildSearchInput(query)
        val sortingMapper = SortingDataMapper()
        val sortingOrder =
            fullAppointmentFilterApiModel.sortingFilterApiModels.first { it.isSelected }
                .run { Input.optional(sortingMapper.apply(this)) }

        // Last known count plus a margin of 10
        val pageLimit = (filteredAppointmentCountProvider.unenforcedAppointmentCountSubject.value
            ?: 0) + 10
        val firstPageQuery =
            GetPatientAppointmentIdListQuery(
                0,
                pageLimit,
                appointmentFilters,
                searchQuery,
                sortingOrder,
                Input.optional(AppointmentListFetchFields.APPOINTMENT_ID_AND_VERSION)
            )

        // AppointmentPatientIdsMapper yields the id list and total count in the same pair shape
        // the other id mappers use.
        return operationFactory.createQuery(firstPageQuery)
            .map(AppointmentPatientIdsMapper())
            .map {
                val totalCount = it.second
                filteredAppointmentCountProvider.postUnenforcedAppointmentCount(totalCount)
                return@map it.first
            }
            .sendRequest()
    }

    /**
     * Only the selected entries of the filter model are kept before mapping. The result is always
     * wrapped with Input.optional and never sent as Input.absent.
     */
    private fun buildArchivedFilterInput(filterDataApiModel: FilterDataApiModel): Input<ArchivedAppointmentFilters> {
        val selectedFilterDataApiModel = filterDataApiModel.getSelectedFilterDataApiModel()
        return ArchivedFilterDataMapper().apply(selectedFilterDataApiModel).run { Input.optional(this) }
    }

    /**
     * This is the non-archived version of buildArchivedFilterInput, and it produces
     * AppointmentFilters for the unenforced, enforced and patient queries.
     */
    private fun buildFilterInput(filterDataApiModel: FilterDataApiModel): Input<AppointmentFilters> {
        val selectedFilterDataApiModel = filterDataApiModel.getSelectedFilterDataApiModel()
        return FilterDataMapper().apply(selectedFilterDataApiModel).run { Input.optional(this) }
    }

    /**
     * An empty search string becomes Input.absent, so Apollo leaves the variable out of the
     * request instead of sending "". For example, "" is absent and "abc" is sent as given.
     */
    private fun buildSearchInput(searchQuery: String): Input<String> {
        return if (searchQuery.isNotEmpty()) Input.optional(searchQuery)
        else Input.absent()
    }

    /**
     * The receiver of this extension compiles to the first JVM parameter. Without the rename it
     * would have the same JVM signature as the inherited sendRequest(Single) that it calls. Inside
     * the class, sendRequest(this) resolves to that inherited member, so the call delegates and
     * does not recurse.
     */
    @JvmName("sendSingleRequest")
    private fun <T> Single<T>.sendRequest(): Single<T> = sendRequest(this)
}
