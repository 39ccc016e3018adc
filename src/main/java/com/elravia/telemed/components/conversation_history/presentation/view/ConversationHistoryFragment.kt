/*
 * Shows the conversations held for one appointment as a vertical list. Dagger injects the adapter,
 * factory and analytics in onAttach. onViewCreated then obtains the view model, registers it as a
 * lifecycle observer, wires up the RecyclerView and subscribes to the view model's loading and
 * data states. A call to showAppointment asks the view model to load conversations. A successful
 * data state is filtered and handed to the list adapter, which diffs and renders it. onDestroyView
 * undoes the subscriptions so the next view does not stack observers.
 */
package com.elravia.telemed.components.conversation_history.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.BaseDetailsFragment
import com.elravia.telemed.components.conversation_history.presentation.di.component.DaggerConversationHistoryComponent
import com.elravia.telemed.components.conversation_history.presentation.model.ConversationCardModel
import com.elravia.telemed.components.conversation_history.presentation.view_model.ConversationHistoryViewModel
import com.elravia.telemed.components.conversation_history.presentation.view_model.ConversationHistoryViewModelFactory
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.segment.analytics.Analytics
import kotlinx.android.synthetic.main.fragment_conversations_list.*
import javax.inject.Inject

class ConversationHistoryFragment : BaseDetailsFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var conversationHistoryListAdapter: ConversationHistoryListAdapter

    @Inject
    lateinit var viewModelFactory: ConversationHistoryViewModelFactory
    private lateinit var conversationHistoryViewModel: ConversationHistoryViewModel

    companion object {
        val TAG: String = ConversationHistoryFragment::class.java.name

        fun newInstance(): ConversationHistoryFragment {
            return ConversationHistoryFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are already set when the
        // base class's attach logic runs. They are also set well before onViewCreated reads
        // viewModelFactory.
        DaggerConversationHistoryComponent.builder()
            .appComponentApi(AppComponent.get() as AppComponentApi)
            .build()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_conversations_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProviders scopes the view model to this fragment, so a recreated view gets the
        // same instance back. It is also added as a lifecycle observer so it can react to the
        // fragment's lifecycle events.
        conversationHistoryViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ConversationHistoryViewModel::class.java)
        lifecycle.addObserver(conversationHistoryViewModel)
        setupUI()
        subscribeForLoadingViewState()
        subscribeForDataViewState()
    }

    private fun setupUI() {
        conversations_rv.adapter = conversationHistoryListAdapter
        conversations_rv.setDividerItemDecoration(R.drawable.conversations_row_divider)
        conversations_rv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    private fun subscribeForLoadingViewState() {
        // Observers are tied to the fragment rather than to its view lifecycle, which is why
        // onDestroyView removes them explicitly.
        conversationHistoryViewModel.loadingViewStates.observe(this, Observer { state: BaseViewModel.LoadingViewState -> setLoadingViewState(state) })
    }

    private fun subscribeForDataViewState() {
        conversationHistoryViewModel.dataViewStates.observe(this, Observer { state: ConversationHistoryViewModel.DataViewState -> setDataViewState(state) })
    }

    /**
     * Starts the load for the given appointment; the result does not come back here but arrives
     * later through dataViewStates.
     */
    override fun showAppointment(appointmentId: String) {
        conversationHistoryViewModel.loadConversations(appointmentId)
    }

    private fun setLoadingViewState(viewState: BaseViewModel.LoadingViewState) {
        // Only ShowLoading is acted on; every other loading state is ignored.
        if (viewState is BaseViewModel.LoadingViewState.ShowLoading) {
            showLoading(true)
        }
    }

    private fun setDataViewState(viewState: ConversationHistoryViewModel.DataViewState) {
        // Only a successful load updates the list; any other data state leaves the current rows in
        // place.
        if (viewState is ConversationHistoryViewModel.DataViewState.DataLoadSuccessViewState) {
            displayData(viewState.data)
        }
    }

    private fun displayData(data: List<ConversationCardModel>) {
        // Conversations with status 1 are left out of the list
        conversationHistoryListAdapter.submitList(data.filter { item -> item.status != ConversationStatus.CREATED })
    }

    /**
     * Without these removals, each recreated view would add another pair of observers to the same
     * view model, and each update would be submitted to the list more than once.
     */
    override fun onDestroyView() {
        conversationHistoryViewModel.loadingViewStates.removeObservers(this)
        conversationHistoryViewModel.dataViewStates.removeObservers(this)
        lifecycle.removeObserver(conversationHistoryViewModel)
        super.onDestroyView()
    }

    override fun showLoading(isLoading: Boolean) {
    }
}
