/*
 * A dialog fragment with a title, a body text and two buttons. newInstance packs the four strings
 * into the fragment arguments, and onViewCreated copies them into the views. Both buttons then
 * report through listener whether accept was pressed, and the dialog closes. The listener is a
 * plain field, not stored in the arguments, so a dialog the system recreates has none until the
 * caller sets it again.
 */
package com.elravia.telemed.components.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiButton
import com.elravia.telemed.components.common.FemiTextView

private const val TITLE_RES_KEY = "TitleResKey"
private const val BODY_RES_KEY = "BodyResKey"
private const val ACCEPT_RES_KEY = "AcceptResKey"
private const val DECLINE_RES_KEY = "DeclineResKey"

class AcceptDeclineDialog : DialogFragment(), View.OnClickListener {

    var listener: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_accept_decline, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        // With no arguments the views keep the texts from the layout, but the click handlers below
        // are still set.
        if (args != null) {
            val titleKey = args.getString(TITLE_RES_KEY)
            view.findViewById<FemiTextView>(R.id.header).text = titleKey
            view.findViewById<FemiTextView>(R.id.text).text = args.getString(BODY_RES_KEY)
            view.findViewById<FemiButton>(R.id.ok_btn).text = args.getString(ACCEPT_RES_KEY)
            view.findViewById<FemiButton>(R.id.cancel_btn).text = args.getString(DECLINE_RES_KEY)
        }

        view.findViewById<FemiButton>(R.id.ok_btn).setOnClickListener(this)
        view.findViewById<FemiButton>(R.id.cancel_btn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Passes true only for ok_btn: a tap on cancel_btn, or a null view, passes false. The
        // dialog closes even when no listener is set.
        listener?.invoke(v?.id == R.id.ok_btn)
        this.dismiss()
    }

    companion object {

        /**
         * Despite the Res names these are the display strings themselves, not resource ids, and
         * onViewCreated shows them exactly as stored.
         */
        fun newInstance(
            titleRes: String,
            bodyRes: String,
            acceptRes: String,
            declineRes: String
        ): AcceptDeclineDialog {
            val dialog = AcceptDeclineDialog()
            val bundle = Bundle()
            bundle.putString(TITLE_RES_KEY, titleRes)
            bundle.putString(BODY_RES_KEY, bodyRes)
            bundle.putString(ACCEPT_RES_KEY, acceptRes)
            bundle.putString(DECLINE_RES_KEY, declineRes)
            dialog.arguments = bundle
            return dialog
        }
    }
}
