/*
 * Shows a checkable list of conversation statuses for one appointment list, chosen by the listType
 * argument, and lets the user toggle them. Both view models come from the host activity, so the
 * header state and the selection state are shared with whatever else that activity scopes to them.
 * After injection in onAttach, onViewCreated fetches the view models, tells the header which
 * filter is showing, builds the RecyclerView and subscribes to the LiveData for listType. A click
 * reads the loaded list from that same LiveData, flips one status and posts the new list back, and
 * the observer then hands it to the adapter.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.model.ConversationFilterModel
import com.elravia.telemed.components.filters.presentation.navigator.AppointmentFiltersNavigator
import com.elravia.telemed.components.filters.presentation.view_model.ConversationFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory
import com.elravia.telemed.components.filters.presentation.view_model.HeaderViewModel
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.segment.analytics.Analytics
import javax.inject.Inject

class ConversationStatusFilterFragment :
    BaseComponentFragment<AppointmentFiltersComponent>() {

    @Inject
    lateinit var viewModelFactory: FilterViewModelFactory
    @Inject
    lateinit var navigator: AppointmentFiltersNavigator

    @Inject
    lateinit var analytics: Analytics

    private lateinit var headerViewModel: HeaderViewModel

    private lateinit var conversationFilterViewModel: ConversationFilterViewModel

    private lateinit var conversationStatusFilterAdapter: ConversationStatusFilterAdapter
    private lateinit var onItemClickListener: ConversationStatusFilterAdapter.OnItemClickListener

    /**
     * Read once, on first use, from the arguments set by newInstance; with no arguments or no
     * entry it falls back to "UNENFORCED". Every read, post and subscription below uses this key,
     * so they all work on one list.
     */
    private val listType: String by lazy {
        arguments?.getString(APPOINTMENT_DISPLAY_STATUS_KEY, "UNENFORCED") ?: "UNENFORCED"
    }

    override fun initComponent(): AppointmentFiltersComponent =
        AppointmentFiltersComponent.get()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills viewModelFactory, navigator and analytics; this has to happen before
        // onViewCreated, which needs viewModelFactory.
        initComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_conversation_status_filter_list,
        container, false
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val activity = activity as FragmentActivity

        // Scoped to the activity, not the fragment, so the instance outlives this view and is the
        // same one that other fragments of the activity get.
        headerViewModel = activity.run {
            ViewModelProviders.of(this, viewModelFactory)
        }[HeaderViewModel::class.java]

        conversationFilterViewModel = activity.run {
            ViewModelProviders.of(this, viewModelFactory)
        }[ConversationFilterViewModel::class.java]

        // The view models follow the fragment's lifecycle until onDestroyView removes them; the
        // subscription must come after setupUI because its observer writes into the adapter
        // created there.
        lifecycle.addObserver(
            headerViewModel
        )
        lifecycle.addObserver(
            conversationFilterViewModel
        )
        setupUI()
        subscribeToConversationViewStates()
    }

    private fun setupUI() {
        // Tells the shared header that this screen shows only the last-conversation-status filter;
        // postValue delivers it on the main thread later, not at once.
        headerViewModel.screenViewStates.postValue(
            HeaderViewModel.ScreenViewState.SingleFilterViewState(AppointmentFilterType.LAST_CONVERSATION_STATUS)
        )
        onItemClickListener = object : ConversationStatusFilterAdapter.OnItemClickListener {
            override fun onItemClick(model: ConversationFilterModel) {
                processConversationClick(model)
            }
        }
        conversationStatusFilterAdapter =
            ConversationStatusFilterAdapter().apply {
                listener = onItemClickListener
            }
        view?.findViewById<RecyclerView>(R.id.conversation_statuses_rv)!!.let { rv ->
            rv.apply {
                adapter = conversationStatusFilterAdapter
                // With no item animator, a posted list with one flipped item rebinds that row
                // without a change animation.
                itemAnimator = null
                setDividerItemDecoration(R.drawable.appointment_conversation_filter_row_divider)
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
        }
    }

    private fun processConversationClick(conversationFilterModel: ConversationFilterModel) {

        // Only a loaded state can be toggled; a loading or error state, or no value yet, makes the
        // click do nothing.
        val value = conversationFilterViewModel.getConversationFilterViewState(listType).value

        if (value is ConversationFilterViewModel.ConversationFilterViewState.ConversationFilterLoadedViewState) {
            val items = switchConversationSelection(value.items, conversationFilterModel)
            // Posting back to the same LiveData makes the subscription submit the new list to the
            // adapter, which is how the checkbox redraws.
            conversationFilterViewModel.getConversationFilterViewState(listType)
                .postValue(
                    ConversationFilterViewModel.ConversationFilterViewState.ConversationFilterLoadedViewState(
                        items
                    )
                )
        }
    }

    private fun switchConversationSelection(
        conversationFilterModels: List<ConversationFilterModel>,
        clickedConversation: ConversationFilterModel
    ): List<ConversationFilterModel> {

        // Items are matched by status, not by reference, and the new flag inverts the list item's
        // own flag, not the clicked model's. Example: [CREATED unselected, ENDED selected] with
        // ENDED clicked gives [CREATED unselected, ENDED unselected]; items that are not toggled
        // stay the same objects.
        return conversationFilterModels.map { conversation ->
            if (conversation.conversationStatus == clickedConversation.conversationStatus) {
                conversation.copy(selected = !conversation.selected)
            } else {
                conversation
            }
        }
    }

    private fun subscribeToConversationViewStates() {
        conversationFilterViewModel.getConversationFilterViewState(listType)
            .observe(this, Observer {
                // There is no else branch, so any other state type is ignored.
                when (it) {
                    is ConversationFilterViewModel.ConversationFilterViewState.ConversationFilterLoadedViewState -> displayConversationFilterItemModel(
                        it.items
                    )
                    is ConversationFilterViewModel.ConversationFilterViewState.ConversationFilterLoadingViewState -> showConversationDataIsLoading(
                        true
                    )
                    is ConversationFilterViewModel.ConversationFilterViewState.ConversationFilterErrorViewState -> showConversationDataLoadError(
                        it.error
                    )
                }
            })
    }

    private fun showConversationDataIsLoading(isLoading: Boolean) {
    }

    private fun showConversationDataLoadError(error: Throwable) {
    }

    private fun displayConversationFilterItemModel(items: List<ConversationFilterModel>) {
        conversationStatusFilterAdapter.submitList(
            items
        )
    }

    override fun onDestroyView() {
        headerViewModel.screenViewStates.removeObservers(this)
        lifecycle.removeObserver(headerViewModel)
        // The subscription uses the fragment itself as owner, which lives longer than its view;
        // removing it here keeps a recreated view from adding a second observer to the same
        // LiveData.
        conversationFilterViewModel.getConversationFilterViewState(listType).removeObservers(this)
        lifecycle.removeObserver(conversationFilterViewModel)
        super.onDestroyView()
    }

    companion object {
        val TAG: String = ConversationStatusFilterFragment::class.java.name

        const val APPOINTMENT_DISPLAY_STATUS_KEY = "appointment_display_status_key"

        @JvmStatic
        fun newInstance(listType: String): ConversationStatusFilterFragment {
            return ConversationStatusFilterFragment().apply {
                arguments = bundleOf(APPOINTMENT_DISPLAY_STATUS_KEY to listType)
            }
        }
    }
}
