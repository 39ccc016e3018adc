/*
 * Confirmation dialog that inflates the discard-changes layout with two actions. The not-yet
 * button only dismisses, while the discard button first notifies the optional listener and then
 * dismisses.
 */
package com.elravia.telemed.components.account.presentation.view

import android.os.Bundle
import android.view.View
import com.elravia.telemed.components.R
import com.elravia.telemed.components.dialogs.FemiBaseDialog
import kotlinx.android.synthetic.main.dialog_discard_changes.*

class DiscardChangesDialog : FemiBaseDialog() {
    companion object {
        val TAG: String = "DiscardChangesDialog"
    }

    var listener: Listener? = null

    interface Listener {
        fun onDiscard()
    }

    override fun getLayout(): Int {
        return R.layout.dialog_discard_changes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        not_yet_tv.setOnClickListener {
            dismiss()
        }
        discard_tv.setOnClickListener {
            // The listener runs before dismiss, and when no listener is set the dialog still
            // closes.
            listener?.onDiscard()
            dismiss()
        }
    }
}
