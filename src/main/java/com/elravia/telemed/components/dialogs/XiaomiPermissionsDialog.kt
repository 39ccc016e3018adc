/*
 * Shows an InformationDialog with fixed header, text and settings-button resources. onAttach
 * resolves the resources to text, and onViewCreated writes that text into the views. Tapping the
 * button invokes the optional listener and then dismisses. onResume makes the dialog
 * non-cancelable each time it resumes.
 */
package com.elravia.telemed.components.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.elravia.telemed.components.R

class XiaomiPermissionsDialog(listener: (() -> Unit)? = null):
    InformationDialog(
        R.string.MobileXiaomi_RequestBackground_Dialog_Header,
        R.string.MobileXiaomi_RequestBackground_Dialog_Text,
        R.string.MobileXiaomi_RequestBackground_Dialog_GoToSettings_Button,
        listener
    ) {

    private var messageText: CharSequence = "N/A"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        title = context.getString(titleResId)
        // getText keeps any styling spans in the message resource, unlike getString, which is used
        // for the title and caption.
        messageText = context.getText(messageResId)
        okButtonCaption = context.getString(okButtonCaptionResId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.view?.findViewById<TextView>(R.id.title_tv)!!.text = title
        this.view?.findViewById<TextView>(R.id.message_tv)!!.text = messageText
        val button = this.view?.findViewById<Button>(R.id.ok_btn)!!
        button.text = okButtonCaption
        button.setOnClickListener {
            listener?.invoke()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
