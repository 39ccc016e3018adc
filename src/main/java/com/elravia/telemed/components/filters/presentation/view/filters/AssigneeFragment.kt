/*
 * Shows the assignee filter options for one list type and flips an option's selection when it is
 * tapped. Once injection has run in onAttach, the view setup takes two activity-scoped view models
 * from the injected factory and tells the header to show the single assignee filter screen. It
 * then observes the assignee view state for this list type and hands each list to the adapter. A
 * tap builds a new list with only the tapped entry switched and posts it back to the same
 * LiveData, so the observer redraws the list.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.extension.switchSelection
import com.elravia.telemed.components.filters.presentation.model.AssigneeFilterModel
import com.elravia.telemed.components.filters.presentation.view_model.AssigneeFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory
import com.elravia.telemed.components.filters.presentation.view_model.HeaderViewModel
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import javax.inject.Inject

class AssigneeFragment : BaseComponentFragment<AppointmentFiltersComponent>(), AssignedOptionsAdapter.ItemClickListener {

    @Inject
    lateinit var viewModelFactory: FilterViewModelFactory

    private lateinit var assigneeFilterViewModel: AssigneeFilterViewModel
    private lateinit var headerViewModel: HeaderViewModel
    private lateinit var rvAdapterAssigned: ListAdapter<AssigneeFilterModel, AssignedOptionsAdapter.OptionViewHolder>
    /**
     * Comes from the fragment arguments set by newInstance and falls back to "UNENFORCED" when the
     * arguments or the key are absent. Observing, updating and removing observers must all use
     * this same string when fetching the view state.
     */
    private val listType: String by lazy {
        arguments?.getString(APPOINTMENT_DISPLAY_STATUS_KEY, "UNENFORCED") ?: "UNENFORCED"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This has to run before onViewCreated, which reads viewModelFactory, or the lateinit
        // access would throw.
        initComponent().inject(this)
    }

    override fun initComponent(): AppointmentFiltersComponent {
        return AppointmentFiltersComponent.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_appointment_assigned, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as FragmentActivity
        // Both view models are scoped to the activity, so their state is shared with other
        // fragments of that activity and outlives this fragment's view.
        assigneeFilterViewModel = ViewModelProviders.of(activity, viewModelFactory).get(AssigneeFilterViewModel::class.java)
        headerViewModel = ViewModelProviders.of(activity, viewModelFactory).get(HeaderViewModel::class.java)
        lifecycle.addObserver(headerViewModel)
        lifecycle.addObserver(assigneeFilterViewModel)
        // setupUi must come first because the observer calls submitList on rvAdapterAssigned,
        // which is lateinit.
        setupUi()
        subscribeAssignedToOptionsList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses listType to reach the same LiveData that was observed and removes every observer
        // this fragment registered on it.
        assigneeFilterViewModel.getAssigneeFilterViewState(listType).removeObservers(this)
        lifecycle.removeObserver(assigneeFilterViewModel)
    }

    private fun subscribeAssignedToOptionsList() {
        assigneeFilterViewModel
            .getAssigneeFilterViewState(listType)
            .observe(this) {
                // Reads the current value rather than the lambda argument and casts it to
                // AssigneeFilterState, so any other state subtype posted here would throw a
                // ClassCastException.
                val filterModelList = (assigneeFilterViewModel
                    .getAssigneeFilterViewState(listType).value as AssigneeFilterViewModel.AssigneeFilterViewState.AssigneeFilterState).filterModelList
                rvAdapterAssigned.submitList(filterModelList)
            }
    }

    private fun setupUi() {
        headerViewModel.screenViewStates.postValue(HeaderViewModel.ScreenViewState.SingleFilterViewState(AppointmentFilterType.ASSIGNEE))
        rvAdapterAssigned = AssignedOptionsAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.assigned_recyclerview).apply {
            layoutManager = LinearLayoutManager(activity)
            setDividerItemDecoration(R.drawable.appointment_conversation_filter_row_divider)
            adapter = rvAdapterAssigned
        }
        requireView().findViewById<ConstraintLayout>(R.id.assigned_filter_parent).apply {
            setOnClickListener {//do not allow to propagate click event down to the list
            }
        }
    }

    override fun onItemClick(filterModel: AssigneeFilterModel) {
        val filterModelList = (assigneeFilterViewModel
            .getAssigneeFilterViewState(listType).value as AssigneeFilterViewModel.AssigneeFilterViewState.AssigneeFilterState).filterModelList
        val filterList = mutableListOf<AssigneeFilterModel>()
        filterModel.let {
            // indexOf matches by equals and returns the first hit, or -1 when the model is not in
            // the list, in which case an unchanged copy is posted. For example, tapping B in [A,
            // B, C] gives index 1 and posts [A, B.switchSelection(), C].
            val index = filterModelList.indexOf(it)
            filterModelList.forEachIndexed { i, filter ->
                if (index == i) {
                    filterList.add(filter.switchSelection())
                } else {
                    filterList.add(filter)
                }
            }
        }
        // postValue delivers the new state asynchronously on the main thread, and the observer in
        // subscribeAssignedToOptionsList then submits it to the adapter.
        assigneeFilterViewModel
            .getAssigneeFilterViewState(listType)
            .postValue(AssigneeFilterViewModel.AssigneeFilterViewState.AssigneeFilterState(filterList))
    }

    companion object {

        val TAG: String = AssigneeFragment::class.java.name
        const val APPOINTMENT_DISPLAY_STATUS_KEY = "appointment_display_status_key"

        @JvmStatic
        fun newInstance(listType: String) =
            AssigneeFragment().apply {
                // Stores listType under the same key that the lazy listType property reads back.
                arguments = bundleOf(
                    APPOINTMENT_DISPLAY_STATUS_KEY to listType
                )
            }
    }
}
