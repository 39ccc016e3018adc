/*
 * Shows a dialog with a live countdown and two buttons, and reports the user's choice through
 * listener: true for ending, false for continuing or cancelling. newInstance stores the countdown
 * length in seconds in the arguments bundle, and timeToHide reads it lazily. onViewCreated logs an
 * analytics event, wires the buttons, shows the starting count and starts a one-second
 * CountDownTimer that rewrites the body text. onDestroyView cancels the timer, and reaching zero
 * does not close the dialog.
 */
package com.elravia.telemed.components.conversations.presentation.view

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiButton
import com.elravia.telemed.components.common.FemiTextView
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class ConversationRunningTooLongDialog : DialogFragment() {

    /**
     * Held only on this instance, not in arguments, so a recreated fragment starts with no
     * listener until the caller sets one again.
     */
    var listener: ((shouldFinishConversation: Boolean) -> Unit)? = null

    private var countDownTimer: CountDownTimer? = null

    private val timeToHide: Long by lazy {
        // Throws when arguments is null; a bundle without the key yields 0, which makes a
        // zero-length countdown.
        arguments?.getLong(TIME_TO_END_KEY)!!
    }

    companion object {
        private const val TIME_TO_END_KEY = "TIME_TO_END"

        @JvmStatic
        val TAG: String = ConversationRunningTooLongDialog::class.java.simpleName

        fun newInstance(time: Long) = ConversationRunningTooLongDialog().apply {
            arguments = Bundle().apply {
                putLong(TIME_TO_END_KEY, time)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_running_too_long, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.with(activity).track(
            "Notification shown", Properties()
                .putValue("name", "ConsultationRunningTooLong").putValue("type", "dialog")
        )
        requireView().findViewById<FemiButton>(R.id.end_call_btn).setOnClickListener {
            listener?.invoke(true)
            dismiss()
        }
        requireView().findViewById<FemiButton>(R.id.continue_btn).setOnClickListener {
            listener?.invoke(false)
            dismiss()
        }

        setCounterText(timeToHide)
        // Seconds are scaled to milliseconds: timeToHide 60 gives a 60000 ms timer that ticks
        // every 1000 ms, and a tick at 59999 ms shows 59.
        countDownTimer = object : CountDownTimer(timeToHide * 1000, 1000) {
            override fun onFinish() {

            }

            override fun onTick(millisUntilFinished: Long) {
                setCounterText(millisUntilFinished / 1000)
            }
        }
            .also(CountDownTimer::start)
    }

    /**
     * Both callers pass whole seconds, which fill the placeholder of the formatted body string.
     */
    private fun setCounterText(millisUntilFinished: Long) {
        requireView().findViewById<FemiTextView>(R.id.body)
            .text =
                String.format(
                    getString(R.string.Appointments_Conversation_RunningTooLongDialog_Body),
                    millisUntilFinished
                )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops ticks once the view is gone, because onTick reaches requireView, which throws
        // without a view.
        countDownTimer?.cancel()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Dismissing by back press or outside touch counts the same as choosing to continue.
        listener?.invoke(false)
    }
}
