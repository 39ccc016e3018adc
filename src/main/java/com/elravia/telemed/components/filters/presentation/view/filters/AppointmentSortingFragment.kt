/*
 * Shows the sorting options for one appointment list type and lets the user pick one of them, or
 * clear the choice. Both view models come from the host activity, so they are shared with other
 * fragments that use the same activity and factory. The sorting view model's LiveData for the list
 * type drives the adapter. A tap builds a new option list, announces the selected option for
 * accessibility and posts the list back to that LiveData. The observer then submits the list to
 * the adapter, so the LiveData is the only source of the displayed state. Observers added in
 * onViewCreated are removed in onDestroyView.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiButton
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType
import com.elravia.telemed.components.filters.domain.model.SortingTitleExt
import com.elravia.telemed.components.filters.domain.model.SortingType
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.extension.checkSortType
import com.elravia.telemed.components.filters.presentation.extension.clearSortType
import com.elravia.telemed.components.filters.presentation.model.SortingFilterModel
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory
import com.elravia.telemed.components.filters.presentation.view_model.HeaderViewModel
import com.elravia.telemed.components.filters.presentation.view_model.SortingFilterViewModel
import com.elravia.telemed.components.utils.extentions.announceAccessibilityText
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment

import javax.inject.Inject

/**
 * Acts as the adapter's click listener, so taps on option rows arrive at onItemClick.
 */
class AppointmentSortingFragment : BaseComponentFragment<AppointmentFiltersComponent>(),
        SortingOptionsAdapter.ItemClickListener {

    companion object {
        @JvmStatic
        fun newInstance(listType: String): AppointmentSortingFragment {
            // The list type travels in the arguments bundle, so it is restored when the system
            // recreates the fragment.
            return AppointmentSortingFragment().apply {
                arguments = bundleOf(
                        APPOINTMENT_DISPLAY_STATUS_KEY to listType
                )
            }
        }

        const val APPOINTMENT_DISPLAY_STATUS_KEY: String = "appointment_display_status_key"
        val TAG: String = AppointmentSortingFragment::class.java.name
    }

    /**
     * Read once on first use. It falls back to "UNENFORCED" when there are no arguments or the key
     * is absent.
     */
    private val listType: String by lazy {
        arguments?.getString(APPOINTMENT_DISPLAY_STATUS_KEY, "UNENFORCED") ?: "UNENFORCED"
    }

    @Inject
    lateinit var viewModelFactory: FilterViewModelFactory
    private lateinit var headerViewModel: HeaderViewModel
    private lateinit var sortingFilterViewModel: SortingFilterViewModel

    private lateinit var rvAdapterSorting: ListAdapter<SortingFilterModel, SortingOptionsAdapter.OptionViewHolder>
    private lateinit var clearSortButton: FemiButton

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen here, before onViewCreated reads viewModelFactory; otherwise the
        // lateinit field would throw.
        initComponent().inject(this)
    }

    override fun initComponent(): AppointmentFiltersComponent =
            AppointmentFiltersComponent.get()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appointment_sorting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity rather than the fragment lets the header and sorting state
        // survive this fragment and be seen by sibling screens.
        val activity = activity as FragmentActivity
        headerViewModel =
                ViewModelProviders.of(activity, viewModelFactory)
                        .get(HeaderViewModel::class.java)

        sortingFilterViewModel =
                ViewModelProviders.of(activity, viewModelFactory)
                        .get(SortingFilterViewModel::class.java)

        // These are tied to the fragment lifecycle, not the view lifecycle, so onDestroyView
        // removes them explicitly.
        lifecycle.addObserver(headerViewModel)
        lifecycle.addObserver(sortingFilterViewModel)

        setupUi()
        subscribeForSortingOptionsList()
    }

    private fun subscribeForSortingOptionsList() {
        // The fragment, not its view, is the owner here. Without the removal in onDestroyView,
        // each recreated view would add another observer while the fragment lives.
        sortingFilterViewModel.getSortingFilterViewState(listType)
                .observe(this) {
                    // Reads the LiveData's current value instead of the emitted one and casts it.
                    // The value must be a SortingFilterState at this point, or the cast throws.
                    val sortingFilterModelList =
                            (sortingFilterViewModel.getSortingFilterViewState(listType)
                                    .value as SortingFilterViewModel.SortingFilterViewState.SortingFilterState)
                                    .sortingFilterModelList
                    rvAdapterSorting.submitList(sortingFilterModelList)
                }
    }

    private fun setupUi() {
        // postValue delivers on the main thread later, so header observers update after this call
        // returns.
        headerViewModel.screenViewStates.postValue(
                HeaderViewModel
                        .ScreenViewState
                        .SingleFilterViewState(
                                AppointmentFilterType.SORT
                        )
        )

        rvAdapterSorting = SortingOptionsAdapter(this)
        // Safe only because setupUi runs from onViewCreated, when the view already exists.
        view!!.findViewById<RecyclerView>(R.id.sorting_recyclerview).apply {
            layoutManager = LinearLayoutManager(activity)
            // With no item animator, resubmitting a list where only the selection changed redraws
            // rows without change animations.
            itemAnimator = null
            adapter = rvAdapterSorting
        }
        view?.let {
            clearSortButton = it.findViewById(R.id.clear_sort_btn)
            clearSortButton.setOnClickListener {
                // The reset is left to the view model; the result reaches the list through the
                // same observer.
                sortingFilterViewModel.resetSortingFilterList(listType)
            }
        }
    }

    /**
     * Rebuilds the whole list rather than mutating it, so the adapter sees a new list to diff. For
     * example, tapping the second of three options gives [cleared, checked, cleared]. That list is
     * posted, and the observer submits it.
     */
    override fun onItemClick(model: SortingFilterModel) {
        val modelList: List<SortingFilterModel> =
                (sortingFilterViewModel.getSortingFilterViewState(listType)
                        .value as SortingFilterViewModel.SortingFilterViewState.SortingFilterState)
                        .sortingFilterModelList
        val newModelList: MutableList<SortingFilterModel> = mutableListOf()
        // indexOf uses equality, so with duplicate models only the first match is treated as
        // tapped.
        val index = modelList.indexOf(model)
        if (index == -1)
            // A model not in the current state changes nothing, and nothing is announced or
            // posted.
            return
        else {
            modelList.forEachIndexed { i, m ->
                newModelList.add(if (index == i) m.checkSortType() else m.clearSortType())
            }

            // Announces before posting, using the first model in the new list that reports
            // isSelected, if any.
            newModelList.firstOrNull { it.isSelected }?.run {
                announceClickedItem(this)
            }

            sortingFilterViewModel.getSortingFilterViewState(listType)
                    .postValue(SortingFilterViewModel.SortingFilterViewState.SortingFilterState(newModelList))
        }
    }

    private fun announceClickedItem(model: SortingFilterModel) {
        // Stays empty when the model is not selected, so only the option name and the selected
        // text are spoken.
        var optionType: String = ""

        // Sorting title ids: 1 schedule, 2 participant, 3 customer, 4 regarding,
        // 5 last conversation status, 6 service, 7 closed, 8 estimated time left
        val optionName: String = when (model.title) {
            1 -> getString(R.string.Appointments_AppointmentsList_SortOption_Title_Schedule)
            2 -> getString(R.string.Appointments_AppointmentsList_SortOption_Title_Provider)
            3 -> getString(R.string.Appointments_AppointmentsList_SortOption_Title_Customer)
            4 -> getString(R.string.Appointments_AppointmentsList_SortOption_Title_Subject)
            5 -> getString(R.string.Appointments_AppointmentsList_SortOption_Title_LastConversationStatus)
            6 -> getString(R.string.Appointments_AppointmentsList_SortOption_Title_Service)
            7 -> getString(R.string.Appointments_AppointmentsList_Archived_SortOption_Title_CloseTime)
            8 -> getString(R.string.Appointments_Sort_ETL)
            else -> ""
        }

        if (model.isSelected) {
            // Sorting type 1 is ascending, 0 is descending; title ext 1 means alphabetical ordering
            optionType = when {
                model.sortingType == SortingType.ASC -> {
                    val asc = getString(R.string.Appointments_AppointmentsList_SortButton_Tooltip_SortOrder_Ascending)
                    val aToZ = getString(R.string.General_A_Z)
                    "(${if (model.sortingTitleExt == SortingTitleExt.AZ) aToZ else asc})"
                }
                model.sortingType == SortingType.DESC -> {
                    val desc = getString(R.string.Appointments_AppointmentsList_SortButton_Tooltip_SortOrder_Descending)
                    val zToA = getString(R.string.General_Z_A)
                    "(${if (model.sortingTitleExt == SortingTitleExt.AZ) zToA else desc})"
                }
                else -> ""
            }
        }

        val txtSelected = getString(R.string.MobileAccessibility_List_Selected)
        // The spoken text has the form "name. type. selected", with the parts separated by
        // periods.
        requireContext().announceAccessibilityText("$optionName. $optionType. $txtSelected")
    }

    override fun onDestroyView() {
        // Removes only the observers this fragment owns. Other owners of the shared
        // activity-scoped view models keep theirs.
        headerViewModel.screenViewStates.removeObservers(this)
        lifecycle.removeObserver(headerViewModel)
        sortingFilterViewModel.getSortingFilterViewState(listType).removeObservers(this)
        lifecycle.removeObserver(sortingFilterViewModel)
        // Cleanup runs before super so that the lifecycle and the view models are still in place
        // while observers are removed.
        super.onDestroyView()
    }
}
