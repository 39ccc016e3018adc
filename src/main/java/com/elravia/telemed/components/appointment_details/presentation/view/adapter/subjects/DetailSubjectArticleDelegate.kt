/*
 * Binds a DetailSubjectArticleModel row into the item_detail_subject_article layout: a fixed
 * service-description title, an info icon and the description text. With readPermissionGranted
 * true the description is shown in medium black; with it false, the text is swapped for the
 * asterisk mask in hard grey. The adapter picks this delegate through isForViewType, which matches
 * on the item's runtime type, and inflates the layout named by getLayoutResId.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects

import android.content.Context

import androidx.core.content.ContextCompat

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectArticleModel
import com.elravia.telemed.core.base.presentation.view.adapter.BaseAdapterDelegate
import kotlinx.android.synthetic.main.item_detail_subject_article.view.*

import javax.inject.Inject

class DetailSubjectArticleDelegate @Inject constructor() : BaseAdapterDelegate() {

    /**
     * Mask text shown in place of the real description when read permission is denied.
     */
    val HIDDEN_FIELD_PATTERN = "*****"

    override fun isForViewType(items: List<*>, position: Int) = items[position] is DetailSubjectArticleModel

    override fun getLayoutResId() = R.layout.item_detail_subject_article

    override fun onBind(ctx: Context, holder: ViewHolder, item: Any?, payloads: List<Any>) {

        val detailSubject = item as DetailSubjectArticleModel

        val color = ContextCompat.getColor(
            ctx,
            if (detailSubject.readPermissionGranted) R.color.medium_black else R.color.hard_grey
        )

        val description =
            if (detailSubject.readPermissionGranted) detailSubject.description else HIDDEN_FIELD_PATTERN

        holder.containerView.apply {
            title_tv.text = ctx.getString(R.string.Appointment_View_Details_ServiceDescription_Title)
            description_tv.text = description
            // Both the body text color and the link color follow the permission state.
            description_tv.setTextColor(color)
            description_tv.setLinkTextColor(color)
            icon_img.setImageResource(R.drawable.ic_circle_info)
        }
    }
}
