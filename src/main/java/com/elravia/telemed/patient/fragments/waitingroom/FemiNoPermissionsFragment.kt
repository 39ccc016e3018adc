package com.elravia.telemed.patient.fragments.waitingroom

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elravia.telemed.components.activities.FemiBasePermissionsActivity
import com.elravia.telemed.patient.R

/**
 * Shown by the call screen while camera or microphone permission is missing. The button opens the
 * app's system settings through the host; on return the host checks the permissions again.
 */
class FemiNoPermissionsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()

        val message = TextView(context).apply {
            setText(R.string.permissions_please_enable_missing_camera_microphone_permissions_in_settings)
            gravity = Gravity.CENTER
        }
        val settingsButton = Button(context).apply {
            setText(R.string.MobileXiaomi_RequestBackground_Dialog_GoToSettings_Button)
            setOnClickListener { (activity as? FemiBasePermissionsActivity)?.goToSettings() }
        }

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(message)
            addView(settingsButton)
        }
    }
}
