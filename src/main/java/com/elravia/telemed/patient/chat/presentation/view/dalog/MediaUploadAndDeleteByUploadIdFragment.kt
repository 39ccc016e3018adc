/*
 * Bottom sheet for a failed upload, identified by a Long upload id. The factory stores the id and
 * two permission flags in the arguments, and setArguments copies them into fields. onViewCreated
 * hooks both rows to this click listener, hides the rows that aren't permitted, and gets the
 * activity-scoped ChatActivityViewModel. A click retries or deletes the upload through that view
 * model, then dismisses the sheet.
 */
package com.elravia.telemed.patient.chat.presentation.view.dalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders

import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view_model.ChatActivityViewModel
import com.elravia.telemed.patient.presentation.di.component.ChatScreenComponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MediaUploadAndDeleteByUploadIdFragment : BottomSheetDialogFragment(), View.OnClickListener {

	private var uploadFileId = 0L
	private var canUploadAgain = false
	private var canDelete = false

	/**
	 * This is assigned only at the end of onViewCreated. onClick can use it because clicks can
	 * only arrive after the listeners are set in that same method.
	 */
	private lateinit var chatActivityViewModel: ChatActivityViewModel

	override fun setArguments(args: Bundle?) {
		super.setArguments(args)
		args?.let {
			// A missing id reads as 0L, and missing flags read as false, which hides both rows.
			uploadFileId = it.getLong(UPLOAD_FILE_ID_KEY)
			canUploadAgain = it.getBoolean(CAN_UPLOAD_MEDIA_KEY)
			canDelete = it.getBoolean(CAN_REMOVE_MEDIA_KEY)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_bottom_sheet_failed_upload, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		requireView().findViewById<LinearLayout>(R.id.upload_again_lt)
			.setOnClickListener(this)
		requireView().findViewById<LinearLayout>(R.id.delete_lt)
			.setOnClickListener(this)

		// GONE removes the row from layout, so when only one action is allowed the sheet shows
		// just that row.
		requireView().findViewById<View>(R.id.upload_again_lt).visibility = if (canUploadAgain) View.VISIBLE else View.GONE
		requireView().findViewById<View>(R.id.delete_lt).visibility = when {
			!canDelete -> View.GONE
			else -> View.VISIBLE
		}

		// The view model is scoped to the host activity through the ChatScreenComponent factory,
		// so retry and delete reach the same instance the chat screen uses.
		chatActivityViewModel = ViewModelProviders.of(
			requireActivity(),
			ChatScreenComponent.get().chatViewModelFactory()
		)
			.get(ChatActivityViewModel::class.java)
	}

	/**
	 * A null view yields a null id, so no action runs, but the sheet still dismisses.
	 */
	override fun onClick(v: View?) {
		when (v?.id) {
			com.femi.patient.nunion.R.id.upload_again_lt -> chatActivityViewModel.retryUploadFile(uploadFileId)
			com.femi.patient.nunion.R.id.delete_lt -> chatActivityViewModel.deleteUploadFile(uploadFileId)
		}
		// The sheet closes after every click, whether or not an action ran.
		dismiss()
	}


	companion object {


		const val TAG = "FileFailedUploadSheetFragment"

		private const val UPLOAD_FILE_ID_KEY = "upload_file_id_key"
		private const val CAN_UPLOAD_MEDIA_KEY = "can_upload_media_key"
		private const val CAN_REMOVE_MEDIA_KEY = "can_remove_media_key"

		/**
		 * Pass uploadFileId as a Long. The factory writes it with putLong, and setArguments reads
		 * it back with getLong.
		 */
		fun newInstance(uploadFileId: Long,
                        canUploadAgain: Boolean,
                        canDelete: Boolean
		): MediaUploadAndDeleteByUploadIdFragment {
			return MediaUploadAndDeleteByUploadIdFragment().also {
				it.arguments = Bundle().apply {
					putLong(UPLOAD_FILE_ID_KEY, uploadFileId)
					putBoolean(CAN_UPLOAD_MEDIA_KEY, canUploadAgain)
					putBoolean(CAN_REMOVE_MEDIA_KEY, canDelete)
				}
			}
		}
	}
}
