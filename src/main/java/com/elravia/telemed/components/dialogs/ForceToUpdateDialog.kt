/*
 * A one-button dialog that can't be cancelled, whose update button calls the ForceToUpdateListener
 * and then closes it. The listener is cleared after a click and when the view is destroyed, so it
 * fires at most once for each time it is set and isn't held past the view.
 */
package com.elravia.telemed.components.dialogs

import android.os.Bundle
import android.view.View
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiButton

class ForceToUpdateDialog : FemiBaseDialog() {

    private var listener: ForceToUpdateListener? = null

    override fun getLayout() = R.layout.dialog_force_to_update

    fun setListener(listener: ForceToUpdateListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both back press and outside taps are blocked, so the update button is the only way to
        // close it.
        dialog.apply {
            this?.setCancelable(false)
            this?.setCanceledOnTouchOutside(false)
        }
        view.findViewById<FemiButton>(R.id.update_btn).setOnClickListener {
            listener?.onForceToUpdate()
            listener = null
            dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }
}
