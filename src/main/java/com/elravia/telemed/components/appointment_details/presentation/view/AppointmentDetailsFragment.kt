/*
 * Shows one appointment's details as a list and decides whether the close-appointment button
 * appears. Once the view exists, the fragment obtains three view models, builds the list, and
 * observes two state streams: appointment details and closing data. showAppointment starts loading
 * both streams for an id. Each state that arrives either updates the list or re-runs the button
 * check, which always combines the newest value of both streams. Row taps are routed to the
 * details navigator by row type, and the close button asks the close view model to close the
 * current appointment.
 */
package com.elravia.telemed.components.appointment_details.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.MainNavigator
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_close.domain.AppointmentCloseValidator
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsItemType
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsScreenComponent
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsItemModel
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.AppointmentDetailsListAdapter
import com.elravia.telemed.components.appointment_details.presentation.view.extension.isClosed
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsScreenViewModelFactory
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel.DetailsViewState
import com.elravia.telemed.components.appointments.presentation.view_model.AppointmentListViewModelFactory
import com.elravia.telemed.components.common.FemiButton
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.components.utils.extentions.hasSuccessfulConversation
import com.elravia.telemed.core.base.presentation.view.adapter.GalleryLayoutManager
import com.segment.analytics.Analytics
import javax.inject.Inject

class AppointmentDetailsFragment : BaseDetailsFragment() {

    private lateinit var adapter: AppointmentDetailsListAdapter
    private lateinit var onItemClickListener: AppointmentDetailsListAdapter.OnItemClickListener
    private lateinit var closingDataViewModel: AppointmentClosingDataViewModel
    private lateinit var detailsViewModel: AppointmentDetailsViewModel
    private lateinit var closeViewModel: AppointmentCloseViewModel
    /**
     * Both observers are kept in fields so that onDestroyView can remove exactly the instances
     * registered with observeForever.
     */
    private lateinit var appointmentViewStatesObserver: Observer<AppointmentDetailsViewModel.DetailsViewState>
    private lateinit var closingDataViewStateObserver: Observer<AppointmentClosingDataViewModel.ClosingDataViewState>

    @Inject
    lateinit var detailsNavigator: DetailsNavigator

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var userTypeProvider: UserTypeProvider

    @Inject
    lateinit var detailsScreenViewModelFactory: AppointmentDetailsScreenViewModelFactory

    @Inject
    lateinit var appointmentListViewModelFactory: AppointmentListViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    companion object {
        /**
         * Set to the fully qualified class name.
         */
        val TAG: String = AppointmentDetailsFragment::class.java.name

        /**
         * Takes no arguments; the appointment to display reaches the fragment later through
         * showAppointment.
         */
        fun newInstance(): AppointmentDetailsFragment {
            return AppointmentDetailsFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component must be initialised before get() on the next line can return it; injection
        // therefore finishes before onViewCreated uses the injected fields.
        FeatureProxyInjector.initAppointmentDetailsScreenComponent()
        AppointmentDetailsScreenComponent.get().inject(this)
    }

    override fun onDetach() {
        // Drops the screen component when the fragment leaves its host, so the next onAttach
        // builds a fresh one.
        AppointmentDetailsScreenComponent.resetComponent()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appointment_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // detailsViewModel and closeViewModel use the activity as owner, so other fragments of the
        // same activity get the same instances. closingDataViewModel below is owned by this
        // fragment and lives only as long as it does.
        detailsViewModel = getViewModel(
            requireActivity(),
            AppointmentDetailsViewModel::class.java,
            detailsScreenViewModelFactory
        )
        closeViewModel = ViewModelProviders.of(
            requireActivity(),
            detailsViewModelFactory
        ).get(AppointmentCloseViewModel::class.java)
        closingDataViewModel = ViewModelProviders.of(
            this,
            detailsViewModelFactory
        ).get(AppointmentClosingDataViewModel::class.java)
        // Lets closeViewModel receive this fragment's lifecycle events.
        lifecycle.addObserver(closeViewModel)
        // setupUI must run before the subscriptions, because a LiveData that already holds a value
        // delivers it at once, and setAppointmentDetailsViewState writes to the adapter created in
        // setupUI.
        setupUI()
        subscribeForDetailsViewState()
        subscribeToClosingDataViewStates()
    }

    private fun setupUI() {
        onItemClickListener = object : AppointmentDetailsListAdapter.OnItemClickListener {
            override fun onItemClick(appointmentDetailsItemModel: AppointmentDetailsItemModel) {
                processDetailsRowClick(appointmentDetailsItemModel)
            }
        }
        // The adapter is built with the user type read from the provider at this moment.
        adapter = AppointmentDetailsListAdapter(requireContext(), userTypeProvider.userType)
        requireView().findViewById<RecyclerView>(R.id.details_rv).adapter = adapter
        // The custom divider drawable replaces the default only when the resource resolves;
        // otherwise DividerItemDecoration keeps its own divider.
        view?.context?.let {
            val itemDecoration = DividerItemDecoration(
                it,
                DividerItemDecoration.VERTICAL
            )
            ContextCompat.getDrawable(it, R.drawable.appointment_details_row_divider)
                ?.let { itemDeco ->
                    itemDecoration.setDrawable(itemDeco)
                }
            requireView().findViewById<RecyclerView>(R.id.details_rv).
            addItemDecoration(itemDecoration)
        }
        requireView().findViewById<RecyclerView>(R.id.details_rv).
        layoutManager = GalleryLayoutManager(activity, LinearLayoutManager.VERTICAL)
        adapter.listener = onItemClickListener
        requireView().findViewById<FemiButton>(R.id.close_appointment_btn)
            .setOnClickListener {
                // Without an appointment id, a tap on the button does nothing.
                getAppointmentId().ifPresent {
                    closeViewModel.closeAppointment(
                        it,
                        0
                    )
                }
            }
    }

    /**
     * Maps a tapped row to a screen by its type. REGARDING and PARTICIPANT rows pass the row's
     * entityId. SERVICE, SCHEDULE and APPOINTMENT_ID rows pass an empty string in its place.
     * PROVIDER opens the assignee editor, and any other type opens nothing.
     */
    private fun processDetailsRowClick(appointmentDetailsItemModel: AppointmentDetailsItemModel) {
        when (appointmentDetailsItemModel.typeModel) {
            AppointmentDetailsItemType.SERVICE -> {
                detailsNavigator.showAppointmentDetailSubjectsFragment(
                    AppointmentDetailsItemType.SERVICE, ""
                )
            }
            AppointmentDetailsItemType.SCHEDULE -> {
                detailsNavigator.showAppointmentDetailSubjectsFragment(
                    AppointmentDetailsItemType.SCHEDULE, ""
                )
            }
            AppointmentDetailsItemType.APPOINTMENT_ID -> {
                detailsNavigator.showAppointmentDetailSubjectsFragment(
                    AppointmentDetailsItemType.APPOINTMENT_ID, ""
                )
            }
            AppointmentDetailsItemType.REGARDING -> {
                detailsNavigator.showAppointmentDetailSubjectsFragment(
                    AppointmentDetailsItemType.REGARDING,
                    appointmentDetailsItemModel.entityId
                )
            }
            AppointmentDetailsItemType.PROVIDER -> {
                detailsNavigator.showAppointmentEditAssigneeFragment()
            }
            AppointmentDetailsItemType.PARTICIPANT -> {
                detailsNavigator.showAppointmentDetailSubjectsFragment(
                    AppointmentDetailsItemType.PARTICIPANT,
                    appointmentDetailsItemModel.entityId
                )
            }
            else -> {
            }
        }
        // This runs after every row click, including types that open nothing. It leaves the parent
        // fragment's view and its descendants to the system's default accessibility handling.
        parentFragment?.view?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
    }

    /**
     * Starts loading both the details and the closing data for the given id; the results come back
     * only through the two observers.
     */
    override fun showAppointment(appointmentId: String) {
        detailsViewModel.flowAppointmentDetails(appointmentId)
        closingDataViewModel.flowCloseCancelData(appointmentId)
    }

    private fun subscribeForDetailsViewState() {
        // observeForever ignores the fragment's lifecycle, so this observer keeps receiving states
        // until onDestroyView removes it.
        appointmentViewStatesObserver = Observer { viewState ->
            run { setAppointmentDetailsViewState(viewState) }
        }
        detailsViewModel.appointmentViewStates
            .observeForever(appointmentViewStatesObserver)
    }

    private fun subscribeToClosingDataViewStates() {
        closingDataViewStateObserver = Observer { viewState ->
            run { setClosingDataViewState(viewState) }
        }
        // Registered the same way, and removed in onDestroyView for the same reason.
        closingDataViewModel.closingDataViewState.observeForever(closingDataViewStateObserver)
    }

    /**
     * Only the closing-data argument is passed; the details argument defaults to the latest
     * details value.
     */
    private fun setClosingDataViewState(viewState: AppointmentClosingDataViewModel.ClosingDataViewState) {
        updateCloseButtonVisibility(closingDataViewState = viewState)
    }

    /**
     * A successful load refreshes the list first and then the button. Each of the two error states
     * goes to its own handler, and any other subtype of DetailsViewState changes nothing here.
     */
    private fun setAppointmentDetailsViewState(viewState: AppointmentDetailsViewModel.DetailsViewState) {
        if (viewState is AppointmentDetailsViewModel.DetailsViewState.DetailsLoadSuccessViewState) {
            adapter.updateData(viewState.appointmentDetailsModel)
            updateCloseButtonVisibility(detailsViewState = viewState)
        } else if (viewState is AppointmentDetailsViewModel.DetailsViewState.NoInternetError) {
            showNoInternetMessage()
        } else if (viewState is AppointmentDetailsViewModel.DetailsViewState
                .DetailsError
        ) {
            showDetailsLoadErrorMessage()
        }
    }

    /**
     * Each caller passes the state it has just received. The other parameter defaults, at call
     * time, to the current value of the other stream, so the button always reflects the newest of
     * both. Either value may be null before its stream emits for the first time.
     */
    private fun updateCloseButtonVisibility(
            detailsViewState: DetailsViewState? =
                    detailsViewModel.appointmentViewStates.value,
            closingDataViewState: AppointmentClosingDataViewModel.ClosingDataViewState? =
                closingDataViewModel.closingDataViewState.value
    ) {
        // This is null unless the details state is a load success. A null appointment skips the
        // first two branches and matches the third, which hides the button.
        val appointment = (detailsViewState as? DetailsViewState.DetailsLoadSuccessViewState)?.appointmentDetailsModel

        // The first matching branch decides. Example: take an open appointment with a successful
        // conversation and none in progress. While the closing data has not yet reached Data, it
        // ends at else and the button stays hidden. Once Data arrives, the validator decides.
        val closeVisible = when {
            appointment?.isClosed() == true -> false
            // An in-progress conversation hides the button only when the appointment has no group.
            appointment?.conversations?.any { it.status == ConversationStatus.IN_PROGRESS } == true &&
                    appointment.group == null -> false
            appointment?.hasSuccessfulConversation() != true -> false
            closingDataViewState is AppointmentClosingDataViewModel.ClosingDataViewState.Data -> {

                // Every field of the closing data is handed to the validator, and its
                // isCloseAsCompletedActionPermitted result is the final answer.
                AppointmentCloseValidator(
                    appointmentStatus = closingDataViewState.appointmentClosingData.appointmentStatus,
                    conversationStatuses = closingDataViewState.appointmentClosingData.conversationStatuses,
                    summaryRequired = closingDataViewState.appointmentClosingData.summaryRequired,
                    prescriptions = closingDataViewState.appointmentClosingData.prescriptions,
                    summaries = closingDataViewState.appointmentClosingData.summaries,
                    permissions = closingDataViewState.appointmentClosingData.permissions,
                    serviceConfigSnapshot = closingDataViewState.appointmentClosingData.serviceConfigSnapshot
                ).isCloseAsCompletedActionPermitted
            }
            else -> false
        }

        val visibility = when {
            // GONE rather than INVISIBLE, so a hidden button takes up no layout space.
            closeVisible.not() -> View.GONE
            else -> View.VISIBLE
        }
        requireView().findViewById<View>(R.id.close_appointment_btn)
            .visibility = visibility
    }

    private fun showDetailsLoadErrorMessage() {
    }

    override fun showLoading(isLoading: Boolean) {
    }

    private fun showNoInternetMessage() {
    }

    /**
     * Removing both forever-observers here stops two things. They can no longer call requireView
     * on a destroyed view, which would throw. They also stop keeping this fragment referenced from
     * the view models' LiveData, which may outlive it because the details view model is
     * activity-scoped.
     */
    override fun onDestroyView() {
        detailsViewModel.appointmentViewStates
            .removeObserver(appointmentViewStatesObserver)
        closingDataViewModel.closingDataViewState.removeObserver(closingDataViewStateObserver)
        super.onDestroyView()
    }
}
