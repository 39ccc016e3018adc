/*
 * Shows one appointment's prescriptions as a horizontal, snapping list that can be edited, and
 * saves the edits back. A successful appointment load makes prescriptionsViewModel stream the
 * prescriptions for that appointment id. PrescriptionsAdapterViewModel turns them into item
 * models, using create, update and delete flags taken from the appointment details, and the
 * fragment submits those item models to the adapter. Clicks and text edits from the view holders
 * come back through prescriptionsListener into the adapter view model. The listener and the
 * adapter observers are attached in onResume and removed in onPause. Rows are saved on pause and
 * whenever the close view model emits an ensure-dialog event.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.prescriptions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel
import com.elravia.telemed.components.appointment_details.presentation.model.prescriptions.PrescriptionModel
import com.elravia.telemed.components.appointment_details.presentation.view.BaseDetailsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.extension.canCreatePrescriptions
import com.elravia.telemed.components.appointment_details.presentation.view.extension.canDeletePrescriptions
import com.elravia.telemed.components.appointment_details.presentation.view.extension.canUpdatePrescriptions
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter.PrescriptionItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter.PrescriptionsAdapter
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter.PrescriptionsViewHolder
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.prescriptions.PrescriptionsAdapterViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.prescriptions.PrescriptionsViewModel
import com.elravia.telemed.components.base.presentation.adapter.smooth_scroller.LinearSnapToStartSmoothScroller
import com.elravia.telemed.core.base.presentation.di.module.ViewModelFactory
import com.elravia.telemed.core.base.presentation.view_model.DataViewState

import kotlinx.android.synthetic.main.prescriptions_fragment.*

import javax.inject.Inject

class PrescriptionsFragment : BaseDetailsFragment() {

    /**
     * Scoped to this fragment; holds the editable row models that back the adapter.
     */
    lateinit var prescriptionsAdapterViewModel: PrescriptionsAdapterViewModel
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share the same
     * prescription data.
     */
    lateinit var prescriptionsViewModel: PrescriptionsViewModel

    /**
     * Must be injected before any ViewModelProviders call in onAttach reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var appointmentDetailsViewModel: AppointmentDetailsViewModel

    /**
     * Scoped to the activity, so events from the close flow reach this fragment even though they
     * originate elsewhere.
     */
    private lateinit var closeViewModel: AppointmentCloseViewModel

    private lateinit var adapterDataObserver: RecyclerView.AdapterDataObserver

    private lateinit var scrollListener: RecyclerView.OnScrollListener

    /**
     * Built in setupUI and handed to the adapter only between onResume and onPause, so clicks made
     * while paused are not delivered.
     */
    private var prescriptionsListener: PrescriptionsListener? = null

    interface PrescriptionsListener : PrescriptionsViewHolder.OnPrescriptionsClickListener

    /**
     * Injection runs first because the factories used on the following lines come from it.
     * parentFragment!! throws if this fragment is not nested inside another fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppointmentDetailsComponent.get().inject(this)
        prescriptionsViewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory)
            .get(PrescriptionsViewModel::class.java)
        prescriptionsAdapterViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(PrescriptionsAdapterViewModel::class.java)
        appointmentDetailsViewModel = ViewModelProviders.of(this, detailsViewModelFactory)
            .get(AppointmentDetailsViewModel::class.java)
        closeViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory)
            .get(AppointmentCloseViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.prescriptions_fragment, container, false)
    }

    /**
     * setupUI has to run before the subscriptions, because their observers hand data to the
     * adapter and scroll the RecyclerView that setupUI configures.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        subscribeToPrescriptionListViewState()
        subscribeToPrescriptionItemModelListViewState()
        subscribeToScrollToPositionEvent()
        subscribeToAppointmentViewStates()
    }

    override fun showAppointment(appointmentId: String) {
        // The result arrives through appointmentViewStates, which then starts the prescription
        // stream.
        appointmentDetailsViewModel.loadAppointment(appointmentId)
    }

    private fun setupUI() {
        val linearLayoutManager =
            LinearLayoutManager(prescriptions_rv.context, RecyclerView.HORIZONTAL, false)
        prescriptions_rv.adapter = PrescriptionsAdapter()
        prescriptions_rv.layoutManager = linearLayoutManager


        // Snaps the horizontal list so that a single item settles in place after a fling.
        val linearSnapHelper = LinearSnapHelper()
        linearSnapHelper.attachToRecyclerView(prescriptions_rv)
        prescriptionsListener = object : PrescriptionsListener {

            override fun onAddClick() {
                // Details can be null before the appointment has loaded; in that case all three
                // permission flags are passed as false.
                val appointmentDetails: AppointmentDetailsModel? =
                    appointmentDetailsViewModel.appointmentDetails

                prescriptionsAdapterViewModel.addPrescription(
                    appointmentDetails != null && appointmentDetails.canCreatePrescriptions(),
                    appointmentDetails != null && appointmentDetails.canUpdatePrescriptions(),
                    appointmentDetails != null && appointmentDetails.canDeletePrescriptions()
                )
            }

            override fun onDeleteClick(
                prescriptionItemModel: PrescriptionItemModel
            ) {

                val appointmentDetails: AppointmentDetailsModel? =
                    appointmentDetailsViewModel.appointmentDetails

                // The row is first removed from the local list so the UI updates at once. The
                // server delete runs only when an appointment id is available.
                prescriptionsAdapterViewModel.deletePrescription(
                    prescriptionItemModel,
                    appointmentDetails != null && appointmentDetails.canCreatePrescriptions(),
                    appointmentDetails != null && appointmentDetails.canUpdatePrescriptions(),
                    appointmentDetails != null && appointmentDetails.canDeletePrescriptions()
                )

                getAppointmentId().ifPresent { appointmentId ->
                    prescriptionsViewModel.deletePrescription(
                        appointmentId, prescriptionItemModel.id
                    )
                }
            }

            override fun onScrollToPosition(position: Int) {
                setScrollToPositionEvent(position)
            }

            override fun onItemChange(
                position: Int,
                drugName: String,
                dose: String
            ) {
                prescriptionsAdapterViewModel.setPrescriptionItemModel(
                    position,
                    drugName,
                    dose
                )
            }
        }

        adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            // Waits 400 ms, then re-lays out the item just before the removed range, for example
            // position 2 after removing position 3. The safe call skips it when no view is found
            // there.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                prescriptions_rv.postDelayed({
                    // Skipped once the fragment has dropped below STARTED, so a late callback does
                    // not touch a stopped UI.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        val view = linearLayoutManager.findViewByPosition(positionStart - 1)
                        view?.requestLayout()
                    }
                }, 400)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Only a single-row insertion scrolls, such as the one produced by the add button.
                // A bulk list with several rows does not scroll. With itemCount 1 the target is
                // positionStart itself, so an insert at 4 scrolls to 4.
                if (itemCount == 1) {
                    prescriptions_rv.postDelayed({
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            setScrollToPositionEvent(positionStart + itemCount - 1)
                        }
                    }, 200)
                }
            }
        }

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Returns -1 when no item is fully visible, and the check below skips that case.
                val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (position >= 0) {
                    linearLayoutManager.findViewByPosition(position)?.requestLayout()
                }
            }
        }
    }

    /**
     * A success state can arrive more than once, and each arrival restarts the prescription flow
     * and re-subscribes the close observers.
     */
    private fun subscribeToAppointmentViewStates() {
        appointmentDetailsViewModel.appointmentViewStates.observe(
            this, Observer { viewState ->
                when (viewState) {
                    is AppointmentDetailsViewModel.DetailsViewState.DetailsLoadSuccessViewState -> {
                        prescriptionsViewModel.flowPrescriptions(
                            viewState.appointmentDetailsModel.appointmentId
                        )
                        subscribeToEnsureDialogEventViewStates()
                        subscribeToCloseFailureNavigationViewStates()
                    }
                }
            }
        )
    }

    private fun subscribeToEnsureDialogEventViewStates() {
        // Removing this fragment's observers first keeps at most one active observer, so repeated
        // load successes do not trigger duplicate saves.
        closeViewModel.ensureDialogEventViewState.removeObservers(this)
        closeViewModel.ensureDialogEventViewState.observe(
            this, Observer {
                // The emitted value is ignored; any emission saves the current rows.
                savePrescriptions()
            }
        )
    }

    private fun subscribeToCloseFailureNavigationViewStates() {
        closeViewModel.failureNavigationViewState.removeObservers(this)
        closeViewModel.failureNavigationViewState.observe(
            this,
            Observer { closeState ->
                if (closeState != null) {
                    setCloseFailureNavigationViewState(closeState)
                }
            })
    }

    private fun setCloseFailureNavigationViewState(viewState: AppointmentCloseViewModel.CloseViewState) {
        // Only a Fail with reason 2 is handled, by resetting the state to null, which the observer
        // then skips. Other reasons and states are ignored here.
        if (viewState is AppointmentCloseViewModel.CloseViewState.Fail) {
            when (viewState.reason) {
                2 -> {
                    closeViewModel.failureNavigationViewState.postValue(null)
                }
            }
        }
    }

    private fun subscribeToPrescriptionListViewState() {
        prescriptionsViewModel.prescriptionsListViewState.observe(
            this, Observer { viewState ->
                if (viewState != null) {
                    setPrescriptionsListViewState(viewState)
                }
            }
        )
    }

    private fun setPrescriptionsListViewState(
        viewState: DataViewState<List<PrescriptionModel>>,
        apptDetails: AppointmentDetailsModel? = appointmentDetailsViewModel.appointmentDetails
    ) {
        with(viewState) {
            when (this) {
                is DataViewState.Data, is DataViewState.Error -> {
                    prescriptionsAdapterViewModel.handlePrescriptionModelList(data!!,
                        apptDetails != null && apptDetails.canCreatePrescriptions(),
                        apptDetails != null && apptDetails.canUpdatePrescriptions(),
                        apptDetails != null && apptDetails.canDeletePrescriptions()
                    )
                }
            }
        }
    }

    private fun subscribeToPrescriptionItemModelListViewState() {
        prescriptionsAdapterViewModel.prescriptionItemModelViewState.observe(
            this, Observer { viewState ->
                if (viewState != null) {
                    setPrescriptionItemModelListViewState(viewState)
                }
            }
        )
    }

    private fun setPrescriptionItemModelListViewState(data: List<PrescriptionItemModel>) {
        setData(data)
    }

    private fun subscribeToScrollToPositionEvent() {
        prescriptionsAdapterViewModel.scrollToPositionEvent.observe(
            this, Observer { position ->
                if (position != null) {
                    setScrollToPositionEvent(position)
                }
            }
        )
    }

    private fun setScrollToPositionEvent(position: Int) {
        // Negative positions are ignored, so only valid indices start a scroll.
        if (position >= 0) {
            val smoothScroller = LinearSnapToStartSmoothScroller(prescriptions_rv.context)
            smoothScroller.targetPosition = position
            prescriptions_rv.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    override fun onResume() {
        super.onResume()
        addPrescriptionsAdapterListeners()
    }

    override fun onPause() {
        super.onPause()
        // Saving runs before the listeners are removed, while the adapter view model still holds
        // the latest edits.
        savePrescriptions()
        removePrescriptionsAdapterListeners()
    }

    private fun savePrescriptions() {
        val appointmentDetails: AppointmentDetailsModel? =
            appointmentDetailsViewModel.appointmentDetails

        // Merges the server list with the edited adapter rows. An id of 0 marks a row that has not
        // been created yet.
        val prescriptionList = prescriptionsViewModel.getPrescriptionModelList()
        val prescriptionsData = prescriptionsAdapterViewModel.getPrescriptionModelList(
            prescriptionList
        )

        // Rows with a nonzero id already exist and can only be updated. The permission is checked
        // per row, so without update rights none of them are sent.
        val prescriptionsDataToUpdate = prescriptionsData.filter {
            it.id != 0
        }

        prescriptionsDataToUpdate.forEach {
            if (appointmentDetails != null &&
                appointmentDetails.canUpdatePrescriptions()
            ) {
                prescriptionsViewModel.updatePrescription(
                    appointmentDetails.appointmentId, it
                )
            }
        }
        // New rows are created only if something was entered or more than one row exists
        val prescriptionsNotEmpty = prescriptionsData.filter { prescription ->
            prescription.id == 0 &&
                    (prescription.drugName.isNotEmpty() || prescription.dose.isNotEmpty() || prescriptionsData.size > 1)
        }
        // createPrescriptions is still called when the filtered list is empty, as long as the
        // create permission is held.
        if (appointmentDetails != null && appointmentDetails.canCreatePrescriptions()) {
            prescriptionsViewModel.createPrescriptions(
                appointmentDetails.appointmentId, prescriptionsNotEmpty
            )
        }
    }

    private fun setData(data: List<PrescriptionItemModel>) {
        // This cast assumes the adapter set in setupUI is still attached.
        val adapter = prescriptions_rv.adapter as PrescriptionsAdapter
        adapter.submitList(data)
    }

    private fun addPrescriptionsAdapterListeners() {
        val prescriptionsAdapter = prescriptions_rv.adapter as PrescriptionsAdapter
        prescriptionsAdapter.prescriptionsClickListener = prescriptionsListener
        // Registering on resume and unregistering on pause keeps the observer and scroll listener
        // from reacting while the fragment is not in the foreground.
        prescriptions_rv.adapter?.registerAdapterDataObserver(adapterDataObserver)
        prescriptions_rv.addOnScrollListener(scrollListener)
    }

    private fun removePrescriptionsAdapterListeners() {
        val prescriptionsAdapter = prescriptions_rv.adapter as PrescriptionsAdapter
        prescriptionsAdapter.prescriptionsClickListener = null
        prescriptions_rv.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        prescriptions_rv.removeOnScrollListener(scrollListener)
    }

    override fun showLoading(isLoading: Boolean) {

    }

    companion object {
        /**
         * Takes no arguments; the appointment is supplied later through showAppointment.
         */
        @JvmStatic
        fun newInstance() = PrescriptionsFragment()
    }
}
