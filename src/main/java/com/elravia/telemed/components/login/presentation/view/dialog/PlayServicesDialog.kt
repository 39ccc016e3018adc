/*
 * Shows a dialog the user cannot cancel, describing a Google Play services connection error.
 * newInstance stores the error code in the fragment arguments. onViewCreated reads the code back
 * to fill the header, body and button texts from Play services' ConnectionErrorMessages. Every
 * dismissal, including the one from the OK button, then calls the optional listener.
 */
package com.elravia.telemed.components.login.presentation.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiButton
import com.elravia.telemed.components.common.FemiTextView
import com.google.android.gms.common.internal.ConnectionErrorMessages

class PlayServicesDialog : DialogFragment(R.layout.dialog_message) {
    /**
     * This is a plain field, not part of the arguments bundle, so a recreated instance starts with
     * null and notifies nobody until the host sets it again.
     */
    var listener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when the fragment was built without arguments, so instances
        // should come from newInstance.
        val errorCode = requireArguments().getInt(ERROR_CODE)

        this.view!!.findViewById<FemiTextView>(R.id.header).text =
            ConnectionErrorMessages.getErrorTitle(context, errorCode)
        this.view!!.findViewById<FemiTextView>(R.id.text).text =
            ConnectionErrorMessages.getErrorMessage(context, errorCode)
        this.view!!.findViewById<FemiButton>(R.id.ok_btn).text =
            ConnectionErrorMessages.getErrorDialogButtonMessage(context, errorCode)
        this.view!!.findViewById<FemiButton>(R.id.ok_btn).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Setting isCancelable on the fragment blocks back-press and outside-touch dismissal,
            // so the user closes it through the OK button.
            this@PlayServicesDialog.isCancelable = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the framework has dismissed the dialog, whatever caused the dismissal.
        listener?.invoke()
    }

    companion object {
        fun newInstance(errorCode: Int): PlayServicesDialog {
            return PlayServicesDialog().apply {
                arguments = bundleOf(ERROR_CODE to errorCode)
            }
        }

        const val TAG = "PlayServicesDialog"

        private const val ERROR_CODE = "error_code"
    }
}
