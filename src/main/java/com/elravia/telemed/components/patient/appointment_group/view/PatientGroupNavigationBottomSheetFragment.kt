/*
 * Shows a bottom sheet with a group's navigation items and navigates through the activity-scoped
 * view model when one is tapped. Two view-model streams drive it: the item list is observed
 * against the fragment's lifecycle, and the navigation result is observed forever until
 * onDestroyView removes that observer. A tap first puts the navigation state into Loading, which
 * swaps the list for a spinner, and then asks the view model to navigate. Success notifies the
 * grandparent fragment and closes the sheet, and errors close it as well. User cancellation also
 * cancels navigation in the view model.
 */
package com.elravia.telemed.components.patient.appointment_group.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elravia.telemed.components.R
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.components.appointment_details.presentation.model.GroupNavigationItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.groups.adapter.GroupNavigationAdapter
import com.elravia.telemed.components.patient.appointment_group.view_model.PatientNavigationViewModel
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.core.utils.FemiLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.apache.log4j.Logger

class PatientGroupNavigationBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Kept in a field so the exact instance passed to observeForever can be removed again in
     * onDestroyView.
     */
    private lateinit var navigationViewStateObserver: Observer<LoadingDataViewState<String>>
    /**
     * Shared with the host activity, so navigation state outlives this sheet.
     */
    private val navigationViewModel: PatientNavigationViewModel by activityViewModels()
    private val rvAdapter: GroupNavigationAdapter =
        GroupNavigationAdapter { onItemClick(it) }

    companion object {

        private val LOG: Logger = FemiLogger.getLogger(PatientGroupNavigationBottomSheetFragment::class.java)

        fun newInstance() = PatientGroupNavigationBottomSheetFragment()
        const val TAG = "PatientGroupNavigationBottomSheetFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expands the sheet fully once shown instead of leaving it at its collapsed peek height.
        dialog.setOnShowListener {
            if (it is BottomSheetDialog) {
                val bottomSheet: FrameLayout? =
                    it.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                BottomSheetBehavior.from<FrameLayout>(bottomSheet!!).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_patient_appointments_group_navigation,
            container,
            false
        )
    }

    /**
     * setupUi runs first because observeForever can deliver the current navigation state at once,
     * and the Loading branch reads views from the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUi()
        subscribeToGroupNavigationViewState()
        subscribeToNavigationViewState()
    }

    private fun subscribeToGroupNavigationViewState() {
        navigationViewModel.groupNavigationViewState
            .observe(this) {
                setGroupNavigationViewState(it)
            }
    }

    /**
     * Runs for back-press or outside-tap cancellation but not for dismiss() calls, so the
     * dismissals elsewhere in this class do not cancel navigation.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        navigationViewModel.cancelNavigateToAppointment()
    }

    private fun setGroupNavigationViewState(viewState: DataViewState<List<GroupNavigationItemModel>>) {
        when (viewState) {
            is DataViewState.Data -> {
                // submitList diffs the new list against the one shown.
                rvAdapter.submitList(viewState.data)
            }
            is DataViewState.Error -> {
                LOG.error("Can't retrieve navigation items", viewState.error)
                dismiss()
            }
        }
    }

    private fun subscribeToNavigationViewState() {
        navigationViewStateObserver = Observer { setNavigationViewState(it) }
        navigationViewModel.navigationViewState.observeForever(navigationViewStateObserver)
    }

    private fun setNavigationViewState(viewState: LoadingDataViewState<String>) {
        when (viewState) {
            is LoadingDataViewState.Data -> {
                (parentFragment?.parentFragment as? IPatientNavigationCallback)?.onNavigateSuccess()
                dismiss()
            }
            is LoadingDataViewState.Loading -> {
                // Nothing here restores the list after Loading, because every other state closes
                // the sheet.
                requireView().findViewById<View>(R.id.loader_pb).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.appt_group_nav_rv).visibility = View.GONE
            }
            is LoadingDataViewState.Error -> {
                dismiss()
            }
        }
    }

    private fun onItemClick(item: GroupNavigationItemModel) {
        // Any previous payload is carried into Loading, or null when no state has been set yet.
        val state = navigationViewModel.navigationViewState.value
        // The state is set before navigation starts, so the spinner shows first; direct assignment
        // must happen on the main thread, as it does in this click handler.
        navigationViewModel.navigationViewState.value = LoadingDataViewState.Loading(state?.data)
        navigationViewModel.navigateToAppointmentId(item.appointmentId)
    }

    private fun setupUi() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.appt_group_nav_rv)

        recyclerView.adapter = rvAdapter
        // Disables item change animations for this list.
        recyclerView.itemAnimator = null
        recyclerView.setDividerItemDecoration(R.drawable.appointment_services_filter_row_divider)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        requireView().findViewById<ImageButton>(R.id.back_btn)
            .setOnClickListener {
                // Cancels explicitly because dismiss() does not trigger onCancel.
                navigationViewModel.cancelNavigateToAppointment()
                dismiss()
            }
    }

    override fun onDestroyView() {
        // A forever observer is not removed with the lifecycle, so without this it would keep
        // calling into this fragment after its view is gone.
        navigationViewModel.navigationViewState.removeObserver(navigationViewStateObserver)
        super.onDestroyView()
    }
}
