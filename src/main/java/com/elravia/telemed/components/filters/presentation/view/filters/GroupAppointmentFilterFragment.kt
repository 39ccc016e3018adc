/*
 * Shows a selectable list of appointment group filters for one list type and toggles them through
 * view models held in the activity's store. After injection in onAttach, onViewCreated fetches the
 * group filter and header view models, sets the header to the group-appointment filter state, and
 * builds the adapter and list. It then observes the view state for the list type and hands data
 * rows to the adapter. A click reads the current models for the list type, flips the clicked entry
 * and writes the new list back. The click listener is attached only between onResume and onPause.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.model.AppointmentGroupFilterModel
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory
import com.elravia.telemed.components.filters.presentation.view_model.GroupAppointmentFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.HeaderViewModel
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import javax.inject.Inject

class GroupAppointmentFilterFragment : BaseComponentFragment<AppointmentFiltersComponent>() {

    /**
     * Set by inject in onAttach, so it is ready before onViewCreated builds both view models with
     * it.
     */
    @Inject
    lateinit var viewModelFactory: FilterViewModelFactory

    /**
     * Obtained from the activity's store, so other fragments of the same activity that ask for
     * this class get the same instance and state.
     */
    private lateinit var groupAppointmentFilterViewModel: GroupAppointmentFilterViewModel
    private lateinit var headerViewModel: HeaderViewModel

    /**
     * Both adapter and listener are created in setupUi during onViewCreated, which runs before
     * onResume and onPause touch them.
     */
    private lateinit var rvAdapter: GroupAppointmentFilterAdapter
    private lateinit var itemClickListener: GroupAppointmentFilterAdapter.ItemClickListener

    /**
     * Falls back to "UNENFORCED" when there are no arguments or the key is missing; read once, on
     * first use.
     */
    private val listType: String by lazy {
        this.arguments?.getString(APPOINTMENT_DISPLAY_STATUS_KEY, "UNENFORCED")
                ?: "UNENFORCED"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen before onViewCreated, which reads viewModelFactory.
        initComponent().inject(this)
    }

    override fun initComponent(): AppointmentFiltersComponent {
        return AppointmentFiltersComponent.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_group_appointment_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to requireActivity() rather than this fragment, so filter selections outlive this
        // fragment's view.
        groupAppointmentFilterViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(GroupAppointmentFilterViewModel::class.java)
        headerViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(HeaderViewModel::class.java)

        // setupUi must run first because the observer calls rvAdapter.submitList, and an
        // uninitialized lateinit adapter would throw.
        setupUi()
        subscribeToGroupAppointmentFilterViewState()
    }

    private fun subscribeToGroupAppointmentFilterViewState() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not add a second one.
        groupAppointmentFilterViewModel.getAppointmentGroupFilterViewState(listType).observe(viewLifecycleOwner, Observer { viewState ->
            setGroupAppointmentFilterViewState(viewState)
        })
    }

    private fun setGroupAppointmentFilterViewState(viewState: LoadingDataViewState<List<AppointmentGroupFilterModel>>) {
        // Loading and any other non-Data states are ignored, so the list keeps showing its
        // previous rows.
        if (viewState is LoadingDataViewState.Data) {
            rvAdapter.submitList(viewState.data)
        }
    }

    private fun setupUi() {
        // Tells the shared header that a single filter, group appointment, is being shown.
        headerViewModel.screenViewStates.value = HeaderViewModel.ScreenViewState.SingleFilterViewState(AppointmentFilterType.GROUP_APPOINTMENT)

        rvAdapter = GroupAppointmentFilterAdapter()
        itemClickListener = object : GroupAppointmentFilterAdapter.ItemClickListener {
            override fun onItemClick(item: AppointmentGroupFilterModel) {
                // The click toggles against the view model's current list, not against the clicked
                // item's own state.
                val list = groupAppointmentFilterViewModel.getAppointmentGroupFilterModels(listType)
                groupAppointmentFilterViewModel.setAppointmentGroupFilterList(switchAppointmentGroupSelection(list, item), listType)
            }
        }
        // requireView() is safe to use here because setupUi is only called from onViewCreated.
        requireView().findViewById<RecyclerView>(R.id.group_appointment_rv).apply {
            layoutManager = LinearLayoutManager(activity)
            setDividerItemDecoration(R.drawable.appointment_conversation_filter_row_divider)
            adapter = rvAdapter
        }
    }

    /**
     * Matches by appointmentGroupFilterEnum, and other entries stay as they are, so several groups
     * can be selected at once. Example: [A off, B on] with A clicked gives [A on, B on]. If
     * nothing matches, the same entries come back unchanged.
     */
    private fun switchAppointmentGroupSelection(list: List<AppointmentGroupFilterModel>, item: AppointmentGroupFilterModel): List<AppointmentGroupFilterModel> {
        return list.map {
            if (it.appointmentGroupFilterEnum == item.appointmentGroupFilterEnum) {
                it.copy(isSelected = !it.isSelected)
            } else {
                it
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clicks are only handled while the fragment is resumed; while paused the adapter has no
        // listener.
        rvAdapter.itemClickListener = itemClickListener
    }

    override fun onPause() {
        super.onPause()
        rvAdapter.itemClickListener = null
    }

    companion object {
        val TAG: String = GroupAppointmentFilterFragment::class.java.name
        const val APPOINTMENT_DISPLAY_STATUS_KEY = "appointment_display_status_key"
        /**
         * Stores listType under APPOINTMENT_DISPLAY_STATUS_KEY, which listType reads back lazily.
         */
        fun newInstance(listType: String): GroupAppointmentFilterFragment {
            return GroupAppointmentFilterFragment().apply {
                arguments = bundleOf(Pair(APPOINTMENT_DISPLAY_STATUS_KEY, listType))
            }
        }
    }
}
