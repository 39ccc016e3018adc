/*
 * Shows a tinted progress screen while the chat's appointment is resolved in two steps, then
 * replaces itself with the chat toolbar screen. The appointment id from the arguments goes to
 * PatientNavigationViewModel. A Data result there feeds ChatAppointmentViewModel.loadAppointment,
 * and that view model's result triggers the fragment replacement. A navigation Error instead
 * restarts AppointmentListActivity in a fresh task. Both view models are activity-scoped, so other
 * fragments of the same activity share them, and both observers are registered before loading
 * starts.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import com.elravia.telemed.components.appointment_crud.presentation.model.AppointmentModel
import com.elravia.telemed.components.common.AccessibleProgressBar
import com.elravia.telemed.components.patient.appointment_group.view_model.PatientNavigationViewModel
import com.elravia.telemed.core.base.presentation.navigation.OnBackPressedHandler
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.view.parent.ChatToolbarParentFragment
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAppointmentViewModel

internal class ChatLoadingFragment :  BasicFragment(), OnBackPressedHandler {

    /**
     * Set in setArguments, which newInstance calls. The key must be present, or the !! throws.
     */
    private lateinit var appointmentIdArg: String

    private val navigationViewModel: PatientNavigationViewModel by activityViewModels()
    private val chatAppointmentViewModel: ChatAppointmentViewModel by activityViewModels()

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        appointmentIdArg = args?.getString(APPOINTMENT_ID_TO_KEY)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_loading_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI uses requireView, so it can only run here, after onCreateView has returned the
        // inflated layout.
        initUI()
        subscribeToNavigationViewState()
        subscribeToAppointmentViewState()
        // Starts the first step once both observers are registered, and the chain continues in
        // setNavigationViewState.
        navigationViewModel.loadNavigationAppointment(appointmentIdArg)
    }


    private fun initUI() {
        // Below API 21, the indeterminate drawable is wrapped, tinted with colorPrimary and
        // unwrapped back in place. From API 21 on, a SRC_IN color filter with the same color is
        // applied directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val drawable: Drawable = DrawableCompat.wrap(requireView().findViewById<AccessibleProgressBar>(
                            R.id.progress_bar).progressBar.indeterminateDrawable)
            DrawableCompat.setTint(drawable, ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            requireView().findViewById<AccessibleProgressBar>(
                    R.id.progress_bar).progressBar.indeterminateDrawable = DrawableCompat.unwrap(drawable)
        } else {
            requireView().findViewById<AccessibleProgressBar>(
                    R.id.progress_bar).progressBar.indeterminateDrawable.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        }
    }

    private fun subscribeToNavigationViewState() {
        val navigationViewStateLiveData = navigationViewModel.navigationViewState
        navigationViewStateLiveData.observe(viewLifecycleOwner, { navigationViewState ->
            setNavigationViewState(navigationViewState)
        })
    }

    private fun setNavigationViewState(viewState: LoadingDataViewState<String>) {
        when (viewState) {
            is LoadingDataViewState.Loading -> {

            }
            is LoadingDataViewState.Data<*> -> {
                // The Data branch matches any type argument, so the state is cast back to String
                // before the id is taken. A null id throws.
                val appointmentId = (viewState as LoadingDataViewState<String>).data!!
                // Hands the resolved id to the second step, whose result arrives in
                // setAppointmentViewState.
                chatAppointmentViewModel.loadAppointment(appointmentId)
            }
            is LoadingDataViewState.Error -> {
                gotToAppointmentList()
            }
        }
    }

    private fun subscribeToAppointmentViewState() {

        val chatAppointmentViewStateLiveData = chatAppointmentViewModel.appointmentViewState
        chatAppointmentViewStateLiveData.observe(viewLifecycleOwner, { appointmentViewState ->
            setAppointmentViewState(appointmentViewState)
        })
    }

    private fun setAppointmentViewState(viewState: LoadingDataViewState<AppointmentModel>) {
        when (viewState) {
            is LoadingDataViewState.Loading -> {}
            is LoadingDataViewState.Data<AppointmentModel> ->
            {
                // Requires the host to be ChatActivity, since any other host makes the !! throw.
                // The loaded appointment itself is not read here.
                val mainContainerId = (activity as? ChatActivity)?.getMainContainerId()!!
                parentFragmentManager.beginTransaction()
                    .replace(mainContainerId, ChatToolbarParentFragment.newInstance(), ChatToolbarParentFragment.TAG)
                    .commit()
            }
            is LoadingDataViewState.Error ->
            {
                // An Error from the appointment load leads to the same replacement as Data.
                val mainContainerId = (activity as? ChatActivity)?.getMainContainerId()!!
                parentFragmentManager.beginTransaction()
                    .replace(mainContainerId, ChatToolbarParentFragment.newInstance(), ChatToolbarParentFragment.TAG)
                    .commit()
            }
        }
    }

    private fun gotToAppointmentList() {
        val intent = Intent(activity, AppointmentListActivity::class.java)
        // NEW_TASK together with CLEAR_TASK discards the existing activity stack, so the
        // appointment list becomes the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)

        (activity as? ChatActivity)?.setupEndAnimation()
        activity?.finish()
    }

    companion object {
        /**
         * Tag string for callers. newInstance is the way to build this fragment with its required
         * appointment id argument.
         */
        val TAG = "ChatLoadingFragment"

        private const val APPOINTMENT_ID_TO_KEY = "appointment_id_key"

        fun newInstance(appointmentId: String): ChatLoadingFragment {
            val fragment = ChatLoadingFragment()
            val args = Bundle()
            args.putString(APPOINTMENT_ID_TO_KEY, appointmentId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onBackPressedHandle() {
        /* We block the back button */
    }
}
