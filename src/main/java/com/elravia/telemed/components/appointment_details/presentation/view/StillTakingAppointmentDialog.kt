/*
 * Non-cancelable countdown dialog asking whether the user is still taking an appointment.
 * newInstance stores ttl in the arguments Bundle and the listener in a field. onViewCreated
 * subscribes to the activity-scoped AppointmentFetchingViewModel's ticker and dismiss states, then
 * starts the ticker with ttl. Each tick rewrites the counter. The dismiss state sets it to 0,
 * reports true and closes. Either button reports its choice and closes. onDestroyView stops the
 * ticker and detaches both observers.
 */
package com.elravia.telemed.components.appointment_details.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponent
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModel

class StillTakingAppointmentDialog : DialogFragment() {

    var listener: ((Boolean) -> Unit)? = null

    companion object {

        const val TAG = "StillTakingAppointmentDialog"
        private const val TTL_KEY = "TTL_KEY"

        /**
         * ttl defaults to 60 and is also the first value shown on the counter.
         */
        fun newInstance(listener: (Boolean) -> Unit, ttl: Long = 60L): StillTakingAppointmentDialog {
            val dialog = StillTakingAppointmentDialog()
            val args = Bundle()
            args.putLong(TTL_KEY, ttl)
            dialog.arguments = args
            dialog.listener = listener
            return dialog
        }
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so this throws only when arguments itself is
     * null.
     */
    val ttl: Long by lazy { arguments?.getLong(TTL_KEY) ?: throw IllegalStateException("Unknown TTL") }

    private lateinit var appointmentFetchingViewModel: AppointmentFetchingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_still_taking_appointment_layout, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // With cancel disabled, back presses and outside taps cannot close the dialog, so it only
        // closes through a button or the dismiss state.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory =
            AppointmentFetchingComponent.get().appointmentFetchingViewModelFactory()
        appointmentFetchingViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(AppointmentFetchingViewModel::class.java)

        requireView().findViewById<Button>(R.id.back_to_queue_btn).setOnClickListener { onButtonClick(it) }
        requireView().findViewById<Button>(R.id.im_on_it_btn).setOnClickListener { onButtonClick(it) }
        requireView().findViewById<TextView>(R.id.counter_tv).text =
            getString(R.string.Appointments_BackToQueueCountDown, ttl)

        // Observed with the fragment itself rather than the view lifecycle, which is why
        // onDestroyView removes these observers explicitly.
        appointmentFetchingViewModel.stillTakingAppointmentDismissViewState.observe(this, Observer {
            setStillTakingAppointmentDismissViewState()
        })
        appointmentFetchingViewModel.stillTakingAppointmentTickerViewState.observe(this, Observer {
            setStillTakingAppointmentTickerViewState(it)
        })
        // Started after both observers are attached so the first tick and an early dismiss are not
        // missed.
        appointmentFetchingViewModel.flowStillTakingAppointmentTicker(ttl)
    }

    private fun setStillTakingAppointmentDismissViewState() {
        // Shows 0 before the listener runs, and the listener gets the same true as a back-to-queue
        // tap.
        requireView().findViewById<TextView>(R.id.counter_tv).text =
            getString(R.string.Appointments_BackToQueueCountDown, 0)
        listener?.invoke(true)
        dismiss()
    }

    private fun setStillTakingAppointmentTickerViewState(seconds: Long) {
        requireView().findViewById<TextView>(R.id.counter_tv).text =
            getString(R.string.Appointments_BackToQueueCountDown, seconds)
    }

    override fun onResume() {
        super.onResume()
        // Dimension resources are converted to pixels, and the window is resized on every resume.
        // The dialog and its window are null-checked.
        val newWidth = resources.getDimensionPixelSize(R.dimen.still_taking_appointment_dialog_width)
        val newHeight = resources.getDimensionPixelSize(R.dimen.still_taking_appointment_dialog_height)
        dialog?.window?.setLayout(newWidth, newHeight)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view model outlives this dialog, so the countdown is halted here or it would keep
        // ticking after the dialog closes.
        appointmentFetchingViewModel.stopTicking()
        appointmentFetchingViewModel.stillTakingAppointmentDismissViewState.removeObservers(this)
        appointmentFetchingViewModel.stillTakingAppointmentTickerViewState.removeObservers(this)
    }

    private fun onButtonClick(view: View) {
        // Reports true only for back_to_queue_btn; im_on_it_btn yields false.
        listener?.invoke(view.id == R.id.back_to_queue_btn)
        dismiss()
    }
}
