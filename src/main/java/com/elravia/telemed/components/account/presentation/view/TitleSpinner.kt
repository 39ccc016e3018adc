/*
 * A title picker that works like GenderSpinner: it builds on FemiOrganizationSpinner with the
 * simple_spinner layout and shows a user-title placeholder as its empty text. setEnabled restyles
 * the header text, container background and drop-down icon from the enabled flag and the current
 * selection. Each constructor tints the icon black to match the enabled look. getFocusedResource
 * returns -1, and setNormal is an empty override.
 */
package com.elravia.telemed.components.account.presentation.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.login_old.FemiOrganizationSpinner
import com.elravia.telemed.components.setBackground

class TitleSpinner : FemiOrganizationSpinner {

    override fun getFocusedResource(): Int = -1

    override fun getLayout(): Int = R.layout.simple_spinner

    override fun getEmptyText() = context.getString(R.string.MyAccount_Details_Edit_UserTitle_Placeholder)

    override fun setNormal() { }

    /**
     * The tint runs after super in each of the four constructors, so the icon view is already in
     * the layout.
     */
    constructor(context: Context) : super(context) {
        findViewById<ImageButton>(R.id.drop_down_icon).setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        findViewById<ImageButton>(R.id.drop_down_icon).setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        findViewById<ImageButton>(R.id.drop_down_icon).setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        findViewById<ImageButton>(R.id.drop_down_icon).setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Header colour is black only when enabled with selection ≥ 0. Enabled without a selection and
     * disabled with one both give medium grey, and disabled without one gives light grey. For
     * example, enabled with selection -1 gives medium grey.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        if (enabled && this.selection >= 0)
            findViewById<FemiTextView>(R.id.spinner_header).setTextColor(context.resources.getColor(android.R.color.black))
        else if (enabled)
            findViewById<FemiTextView>(R.id.spinner_header).setTextColor(context.resources.getColor(R.color.medium_grey))
        else if (this.selection >= 0)
            findViewById<FemiTextView>(R.id.spinner_header).setTextColor(context.resources.getColor(R.color.medium_grey))
        else
            findViewById<FemiTextView>(R.id.spinner_header).setTextColor(context.resources.getColor(R.color.light_grey))


        // Unlike the header, the background and icon tint ignore the selection and follow only the
        // enabled flag.
        findViewById<RelativeLayout>(R.id.container).setBackground(if (enabled) R.drawable.editor_field_bg_gray  else R.drawable.editor_filed_bg_light_gray)
        findViewById<ImageButton>(R.id.drop_down_icon).setColorFilter(
            if (enabled) Color.BLACK else context.resources.getColor(R.color.medium_grey),
            PorterDuff.Mode.SRC_IN
        )
    }

}
