/*
 * Binds a chat row offering to resend a PDF: it shows the message text, the hour-and-minute time
 * and an action button whose color, loader and arrow follow model.isActionRunning. A tap switches
 * the button to that running look at once and calls listener.resendPdf(); the model is expected to
 * come back with isActionRunning set, so later binds keep that look. Payload updates simply rebind
 * the whole row.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.utils.RightToLeftImageFlipper
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.diff_util.ChatAdapterPayloads
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatResendPdfAdapterModel
import com.elravia.telemed.patient.utils.TimeUtils
import pl.droidsonroids.gif.GifImageView
import java.util.Locale

class ResendPdfMessageViewHolder(
    v: View,
    private val listener: OnChatContentAdapterListener
) : BaseChatViewHolder<BaseChatModel>(v) {

    private val nextButton: View = v.findViewById<View>(R.id.next_button_layout)
    private val nextText: TextView = v.findViewById<View>(R.id.next_text) as TextView
    private val arrowImageView: ImageView = v.findViewById<View>(R.id.arrow_image) as ImageView
    private val submitLoader: GifImageView = v.findViewById<View>(R.id.submit_loader) as GifImageView
    private val primaryText: TextView = v.findViewById(com.femi.patient.nunion.R.id.message_text)
    private val messageDateTv: TextView = v.findViewById<View>(R.id.time_text) as TextView

    init {
        // Runs once per holder, so the arrow is mirrored for right-to-left layouts before any
        // bind.
        RightToLeftImageFlipper.flipImageRightToLeftIfNeeded(itemView, R.id.arrow_image)
    }

    override fun bind(baseModel: BaseChatModel) {
        // Throws ClassCastException if the adapter routes any other model type to this holder.
        val model = baseModel as ChatResendPdfAdapterModel

        messageDateTv.text = TimeUtils.convertMillisToHM(Locale.getDefault(), model.creationTimestamp)

        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

        primaryText.text = model.text
        itemView.layoutParams = layoutParams

        arrowImageView.setImageDrawable(ContextCompat.getDrawable(arrowImageView.context, R.drawable.consultation_blue_16))

        nextText.text = model.actionText
        // While the action runs, the label turns light_white, the loader shows, the arrow hides
        // and the button is disabled; otherwise each of these is reversed.
        val nextTextColorRes: Int = if (model.isActionRunning) R.color.light_white else R.color.colorPrimary
        nextText.setTextColor(ContextCompat.getColor(nextText.context, nextTextColorRes))
        submitLoader.visibility = if (model.isActionRunning) View.VISIBLE else View.GONE
        arrowImageView.visibility = if (model.isActionRunning) View.GONE else View.VISIBLE

        nextButton.isEnabled = !model.isActionRunning
        nextButton.setOnClickListener {
            // Disabling first blocks repeated taps until the next bind sets the state from the
            // model again.
            nextButton.isEnabled = false
            nextText.setTextColor(ContextCompat.getColor(nextText.context, R.color.light_white))
            submitLoader.visibility = View.VISIBLE
            arrowImageView.visibility = View.GONE
            listener.resendPdf()
        }
    }

    /**
     * Payloads are ignored, so every partial update redraws the row completely.
     */
    override fun bind(baseModel: BaseChatModel, payloads: List<ChatAdapterPayloads>) {
        bind(baseModel)
    }
}
