/*
 * Bottom-sheet menu for a sent media message, identified by an Int file metadata id. The factory
 * stores the id and two permission flags in the arguments, and setArguments copies them into
 * fields. onViewCreated shows only the permitted menu items and sends their clicks to this
 * fragment. Delete opens a confirmation dialog for the id. Edit pushes a caption editor through
 * the appointment-details navigator. The sheet dismisses itself after any click.
 */
package com.elravia.telemed.patient.chat.presentation.view.dalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator.AnimationMode
import com.elravia.telemed.patient.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.navigation.NavigationView

class MediaEditAndDeleteByFileMetaDataIdFragment : BottomSheetDialogFragment(), MenuItem.OnMenuItemClickListener {

	private var metaDataId = 0
	private var canRename = false
	private var canDelete = false

	override fun setArguments(args: Bundle?) {
		super.setArguments(args)
		args?.let {
			// Missing keys fall back to 0 and false, so a sheet built without arguments shows
			// neither item.
			metaDataId = it.getInt(FILE_META_DATA_ID_KEY)
			canRename = it.getBoolean(CAN_EDIT_DESCRIPTION_KEY)
			canDelete = it.getBoolean(CAN_REMOVE_MEDIA_KEY)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_bottom_sheet_media_message, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val navigationView = requireView().findViewById<NavigationView>(R.id.navigation_view)
		val menu = navigationView.menu
		// A hidden item keeps its click listener, but it can't be tapped while invisible.
		menu.findItem(R.id.edit_description).isVisible = canRename
		menu.findItem(R.id.edit_description).setOnMenuItemClickListener(this)
		menu.findItem(R.id.delete_media).isVisible = canDelete
		menu.findItem(R.id.delete_media).setOnMenuItemClickListener(this)
	}

	override fun onMenuItemClick(item: MenuItem): Boolean {
		when (item.itemId) {
			// The dialog is shown on the parent fragment manager, so it is not tied to this sheet
			// and outlives the dismiss() below.
			R.id.delete_media -> DeleteMessageByFileMetaDataIdDialog.newInstance(
					metaDataId
			).show(parentFragmentManager, "DeleteMessageByFileMetaDataIdDialog")
			// The navigator comes from the AppointmentDetailsComponent instance returned by get().
			// The editor gets only the metadata id and is added with no animation.
			R.id.edit_description -> AppointmentDetailsComponent.get().providesDetailsNavigator()
				.addFragment(EditCaptionByFileMetaDataIdFragment.newInstance(metaDataId), AnimationMode.NONE)
		}
		// Dismissal happens for every clicked item, even an id that matches neither branch.
		dismiss()
		// Returning true marks the click as handled, so the menu does no default handling of its
		// own.
		return true
	}


	companion object {


		private const val FILE_META_DATA_ID_KEY = "file_meta_data_id_key"
		private const val CAN_EDIT_DESCRIPTION_KEY = "can_edit_description_key"
		private const val CAN_REMOVE_MEDIA_KEY = "can_remove_media_key"

		/**
		 * Callers use this tag when showing the sheet.
		 */
		const val TAG = "MediaBottomSheetMenuFragment"

		fun newInstance(metaDataId: Int,
		                canRename: Boolean,
		                canDelete: Boolean): MediaEditAndDeleteByFileMetaDataIdFragment {

			return MediaEditAndDeleteByFileMetaDataIdFragment().also {
				it.arguments = Bundle().apply {
					putInt(FILE_META_DATA_ID_KEY, metaDataId)
					putBoolean(CAN_EDIT_DESCRIPTION_KEY, canRename)
					putBoolean(CAN_REMOVE_MEDIA_KEY, canDelete)
				}
			}
		}
	}
}
