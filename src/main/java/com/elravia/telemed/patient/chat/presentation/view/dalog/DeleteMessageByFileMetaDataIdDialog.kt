/*
 * Shows a confirmation dialog for deleting the chat message tied to one file metadata id, with the
 * id passed in through the fragment arguments. When the view is created, the dialog gets the
 * activity-scoped ChatActivityViewModel. Confirming calls deleteFileMetaData on that view model
 * and dismisses the dialog, and cancelling only dismisses it.
 */
package com.elravia.telemed.patient.chat.presentation.view.dalog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.dialogs.FemiBaseDialog
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view_model.ChatActivityViewModel
import com.elravia.telemed.patient.presentation.di.component.ChatScreenComponent

class DeleteMessageByFileMetaDataIdDialog : FemiBaseDialog() {

    companion object {
        const val TAG = "DeleteMessageByFileMetaDataIdDialog"

        fun newInstance(fileMetaDataId: Int): DeleteMessageByFileMetaDataIdDialog {
            val fragment = DeleteMessageByFileMetaDataIdDialog()
            val args = Bundle()
            args.putInt(FILE_META_DATA_ID_KEY, fileMetaDataId)

            fragment.arguments = args
            return fragment
        }

        private const val FILE_META_DATA_ID_KEY = "file_meta_data_id_key"
    }

    private lateinit var chatActivityViewModel: ChatActivityViewModel

    /**
     * Set from the arguments in setArguments; stays 0 when no arguments were given.
     */
    private var fileMetaDataId: Int = 0

    override fun getLayout(): Int
        = R.layout.layout_delete_message_dialog

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Bundle.getInt returns 0 when the key is absent, so a missing id becomes 0.
        if (args != null) fileMetaDataId = args.getInt(FILE_META_DATA_ID_KEY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory = ChatScreenComponent.get().chatViewModelFactory()
        // Scoped to the activity, so the delete goes to the same ChatActivityViewModel instance
        // the host activity and its other fragments get from this factory.
        chatActivityViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(ChatActivityViewModel::class.java)

        view.findViewById<View>(R.id.cancel_button)?.setOnClickListener { dismiss() }
        // The view model call comes before dismiss, so the delete is requested while the dialog is
        // still attached.
        view.findViewById<View>(com.femi.patient.nunion.R.id.ok_btn)?.setOnClickListener {
            chatActivityViewModel.deleteFileMetaData(fileMetaDataId)
            dismiss()
        }
    }
}
