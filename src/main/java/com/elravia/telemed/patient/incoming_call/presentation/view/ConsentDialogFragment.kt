/*
 * Shows a dialog without a title that displays a consent message and sends the user's choice back
 * through the fragment result API. newInstance puts the body text and a request key into the
 * arguments. onViewCreated shows the text and connects both buttons to one click handler. That
 * handler posts 0 for OK or 1 for cancel under RESULT_KEY to the parent fragment manager, using
 * the request key, and then closes the dialog.
 */
package com.elravia.telemed.patient.incoming_call.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.elravia.telemed.components.common.FemiButton
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.patient.R

class ConsentDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "ConsentDialogFragment"
        private const val CONSENT_DIALOG_BODY = "CONSENT_DIALOG_BODY"
        const val RESULT_KEY = "CONSENT_DIALOG_RESULT"
        const val REQUEST_CODE_KEY = "CONSENT_DIALOG_REQUEST_CODE"

        const val GO_TO_WAITING_ROOM = 0
        const val KEEP_ORIGINAL_SCHEDULE = 1

        /**
         * The caller must register a fragment result listener on the same requestCode to receive
         * the choice.
         */
        fun newInstance(body: String, requestCode: String): DialogFragment {
            return ConsentDialogFragment().apply {
                arguments = bundleOf(
                    CONSENT_DIALOG_BODY to body,
                    REQUEST_CODE_KEY to requestCode
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.consent_dialog_layout,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<FemiTextView>(R.id.text).text = arguments?.getString(CONSENT_DIALOG_BODY)
        requireView().findViewById<FemiButton>(R.id.ok_btn).setOnClickListener(::onClick)
        requireView().findViewById<FemiButton>(R.id.cancel_btn).setOnClickListener(::onClick)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Calling this in onAttach sets the style before the dialog is created, and a theme of 0
        // keeps the default theme.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            0
        )
    }

    private fun onClick(v: View?) {
        val requestKey = arguments?.getString(REQUEST_CODE_KEY)
        val result = when (v?.id) {
            R.id.ok_btn -> GO_TO_WAITING_ROOM
            R.id.cancel_btn -> KEEP_ORIGINAL_SCHEDULE
            else -> null
        }
        // If the key is missing or an unknown view was clicked, no result is sent, but the dialog
        // still closes.
        if (requestKey != null && result != null) {
            parentFragmentManager.setFragmentResult(
                requestKey,
                bundleOf(RESULT_KEY to result)
            )
        }
        dismiss()
    }
}
