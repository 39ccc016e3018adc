/*
 * ViewPager adapter that shows one PrescriptionLayoutContainer page per FormPrescription and
 * forwards page events to a Listener. Because getItemPosition always returns POSITION_NONE, each
 * notifyDataSetChanged from update, enable or enableDelete makes the pager destroy and rebuild its
 * pages, which is how changed data and flags reach the views. setPrimaryItem records the visible
 * page. validateItemOnPosition either highlights that page at once or waits until the position
 * becomes primary.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.old

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.elravia.telemed.components.appointment_details.presentation.view_model.FormPrescription

class PrescriptionViewPagerAdapter(val context: Context, val listener: Listener) : PagerAdapter() {

    // region Private Fields
    private var enabled = true
    private var deleteEnabled = true
    private val prescriptionList = mutableListOf<FormPrescription>()

    /**
     * Position waiting for a validation highlight, or -1 when none is pending;
     * validateItemOnPosition sets it and setPrimaryItem clears it.
     */
    private var pendingValidate = -1

    /**
     * Page most recently made primary; it stays null until the pager first calls setPrimaryItem.
     */
    internal var currentItem: PrescriptionLayoutContainer? = null

    // endregion

    // region Public methods
    fun update(input: List<FormPrescription>) {
        prescriptionList.clear()
        prescriptionList.addAll(input)
        notifyDataSetChanged()
    }

    /**
     * Returns a copy, so callers can't change the adapter's list without going through update.
     */
    fun list(): List<FormPrescription> = prescriptionList.toList()
    // endregion

    override fun isViewFromObject(view: View, obj: Any): Boolean = (obj as? PrescriptionLayoutContainer)?.containerView == view

    override fun getCount(): Int {
        return prescriptionList.count()
    }

    override fun destroyItem(root: ViewGroup, position: Int, obj: Any) {
        (obj as? PrescriptionLayoutContainer)?.let {
            it.destroy()
            root.removeView(it.containerView)
        }
    }

    override fun instantiateItem(root: ViewGroup, position: Int): Any {
        // Editing and deletion are on only when the adapter-wide flag is on and the item's status
        // is not 2; the page also receives its index and the list size.
        val layout = PrescriptionLayoutContainer(context, root,
                enabled && prescriptionList[position].delegate.status != 2,
                deleteEnabled && prescriptionList[position].delegate.status != 2,
                position, prescriptionList.size, prescriptionList[position], listener)

        root.addView(layout.containerView)
        return layout
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        currentItem = (obj as PrescriptionLayoutContainer)
        if (pendingValidate == position) {
            currentItem!!.highlightValidation()
            pendingValidate = -1
        }

    }

    override fun getItemPosition(obj: Any): Int {
        //This method to notify data set changed
        //Pager will destroy and create fresh each time
        return POSITION_NONE
    }

    fun enable(isEnable: Boolean) {
        if (enabled != isEnable) {
            enabled = isEnable
            notifyDataSetChanged()
        }
    }

    fun enableDelete(isEnable: Boolean) {
        if (deleteEnabled != isEnable) {
            deleteEnabled = isEnable
            notifyDataSetChanged()
        }
    }

    fun validateItemOnPosition(position: Int) {
        if (position != -1) {
            if (currentItem?.position != position) pendingValidate = position
            else currentItem?.highlightValidation()
        }
    }

    interface Listener {
        fun onScroll()
        fun clearPrescription(prescription: FormPrescription)
        fun startSearch()
        fun deletePrescription(prescription: FormPrescription)
        fun navigateTo(position: Int)
    }
}
