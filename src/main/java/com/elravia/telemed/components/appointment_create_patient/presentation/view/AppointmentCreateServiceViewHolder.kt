/*
 * Fills a reused service row with a ContractModel's serviceName and picks the title's text
 * direction from the app's current language on each bind.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_create_patient.presentation.model.ContractModel
import com.elravia.telemed.core.language.FemiLanguageManager
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_autocomplete_row.view.*

internal class AppointmentCreateServiceViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bindTo(contract: ContractModel) {
        // Hebrew is shown right-to-left
        containerView.autocomplete_row_service_title.textDirection =
                if (FemiLanguageManager.getInstance(containerView.context).currentLanguage == "he") View.TEXT_DIRECTION_RTL
                else View.TEXT_DIRECTION_LTR
        // Rows are recycled, so both the direction and the text are set again on every bind rather
        // than once when the row is created.
        containerView.autocomplete_row_service_title.text = contract.serviceName
    }
}
