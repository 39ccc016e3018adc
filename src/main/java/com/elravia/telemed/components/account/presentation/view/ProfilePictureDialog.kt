/*
 * A dialog that offers camera, gallery and remove options for a profile picture. Each option calls
 * the matching Listener method, if one is set, and then dismisses the dialog. The remove option
 * appears only when pictureExists was true at construction.
 */
package com.elravia.telemed.components.account.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.dialogs.FemiBaseDialog

internal class ProfilePictureDialog(private val pictureExists: Boolean = false) : FemiBaseDialog() {
    companion object{
        val TAG = "ProfilePictureDialog"
    }
    override fun getLayout()= R.layout.dialog_profile_picture
    /**
     * With no listener set, each option only dismisses.
     */
    var listener: Listener? = null
    interface Listener{
        fun onTakePicture()
        fun onBrowsePicture()
        fun onRemovePicture()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.camera_tv).setOnClickListener {
            listener?.onTakePicture()
            dismiss()
        }

        view.findViewById<TextView>(R.id.gallery_tv).setOnClickListener {
            listener?.onBrowsePicture()
            dismiss()
        }

        // GONE, not INVISIBLE, so a hidden remove option takes no space.
        view.findViewById<TextView>(R.id.remove_tv).let {
            it.visibility = if (pictureExists) View.VISIBLE else View.GONE
            it.setOnClickListener {
                listener?.onRemovePicture()
                dismiss()
            }

        }
    }
}
