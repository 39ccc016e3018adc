/*
 * Shows the group navigation items in an expanded bottom sheet and reports the user's pick through
 * a view model shared at activity scope. After onAttach injects the factory, onViewCreated gets
 * the NavigationViewModel from the activity's provider, ties it to this fragment's lifecycle,
 * wires up the list and starts observing its view state. A Data state replaces the adapter's list,
 * and an Error state is logged and closes the sheet. Tapping a row passes that item to the view
 * model and then dismisses the sheet.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.groups

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.model.GroupNavigationItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.groups.adapter.GroupNavigationAdapter
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory
import com.elravia.telemed.components.appointment_details.presentation.view_model.NavigationViewModel
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.core.utils.FemiLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.apache.log4j.Logger
import javax.inject.Inject

class GroupNavigationBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Filled in onAttach, so it is ready before onViewCreated reads it.
     */
    @Inject
    lateinit var appointDetailsViewModelFactory: AppointmentDetailsViewModelFactory
    private lateinit var groupNavigationViewModel: NavigationViewModel
    /**
     * Built with the fragment, but its click callback reaches groupNavigationViewModel, which
     * exists only after onViewCreated. Rows exist only after submitList, so clicks cannot arrive
     * before then.
     */
    private val rvAdapter = GroupNavigationAdapter { onItemClick(it) }

    companion object {
        const val TAG = "GroupNavigationBottomSheetFragment"
        private val LOG: Logger = FemiLogger.getLogger(GroupNavigationBottomSheetFragment::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Forces the sheet to open fully instead of at its peek height. The !! throws if the
        // dialog has no design_bottom_sheet container.
        dialog.setOnShowListener { di ->
            if (di is BottomSheetDialog) {
                val bs = di.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bs!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_appointments_group_navigation, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated, because that method uses the injected factory.
        AppointmentDetailsComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be hosted inside a parent fragment
        parentFragment as Fragment
        // Scoping to requireActivity() gives the same NavigationViewModel instance as any other
        // code in this activity that asks for it. Selections made here are therefore visible
        // there.
        groupNavigationViewModel = ViewModelProviders.of(
                requireActivity(),
                appointDetailsViewModelFactory
        ).get(NavigationViewModel::class.java)
        // The view model outlives this fragment, so this observer registration is undone in
        // onDestroyView.
        lifecycle.addObserver(groupNavigationViewModel)
        setupUi()
        subscribeForGroupNavigationViewState()
    }

    private fun subscribeForGroupNavigationViewState() =
            groupNavigationViewModel.groupNavigationViewState.observe(this) { setGroupNavigationViewState(it) }

    private fun setGroupNavigationViewState(viewState: NavigationViewModel.GroupNavigationViewState) {
        when (viewState) {
            is NavigationViewModel.GroupNavigationViewState.Error -> {
                // On failure the sheet would have nothing to show, so it logs the cause and
                // closes.
                LOG.error("Can't retrieve navigation items", viewState.error)
                dismiss()
            }
            is NavigationViewModel.GroupNavigationViewState.Data -> {
                // The adapter diffs the new list against the old one and updates only the rows
                // that changed.
                rvAdapter.submitList(viewState.navigationItems)
            }
        }
    }

    private fun onItemClick(item: GroupNavigationItemModel) {
        // The selection is handed off before dismiss(), so the shared view model gets it even
        // though this sheet then closes.
        groupNavigationViewModel.onItemSelected(item)
        dismiss()
    }

    private fun setupUi() {
        requireView().findViewById<RecyclerView>(R.id.appt_group_nav_rv).apply {
            adapter = rvAdapter
            // Removing the animator means rows update in place, with no change animation, when a
            // new list with a different selection arrives.
            itemAnimator = null
            setDividerItemDecoration(R.drawable.appointment_services_filter_row_divider)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        requireView().findViewById<ImageButton>(R.id.back_btn).apply {
            setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        // Unregisters before super so the activity-scoped view model gets no further events from
        // this fragment's lifecycle.
        lifecycle.removeObserver(groupNavigationViewModel)
        super.onDestroyView()
    }
}
