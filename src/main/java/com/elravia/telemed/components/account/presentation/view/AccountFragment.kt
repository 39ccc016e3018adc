/*
 * Shows a user's account details as a list of rows, with an edit panel that appears only when
 * session permissions allow it. onCreate builds the account feature component and injects the
 * fields. onViewCreated wires the delegate adapter, gets the account and session view models,
 * subscribes to both and then requests the user and the permissions. Either observer rebuilds the
 * whole list, which appears only once both a loaded user and permission data are present. The
 * component is dropped when the view is destroyed.
 */
package com.elravia.telemed.components.account.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.elravia.telemed.components.R
import com.elravia.telemed.components.account.presentation.AccountNavigator
import com.elravia.telemed.components.account.presentation.di.AccountComponent
import com.elravia.telemed.components.account.presentation.view_model.AccountViewModel
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectDelegate
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectGenderDelegate
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectHeaderDelegate
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.fragments.settings.SettingsActivity
import com.elravia.telemed.components.session.presentation.di.component.SessionComponent
import com.elravia.telemed.components.session.presentation.view_model.SessionViewModel
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.components.actionBar
import com.elravia.telemed.components.utils.extentions.update
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.base.presentation.view.adapter.DelegationAdapter
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.utils.FemiLogger
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account.*
import org.apache.log4j.Logger

class AccountFragment : BasicFragment() {

    private lateinit var accountViewModel: AccountViewModel
    private lateinit var sessionViewModel: SessionViewModel
    private lateinit var delegateAdapter: DelegationAdapter

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var detailSubjectDelegate: DetailSubjectDelegate

    @Inject
    lateinit var detailSubjectHeaderDelegate: DetailSubjectHeaderDelegate

    @Inject
    lateinit var detailSubjectGenderDelegate: DetailSubjectGenderDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component must exist before AccountComponent.get() below injects the @Inject fields;
        // swapping these lines would leave those fields unset.
        FeatureProxyInjector.initAccountComponent()
        // Without this, onOptionsItemSelected never receives the toolbar home press.
        setHasOptionsMenu(true)
        AccountComponent.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built before the view models are subscribed because both observers call
        // buildList, which uses this lateinit field and would throw if it were still unset.
        delegateAdapter = DelegationAdapter()
        delegateAdapter.addDelegate(detailSubjectDelegate)
        delegateAdapter.addDelegate(detailSubjectHeaderDelegate)
        delegateAdapter.addDelegate(detailSubjectGenderDelegate)
        subjects_rv.let {
            it.setDividerItemDecoration(R.drawable.appointment_details_row_divider)
            it.adapter = delegateAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

        // Subscribing before flowUser means the loaded account state reaches the observer.
        accountViewModel = ViewModelProviders
            .of(this, AccountComponent.get().accountViewModelFactory())
            .get(AccountViewModel::class.java)
        subscribeToAccountViewStates()
        accountViewModel.flowUser()

        sessionViewModel = ViewModelProviders
            .of(this, SessionComponent.get().sessionViewModelFactory())
            .get(SessionViewModel::class.java)
        subscribeToSessionViewStates()
        // Permissions are requested after subscribing, so the result reaches the observer that
        // toggles the edit panel.
        sessionViewModel.getSessionPermissions()

        edit_button.setOnClickListener {
            accountNavigator.showEditAccountFragment()
        }
    }

    private fun subscribeToAccountViewStates() {
        // The emitted state is ignored; buildList reads the latest value of both streams itself,
        // so whichever stream arrives second completes the list.
        accountViewModel.accountViewStates.observe(viewLifecycleOwner) { viewState ->
            buildList()
        }
    }

    private fun subscribeToSessionViewStates() {
        // Only a Data state with non-null data changes bottom_panel; any other state leaves its
        // visibility as it was, while buildList still runs on every emission.
        sessionViewModel.sessionPermissionViewState.observe(viewLifecycleOwner) { dataViewState ->
            (dataViewState as? DataViewState.Data)?.data?.let { permissions ->
                // Permission 27 decides whether the edit panel is shown
                bottom_panel.visibility =
                    if (permissions.update(ResourceCode.USER_ACCOUNT)) View.VISIBLE else View.GONE
            }
            buildList()
        }
    }

    private fun buildList() {
        // Does nothing until both sources are ready: the account state must be
        // LoadAccountViewState with a non-null user, and the permission state must be Data with
        // non-null data. For example, if permissions arrive first, their observer's call does
        // nothing, and the later account emission builds the list.
        val accountViewState = accountViewModel.accountViewStates.value
        if (accountViewState is AccountViewModel.ViewState.LoadAccountViewState) {
            accountViewState.user?.let { user ->
                val permissionViewState = sessionViewModel.sessionPermissionViewState.value
                if (permissionViewState is DataViewState.Data) {
                    permissionViewState.data?.let { permissions ->
                        val subjects = ArrayList<Any>()

                        subjects.addHeader(user, permissions)
                        subjects.addGender(user, permissions)
                        subjects.addBirthdate(user, permissions, ctx = requireContext())
                        subjects.addEmail(user, permissions)
                        subjects.addPhone(user, permissions)
                        subjects.addAdditionalPhone(user, permissions)
                        subjects.addId(user, permissions)
                        subjects.addAddress(user, permissions)
                        subjects.addProfile(user, permissions)
                        delegateAdapter.setItems(subjects)
                        delegateAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * When the host is a SettingsActivity, the title is set every time the fragment is shown; the
     * drawer, the nav icon description and the hamburger indicator are reset only when returning
     * from the back stack.
     */
    override fun onShow(backFromStack: Boolean) {
        (activity as? SettingsActivity)?.let {
            it.updateRootTitle(getString(R.string.Patient_MyAccount_Button))
        }
        if (backFromStack) {
            (activity as? SettingsActivity)?.enableDrawer(true)
            (activity as? SettingsActivity)?.updateNavIconContentDescription(true)
            activity?.actionBar()?.setHomeAsUpIndicator(R.drawable.hamburger_white_24)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home pops the back stack only when it holds at least one entry. With zero entries, or no
        // activity, the chain yields null and the press falls through to super.
        if (item.itemId == android.R.id.home) {
            activity?.supportFragmentManager?.backStackEntryCount?.takeIf {
                it > 0
            }?.let {
                AccountComponent.get().accountNavigator().popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the component is dropped here, the next onCreate calls initAccountComponent
        // again to build a new one.
        AccountComponent.resetComponent()
    }

    /**
     * Holds a tag, a logger and a factory that creates a fragment with no arguments.
     */
    companion object {
        val TAG: String = AccountFragment::class.java.simpleName
        val logger: Logger = FemiLogger.getLogger(AccountFragment::class.java)

        @JvmStatic
        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }
}
