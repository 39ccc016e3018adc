/*
 * Fills the header row of the details list from a DetailSubjectHeaderModel: the formatted name, an
 * avatar, an availability badge and a waiting-room label. The avatar is built from a placeholder
 * icon and, when permission is granted, either a loaded photo or initials. Flags on the model
 * decide which parts appear, and readPermissionGranted decides whether real data or the asterisk
 * mask and placeholders are used.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects

import android.content.Context
import android.view.View
import android.widget.TextView

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.AppointmentUserType
import com.elravia.telemed.components.appointment_details.presentation.model.subjects.DetailSubjectHeaderModel
import com.elravia.telemed.components.appointment_enforced.presentation.extension.setupAvailabilityBadge
import com.elravia.telemed.components.appointment_enforced.presentation.extension.setupAvailabilityImageEffect
import com.elravia.telemed.components.appointments.domain.model.UserAvailabilityStatus
import com.elravia.telemed.components.common.AvatarView
import com.elravia.telemed.components.dpToPx
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.components.utils.UserInfoHelper
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.components.utils.pix
import com.elravia.telemed.core.base.presentation.view.adapter.BaseAdapterDelegate

import javax.inject.Inject

class DetailSubjectHeaderDelegate @Inject constructor() : BaseAdapterDelegate() {

    val HIDDEN_FIELD_PATTERN = "*****"

    override fun isForViewType(items: List<*>, position: Int) =
        items[position] is DetailSubjectHeaderModel

    override fun getLayoutResId() = R.layout.item_detail_subject_header

    override fun onBind(ctx: Context, holder: ViewHolder, item: Any?, payloads: List<Any>) {
        val viewItem = item as DetailSubjectHeaderModel

        val avatarView = holder.containerView.findViewById<AvatarView>(R.id.detail_subject_avatar_view)
        val inWaitingRoomText = holder.containerView.findViewById<TextView>(R.id.in_waiting_room_tv)
        val nameText = holder.containerView.findViewById<TextView>(R.id.person_name_tv)

        nameText.setPadding(0, if (viewItem.showAvatar) 0 else dpToPx(ctx, 24), 0, 0)

        nameText.visibility = if (viewItem.showName) View.VISIBLE else View.GONE

        val fullName =
            if (viewItem.readPermissionGranted) formatName(ctx.resources, viewItem.title, viewItem.firstName, viewItem.lastName, viewItem.middleName) else HIDDEN_FIELD_PATTERN

        nameText.text = fullName

        // A gendered avatar is used only for the REGARDING user with permission granted. Any other
        // user type, or a denied permission, gets the unknown avatar with the smaller padding.
        val isUserPerson = viewItem.readPermissionGranted && viewItem.userType == AppointmentUserType.REGARDING
        val iconRes =
            when {
                !isUserPerson -> R.drawable.ic_unknown_avatar
                viewItem.gender == "MALE" -> R.drawable.ic_male_avatar
                viewItem.gender == "FEMALE" -> R.drawable.ic_female_avatar
                else -> R.drawable.ic_unknown_avatar
            }

        // Gendered icons get pix(ctx, 20f) padding and the unknown avatar gets pix(ctx, 12f). For
        // example, a permitted REGARDING user with gender "FEMALE" gets ic_female_avatar with 20f,
        // while gender "OTHER" falls back to ic_unknown_avatar with 12f.
        val iconPadding =
            when {
                !isUserPerson -> pix(ctx, 12f)
                viewItem.gender == "MALE" || viewItem.gender == "FEMALE" -> pix(
                    ctx,
                    20f
                )
                else -> pix(ctx, 12f)
            }

        avatarView.apply {
            visibility = if (viewItem.showAvatar) View.VISIBLE else View.GONE
            setIcon(iconRes)
            setIconPadding(iconPadding.toInt())
            if (viewItem.readPermissionGranted && viewItem.avatarUrl.isNotEmpty()) {
                // Clearing the padding here loads the photo with zero icon padding. This call must
                // run after the setIconPadding call above, or that call would overwrite it.
                setIconPadding(0)
                GlideApp.with(this.image).load(viewItem.avatarUrl)
                    .transform(CircleCrop())
                    .into(this.image)
            } else if (viewItem.readPermissionGranted) {
                // Initials are set only when permission is granted and avatarUrl is empty. With
                // permission denied, neither a photo nor initials is set.
                setInitials(
                    UserInfoHelper.getUserIconText(
                        viewItem.firstName,
                        viewItem.lastName
                    )
                )
            }
        }

        // Only status 1 counts as unavailable; null and every other value do not.
        val isUnavailable: Boolean = viewItem.userAvailabilityStatus?.toInt() == UserAvailabilityStatus.UNAVAILABLE

        // The second argument tells the effect whether a photo URL exists, whatever the
        // permission.
        avatarView.setupAvailabilityImageEffect(isUnavailable, viewItem.avatarUrl.isNotEmpty())

        // A null status turns the badge off entirely. Any non-null value, including values other
        // than unavailable, is passed on for the badge to render.
        if (viewItem.userAvailabilityStatus == null) {
            avatarView.setStatusBadgeEnabled(false)
        } else {
            avatarView.setupAvailabilityBadge(viewItem.userAvailabilityStatus, true)
        }

        inWaitingRoomText.visibility =
            if (viewItem.showInWaitingRoom) View.VISIBLE else View.GONE
    }
}
