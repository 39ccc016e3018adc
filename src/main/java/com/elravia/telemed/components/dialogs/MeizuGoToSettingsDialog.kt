/*
 * An InformationDialog with fixed background-request texts and a go-to-settings button that,
 * unlike its parent, can't be closed by back press or an outside tap. MEIZU_SEC_PREFS_ACTION holds
 * an action string for callers.
 */
package com.elravia.telemed.components.dialogs

import com.elravia.telemed.components.R

class MeizuGoToSettingsDialog(
    listener: (() -> Unit)? = null
) : InformationDialog(R.string.MobileMeizu_RequestBackground_Dialog_Header,
    R.string.MobileMeizu_RequestBackground_Dialog_Text,
    R.string.MobileMeizu_RequestBackground_Dialog_GoToSettings_Button,
    listener) {

    /**
     * Runs after the parent's onResume, so these calls override the cancellable setting it just
     * applied.
     */
    override fun onResume() {
        super.onResume()
        dialog.apply {
            this?.setCancelable(false)
            this?.setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        const val MEIZU_SEC_PREFS_ACTION = "com.meizu.safe.security.SHOW_APPSEC"
    }
}
