/*
 * Shows a dialog that back press and outside touches cannot close, and reports the choice to a
 * SuggestToUpdateListener: true from the update button, false from the cancel button. Each button
 * notifies, clears the listener and dismisses. onDestroyView also clears it, so setListener must
 * be called again after the view is rebuilt.
 */
package com.elravia.telemed.components.dialogs

import android.os.Bundle
import android.view.View
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiButton

class SuggestToUpdateDialog : FemiBaseDialog() {

    private var listener: SuggestToUpdateListener? = null

    override fun getLayout(): Int = R.layout.dialog_suggest_to_update

    fun setListener(listener: SuggestToUpdateListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        this.view?.findViewById<FemiButton>(R.id.cancel_btn)!!.setOnClickListener {
            listener?.onSuggestToUpdate(false)
            // Clearing before dismissing means a second tap cannot report a choice twice.
            listener = null
            dialog?.dismiss()
        }
        this.view?.findViewById<FemiButton>(R.id.update_btn)!!.setOnClickListener {
            listener?.onSuggestToUpdate(true)
            listener = null
            dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }
}
