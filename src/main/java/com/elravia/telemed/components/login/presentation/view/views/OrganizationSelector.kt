/*
 * A custom dropdown for picking an organization. Clicking the frame opens a PopupWindow whose
 * ListView shares the OrganizationSpinnerAdapter, and picking a row updates the title, its colour
 * and the error state, then reports the choice to the listener. If the adapter is empty when
 * clicked, the listener gets onEmptyClicked and a one-shot data observer opens the dropdown on the
 * adapter's next change. The background animates forward as a TransitionDrawable while the popup
 * is open and back when it closes. The error flag adds a custom drawable state for selectors to
 * style.
 */
package com.elravia.telemed.components.login.presentation.view.views

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elravia.telemed.components.R
import com.elravia.telemed.components.login.presentation.model.OrganizationModel

class OrganizationSelector : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * This is lateinit, so a click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: OrganizationSpinnerAdapter

    private var listener: OrganizationSelectorListener? = null

    /**
     * Holds the last popup created, which showDropdown checks so that it never opens a second
     * popup while one is showing.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * The setter calls refreshDrawableState so that onCreateDrawableState runs again and adds or
     * drops state_error.
     */
    var error: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Add one more space for our extra state to the drawable states array
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (error) {
            // Make merged array of drawable states
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))
        }

        // Return the states array
        return drawableState
    }

    /**
     * Assigned once in init, after which the text and colour switch between the placeholder look
     * and the chosen-name look.
     */
    val title: TextView

    init {
        // attachToRoot is true, so the inflated row's views become children of this FrameLayout
        // and findViewById below finds the title.
        LayoutInflater.from(context).inflate(R.layout.organization_item, this, true)
        title = findViewById<TextView>(R.id.org_title_tv)
            .apply {
                setText(R.string.Authentication_OrganizationPicker_Placeholder_DropdownChooseOrganization)
                setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.organization_picker_text_color_initial_selector
                    )
                )
            }
        // showDropdown casts this with as?, so a drawable that is not a TransitionDrawable just
        // skips the animation.
        background = ContextCompat.getDrawable(context, R.drawable.organization_selector_top_item_transition)
        // This goes through super because this class's own setOnClickListener override throws,
        // which keeps this handler the only click behaviour.
        super.setOnClickListener {
            if (adapter.isEmpty) {
                // register temporally single-shot dataset observer just to show dropdown when data available
                listener?.onEmptyClicked()
                // Each empty click registers another observer, and when data arrives the isShowing
                // check in showDropdown stops a second popup from opening.
                adapter.registerSingleShotDataSetObserver {
                    showDropdown()
                }
            } else {
                showDropdown()
            }
        }
    }

    /**
     * This view will intercept onClickListener set to avoid changing the intended behaviour
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        throw IllegalStateException("Do not use this way")
    }

    internal fun showDropdown() {
        // Opening the list clears any error, so the error drawable state is gone while the user
        // chooses.
        error = false
        if (popupWindow?.isShowing == true) {
            return
        }
        popupWindow = createPopupWindow()
        // This reverses the 150 ms forward transition below however the popup closes, including by
        // an outside touch.
        popupWindow?.setOnDismissListener {
            (background as? TransitionDrawable)?.apply {
                reverseTransition(150)
            }
        }
        (background as? TransitionDrawable)?.apply {
            startTransition(150)
        }
        // The popup is anchored directly under this view with zero x and y offsets.
        popupWindow?.showAsDropDown(this, 0, 0)
    }

    /**
     * The popup is as wide as this view's current width when created, and its height wraps the
     * list.
     */
    private fun createPopupWindow(): PopupWindow = PopupWindow(
        width,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.round_edit_text_blue_filled
            )
        )
        // A touch outside closes the popup, which fires the dismiss listener and its reverse
        // transition.
        isOutsideTouchable = true
        contentView = (inflate(context, R.layout.organization_dropdown, null) as ListView)
            .apply {
                // The list uses the selector's adapter instance, so updateItems on that adapter
                // also changes an open list.
                adapter = this@OrganizationSelector.adapter
                onItemClickListener =
                    AdapterView.OnItemClickListener { _, _, index, _ ->
                        val organizationModel = this@OrganizationSelector.adapter.getItem(index)
                        // A null item sets error and leaves the title empty, and no onItemSelected
                        // callback fires.
                        error = organizationModel == null
                        this@OrganizationSelector.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        title.text = organizationModel?.name
                        title.setTextColor(
                            ContextCompat.getColorStateList(
                                this@OrganizationSelector.context,
                                R.color.organization_picker_text_color_selector
                            )
                        )
                        organizationModel?.let { listener?.onItemSelected(it) }
                        // Closing here runs the popup's dismiss listener, reversing the background
                        // transition.
                        dismiss()
                    }
            }
    }

    /**
     * Only the title changes here; error and the listener are untouched, and null restores the
     * placeholder text and initial colour from init.
     */
    fun select(organizationModel: OrganizationModel?) {
        if (organizationModel == null) {
            title.setText(R.string.Authentication_OrganizationPicker_Placeholder_DropdownChooseOrganization)
            title.setTextColor(
                ContextCompat.getColorStateList(
                    title.context,
                    R.color.organization_picker_text_color_initial_selector
                )
            )
        } else {
            title.text = organizationModel.name
            title.setTextColor(
                ContextCompat.getColorStateList(
                    title.context,
                    R.color.organization_picker_text_color_selector
                )
            )
        }
    }

    fun setOrganizationSelectorListener(listener: OrganizationSelectorListener) {
        this.listener = listener
    }

    interface OrganizationSelectorListener {
        fun onItemSelected(item: OrganizationModel)

        fun onEmptyClicked()
    }
}
