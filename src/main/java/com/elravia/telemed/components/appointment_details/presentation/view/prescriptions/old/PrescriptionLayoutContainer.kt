/*
 * Builds and runs one page of a prescription editor: it inflates a form, fills it from a
 * FormPrescription, and writes every edit back into that same object. Text fields push their
 * values through RxTextView subscriptions and the three spinners push numeric codes through their
 * listeners, so the FormPrescription is the single shared state between this page and its owner.
 * The owner is reached only through PrescriptionViewPagerAdapter.Listener, for navigation, search,
 * scroll, clear and delete events. Validation results are read back from the second member of each
 * prescription pair by highlightValidation, and destroy must be called when the page is discarded
 * to stop subscriptions and delayed posts.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.old

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView

import androidx.core.widget.NestedScrollView

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.FormPrescription
import com.elravia.telemed.components.common.FemiButton
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.common.RoundSpinner
import com.elravia.telemed.components.common.UmmanuEditText
import com.elravia.telemed.components.hideKeyboard
import com.elravia.telemed.components.setBackground
import com.elravia.telemed.components.setTextColorExt
import com.elravia.telemed.core.utils.FemiLogger
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.extensions.LayoutContainer

import org.apache.log4j.Logger

/**
 * One page of the prescription pager; position is zero-based and shown to the user as position +
 * 1, while elementsCount decides both the navigation layout and whether the delete button clears
 * or deletes.
 */
class PrescriptionLayoutContainer(
        context: Context,
        root: ViewGroup,
        private val enabled: Boolean,
        deleteEnabled: Boolean,
        val position: Int,
        private val elementsCount: Int,
        private val prescription: FormPrescription,
        private val listener: PrescriptionViewPagerAdapter.Listener
) : LayoutContainer {

    /**
     * Inflated with attachToRoot false, so the caller is responsible for adding this view to its
     * parent.
     */
    override val containerView: View = LayoutInflater.from(context).inflate(R.layout.fragment_single_prescription, root, false)
    private val subscriptions = CompositeDisposable()
    /**
     * Pairs of stored medication-frequency code and label resource; the list index is the spinner
     * index, so code = list[index].first, e.g. picking the second entry stores 2.
     */
    private val mediationFrequencyMap = listOf(
            1 to R.string.Prescriptions_Chronic,
            2 to R.string.Prescriptions_Permanent,
            3 to R.string.Prescriptions_SingleUse
    )

    /**
     * Unit codes and labels shared by both the frequency-unit and the duration-unit spinners, so
     * both store codes 1 to 4 from this one list.
     */
    private val unitFrequencyMap = listOf(
            1 to R.string.Prescriptions_FrequencyUnit_Day,
            2 to R.string.Prescriptions_FrequencyUnit_Week,
            3 to R.string.Prescriptions_FrequencyUnit_Month,
            4 to R.string.Prescriptions_FrequencyUnit_Year
    )

    /**
     * While true, scroll events from the NestedScrollView are not forwarded to listener.onScroll.
     */
    private var disableScrollNotification = false
    /**
     * Created on the constructing thread's looper; it is used both for the one-second deferred
     * setup and for the 200 ms reset of disableScrollNotification.
     */
    private val handler = Handler()
    private val logger: Logger = FemiLogger.getLogger(PrescriptionLayoutContainer::class.java)

    init {

        // Scroll listeners are attached only after one second, so scrolls during the first layout
        // and prefill are never reported; if destroy runs earlier, the removal of pending posts
        // means they are never attached at all.
        handler.postDelayed({
            logger.debug("Subscribed to scroll")
            // Height changes scroll the view by themselves; don't report those as scrolls for a moment
            containerView.findViewById<NestedScrollView>(R.id.scroll_view)?.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom != oldBottom) {
                    disableScrollNotification = true
                    // Cancels the previous pending reset so that a burst of height changes keeps
                    // notifications off until 200 ms after the last one.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        disableScrollNotification = false
                    }, 200)
                }
            }
            // Forwards user scrolls to the owner unless a recent height change has suppressed
            // them.
            containerView.findViewById<NestedScrollView>(R.id.scroll_view)?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                if (!disableScrollNotification){
                    listener.onScroll()
                }
            })
        }, 1000)

        // The header number is one-based, e.g. position 0 shows 1.
        containerView.findViewById<FemiTextView>(R.id.number_tv).text = String.format(containerView.resources.getString(R.string.PrescriptionNumber), position + 1)

        // Navigation and spinners are prepared before the prefill below, so the spinner data
        // exists before setSelection is called on it.
        prepareNavigation()
        prepareSpinners()

        // Tapping empty space in the page dismisses the keyboard.
        containerView.setOnClickListener { it?.let { it.hideKeyboard() } }
        // Focusing the dose field clears its error state and shows the clear button only if it
        // already has text; losing focus hides the button and the keyboard.
        containerView.findViewById<UmmanuEditText>(R.id.dose_et).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (containerView.findViewById<UmmanuEditText>(R.id.dose_et).text!!.isNotEmpty()) {
                    containerView.findViewById<ImageView>(R.id.dose_clear_btn)?.visibility = View.VISIBLE
                }

                setError(containerView.findViewById<View>(R.id.dose_et), containerView.findViewById(R.id.dose_error), false)
            } else {
                containerView.findViewById<ImageView>(R.id.dose_clear_btn)?.visibility = View.GONE
                v?.let { it.hideKeyboard() }
            }
        }
        containerView.findViewById<UmmanuEditText>(R.id.frequency_et).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (containerView.findViewById<UmmanuEditText>(R.id.frequency_et).text!!.isNotEmpty()) {
                    containerView.findViewById<ImageView>(R.id.frequency_clear_btn)?.visibility = View.VISIBLE
                }

                setError(containerView.findViewById<View>(R.id.frequency_et), containerView.findViewById(R.id.frequency_error), false)

            } else {
                containerView.findViewById<ImageView>(R.id.frequency_clear_btn)?.visibility = View.GONE
                v?.let { it.hideKeyboard() }
            }
        }
        containerView.findViewById<UmmanuEditText>(R.id.duration_et).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (containerView.findViewById<UmmanuEditText>(R.id.duration_et).text!!.isNotEmpty()) {
                    containerView.findViewById<ImageView>(R.id.duration_clear_btn)?.visibility = View.VISIBLE
                }

                setError(containerView.findViewById<View>(R.id.duration_et), containerView.findViewById(R.id.duration_error), false)
            } else {
                containerView.findViewById<ImageView>(R.id.duration_clear_btn)?.visibility = View.GONE
                v?.let { it.hideKeyboard() }
            }
        }
        // The comment field has no clear button or error state, so only keyboard hiding is
        // handled.
        containerView.findViewById<UmmanuEditText>(R.id.comment_et).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {

                v?.let { it.hideKeyboard() }
            }
        }

        // With a single prescription the button clears the form instead of removing the page, and
        // its label says so.
        containerView.findViewById<FemiButton>(R.id.delete_prescription).setText(if (elementsCount == 1) {
            R.string.SummaryAndPrescriptions_Prescription_Button_ClearPrescription
        } else {
            R.string.SummaryAndPrescriptions_Prescription_Button_DeletePrescription
        })

        // Clearing the last remaining prescription resets the model through the listener and
        // setDrug, and empties every field, spinner and error marker by hand; with more than one
        // page the owner handles removal.
        containerView.findViewById<FemiButton>(R.id.delete_prescription).setOnClickListener {
            if (elementsCount == 1) {
                listener.clearPrescription(prescription)
                // An empty DrugModel both blanks the drug in the prescription and hides the drug
                // clear button.
                setDrug(DrugModel("", ""))
                containerView.findViewById<FemiTextView>(R.id.drug_tv).text = null

                containerView.findViewById<UmmanuEditText>(R.id.dose_et).text = null

                containerView.findViewById<RoundSpinner>(R.id.permanent_sp).clearSelection()

                containerView.findViewById<UmmanuEditText>(R.id.frequency_et).text = null
                containerView.findViewById<RoundSpinner>(R.id.unit_frequency_sp).clearSelection()

                containerView.findViewById<UmmanuEditText>(R.id.duration_et).text = null
                containerView.findViewById<RoundSpinner>(R.id.unit_duration_sp).clearSelection()

                containerView.findViewById<UmmanuEditText>(R.id.comment_et).text = null

                setError(containerView.findViewById<View>(R.id.drug_tv), containerView.findViewById(R.id.drug_error), false)

                setError(containerView.findViewById<View>(R.id.dose_et), containerView.findViewById(R.id.dose_error), false)
                setError(containerView.findViewById<View>(R.id.permanent_sp), containerView.findViewById(R.id.permanent_error), false)
                setError(containerView.findViewById<View>(R.id.frequency_et), containerView.findViewById(R.id.frequency_error), false)
                setError(containerView.findViewById<View>(R.id.unit_frequency_sp), containerView.findViewById(R.id.unit_frequency_error), false)
                setError(containerView.findViewById<View>(R.id.duration_et), containerView.findViewById(R.id.duration_error), false)
                setError(containerView.findViewById<View>(R.id.unit_duration_sp), containerView.findViewById(R.id.unit_duration_error), false)

            } else {
                // Removal is left to the owner; this page does not change its own views here.
                listener.deletePrescription(prescription)
            }
        }

        // Prefill starts here; a stored code of 0 means nothing chosen, so such spinners are left
        // unselected.
        setDrug(prescription.drug.first)

        // The spinner index is looked up from the stored code, e.g. code 3 gives index 2; a code
        // not in the list gives indexOfFirst -1, which is passed on as is.
        if (prescription.frequencyUnit.first != 0) {
            containerView.findViewById<RoundSpinner>(R.id.unit_frequency_sp).setSelection(unitFrequencyMap.indexOfFirst { it.first == prescription.frequencyUnit.first })
        }

        if (prescription.durationUnit.first != 0) {
            // The duration unit is mapped through unitFrequencyMap as well, since both unit
            // spinners are filled from that list.
            containerView.findViewById<RoundSpinner>(R.id.unit_duration_sp).setSelection(unitFrequencyMap.indexOfFirst { it.first == prescription.durationUnit.first })
        }

        containerView.findViewById<FemiTextView>(R.id.drug_tv).setOnClickListener {
            setError(containerView.findViewById<View>(R.id.drug_tv), containerView.findViewById(R.id.drug_error), false)
            listener.startSearch()
        }
        containerView.findViewById<ImageView>(R.id.dose_clear_btn).setOnClickListener {
            containerView.findViewById<UmmanuEditText>(R.id.dose_et).setText("")
        }
        containerView.findViewById<ImageView>(R.id.frequency_clear_btn).setOnClickListener {
            containerView.findViewById<UmmanuEditText>(R.id.frequency_et).setText("")
        }
        containerView.findViewById<ImageView>(R.id.duration_clear_btn).setOnClickListener {
            containerView.findViewById<UmmanuEditText>(R.id.duration_et).setText("")
        }
        // skipInitialValue drops the current text at subscription, but the setText prefill further
        // down runs after these subscriptions and so still passes each prefilled value back into
        // the prescription.
        subscriptions.add(RxTextView.textChanges(containerView.findViewById(R.id.frequency_et)).skipInitialValue().subscribe {
            // Text that does not parse as an Int, including empty text, is stored as 0, e.g. "12"
            // stores 12 and "" stores 0.
            prescription.setFrequency(it?.toString()?.toIntOrNull() ?: 0)

            // The clear button follows the text only while the field has focus, so prefilling an
            // unfocused field leaves it hidden.
            if (it.isNotEmpty() && containerView.findViewById<UmmanuEditText>(R.id.frequency_et).hasFocus()) {
                containerView.findViewById<ImageView>(R.id.frequency_clear_btn).visibility = View.VISIBLE
            } else {
                containerView.findViewById<ImageView>(R.id.frequency_clear_btn).visibility = View.GONE
            }
        })
        // Dose is stored as the raw string, unlike frequency and duration, which are parsed to
        // Int.
        subscriptions.add(RxTextView.textChanges(containerView.findViewById(R.id.dose_et)).skipInitialValue().subscribe {
            prescription.setDose(it?.toString() ?: "")

            if (it.isNotEmpty() && containerView.findViewById<UmmanuEditText>(R.id.dose_et).hasFocus()) {
                containerView.findViewById<ImageView>(R.id.dose_clear_btn).visibility = View.VISIBLE
            } else {
                containerView.findViewById<ImageView>(R.id.dose_clear_btn).visibility = View.GONE
            }
        })
        subscriptions.add(RxTextView.textChanges(containerView.findViewById(R.id.duration_et)).skipInitialValue().subscribe {
            prescription.setDuration(it?.toString()?.toIntOrNull() ?: 0)

            if (it.isNotEmpty() && containerView.findViewById<UmmanuEditText>(R.id.duration_et).hasFocus()) {
                containerView.findViewById<ImageView>(R.id.duration_clear_btn).visibility = View.VISIBLE
            } else {
                containerView.findViewById<ImageView>(R.id.duration_clear_btn).visibility = View.GONE
            }
        })
        // Comment edits are stored as typed, with no clear button or focus handling.
        subscriptions.add(RxTextView.textChanges(containerView.findViewById(R.id.comment_et)).skipInitialValue().subscribe {
            prescription.setComment(it?.toString() ?: "")
        })

        // Runs after the subscriptions, so the prefilled dose is written back through setDose
        // once.
        containerView.findViewById<UmmanuEditText>(R.id.dose_et).setText(prescription.dose.first)

        if (prescription.medicationFrequency.first != 0) {
            containerView.findViewById<RoundSpinner>(R.id.permanent_sp).setSelection(mediationFrequencyMap.indexOfFirst { it.first == prescription.medicationFrequency.first })
        }

        // A stored 0 is shown as an empty field rather than "0"; the resulting empty-text event
        // writes 0 back, leaving the model unchanged.
        containerView.findViewById<UmmanuEditText>(R.id.frequency_et).setText(if (prescription.frequency.first != 0) {
            prescription.frequency.first.toString()
        } else {
            ""
        })

        containerView.findViewById<UmmanuEditText>(R.id.duration_et).setText(if (prescription.duration.first != 0) {
            prescription.duration.first.toString()
        } else {
            ""
        })

        containerView.findViewById<UmmanuEditText>(R.id.comment_et).setText(prescription.comment.first)

        // Clearing the drug goes through setDrug so the model and the clear button stay in step
        // with the text view.
        containerView.findViewById<ImageView>(R.id.drug_clear_btn).setOnClickListener {
            setDrug(DrugModel("", ""))
        }

        // Every input follows enabled; the delete button is controlled separately by
        // deleteEnabled.
        containerView.findViewById<FemiTextView>(R.id.drug_tv).isEnabled = enabled
        containerView.findViewById<UmmanuEditText>(R.id.dose_et).isEnabled = enabled
        containerView.findViewById<UmmanuEditText>(R.id.frequency_et).isEnabled = enabled
        containerView.findViewById<UmmanuEditText>(R.id.duration_et).isEnabled = enabled
        containerView.findViewById<UmmanuEditText>(R.id.comment_et).isEnabled = enabled
        containerView.findViewById<RoundSpinner>(R.id.permanent_sp).isEnabled = enabled
        containerView.findViewById<RoundSpinner>(R.id.unit_frequency_sp).isEnabled = enabled
        containerView.findViewById<RoundSpinner>(R.id.unit_duration_sp).isEnabled = enabled

        // deleteEnabled only hides or shows the button; its clear-or-delete behaviour still
        // depends on elementsCount.
        containerView.findViewById<FemiButton>(R.id.delete_prescription).visibility = if (deleteEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // In read-only mode the clear buttons are hidden and placeholders are removed, so fields
        // without a value appear blank rather than showing prompt text.
        if (!enabled) {
            containerView.findViewById<ImageView>(R.id.duration_clear_btn).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.frequency_clear_btn).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.dose_clear_btn).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.drug_clear_btn).visibility = View.GONE

            // The drug hint is removed only when no drug name was set by the prefill above.
            if (containerView.findViewById<FemiTextView>(R.id.drug_tv).text.isNullOrEmpty()) {
                containerView.findViewById<FemiTextView>(R.id.drug_tv).hint = ""
            }
            if (prescription.medicationFrequency.first == 0) {
                containerView.findViewById<RoundSpinner>(R.id.permanent_sp).hint = ""
            }

            if (prescription.frequencyUnit.first == 0) {
                containerView.findViewById<RoundSpinner>(R.id.unit_frequency_sp).hint = ""
            }

            if (prescription.durationUnit.first == 0) {
                containerView.findViewById<RoundSpinner>(R.id.unit_duration_sp).hint = ""
            }

            containerView.findViewById<UmmanuEditText>(R.id.dose_et).setHint("")
            containerView.findViewById<UmmanuEditText>(R.id.frequency_et).setHint("")
            containerView.findViewById<UmmanuEditText>(R.id.duration_et).setHint("")
            containerView.findViewById<UmmanuEditText>(R.id.comment_et).setHint("")
        }
    }


    /**
     * Fills three reused buttons with one-based page numbers whose roles shift with position, e.g.
     * position 2 of 5 shows 2, 3, 4 with prev going to 1 and next going to 3 as zero-based
     * positions.
     */
    private fun prepareNavigation() {
        val previousElement = (position).toString()
        val currentElement = (position + 1).toString()
        val nextElement = (position + 2).toString()
        // Branch order matters: position 0 with one element also satisfies position + 1 ==
        // elementsCount, so the single-page case must come first.
        when {
            // A lone page shows only prev_btn, relabelled with the current number in the disabled
            // style.
            position == 0 && elementsCount == 1 -> {
                containerView.findViewById<View>(R.id.small_separator_v).visibility = View.GONE
                containerView.findViewById<FemiButton>(R.id.next_btn).visibility = View.GONE
                containerView.findViewById<FemiButton>(R.id.cur_btn).visibility = View.GONE

                containerView.findViewById<FemiButton>(R.id.prev_btn).text = currentElement
                containerView.findViewById<View>(R.id.prev_btn).setBackground(R.drawable.navigation_view_disable_circle)
                containerView.findViewById<Button>(R.id.prev_btn).setTextColorExt(R.color.light_white)
            }
            // On the first of several pages prev_btn shows the current number greyed out, and
            // cur_btn becomes the link to page 2 in the active style.
            position == 0 && elementsCount >= 2 -> {
                containerView.findViewById<FemiButton>(R.id.next_btn).visibility = View.GONE
                containerView.findViewById<FemiButton>(R.id.prev_btn).text = currentElement
                containerView.findViewById<View>(R.id.prev_btn).setBackground(R.drawable.navigation_view_disable_circle)
                containerView.findViewById<Button>(R.id.prev_btn).setTextColorExt(R.color.light_white)

                containerView.findViewById<FemiButton>(R.id.cur_btn).text = nextElement

                containerView.findViewById<View>(R.id.cur_btn).setBackground(R.drawable.prescription)
                containerView.findViewById<Button>(R.id.cur_btn).setTextColorExt(R.color.colorPrimary)


                containerView.findViewById<FemiButton>(R.id.cur_btn).setOnClickListener {
                    listener.navigateTo(position + 1)
                }
            }
            // On the last page next_btn is hidden, cur_btn shows this page and prev_btn links
            // back, e.g. position 3 of 4 shows 3 and 4.
            position + 1 == elementsCount -> {
                containerView.findViewById<FemiButton>(R.id.next_btn).visibility = View.GONE
                containerView.findViewById<FemiButton>(R.id.cur_btn).text = currentElement
                containerView.findViewById<FemiButton>(R.id.prev_btn).text = previousElement

                containerView.findViewById<FemiButton>(R.id.prev_btn).setOnClickListener {
                    listener.navigateTo(position - 1)
                }
            }
            else -> {
                // A middle page shows previous, current and next numbers; only prev and next are
                // clickable.
                containerView.findViewById<FemiButton>(R.id.prev_btn).text = previousElement
                containerView.findViewById<FemiButton>(R.id.prev_btn).setOnClickListener {
                    listener.navigateTo(position - 1)
                }
                containerView.findViewById<FemiButton>(R.id.cur_btn).text = currentElement
                containerView.findViewById<FemiButton>(R.id.next_btn).text = nextElement
                containerView.findViewById<FemiButton>(R.id.next_btn).setOnClickListener {
                    listener.navigateTo(position + 1)
                }
            }
        }
    }

    /**
     * Each spinner gets a hint, labels from its code list, a listener that maps the selected index
     * back to a code, and a click hook that clears its error and hides the keyboard.
     */
    private fun prepareSpinners() {
        // The medication-frequency placeholder is the single-use label itself; read-only mode
        // blanks it when no value is stored.
        containerView.findViewById<RoundSpinner>(R.id.permanent_sp).hint = containerView.resources.getString(R.string.Prescriptions_SingleUse)
        containerView.findViewById<RoundSpinner>(R.id.permanent_sp).setupData(mediationFrequencyMap.map { containerView.resources.getString(it.second) }.toTypedArray())
        // An index of -1 is treated as no selection and stored as 0, matching the 0-means-unset
        // check used by the prefill.
        containerView.findViewById<RoundSpinner>(R.id.permanent_sp).setupListener {
            if (it == -1) {
                prescription.setMedicationFrequency(0)
            } else {
                prescription.setMedicationFrequency(mediationFrequencyMap[it].first)
            }
        }
        containerView.findViewById<RoundSpinner>(R.id.permanent_sp).addOnClickListener {
            setError(containerView.findViewById<View>(R.id.permanent_sp), containerView.findViewById(R.id.permanent_error), false)
            containerView.findViewById<RoundSpinner>(R.id.permanent_sp)?.let { it.hideKeyboard() }
        }

        // The two unit spinners share a placeholder and the same code list, so the same index
        // stores the same unit code in either field.
        containerView.findViewById<RoundSpinner>(R.id.unit_frequency_sp).hint = containerView.resources.getString(R.string.Prescriptions_UnitOf_Placeholder)
        containerView.findViewById<RoundSpinner>(R.id.unit_frequency_sp).setupData(unitFrequencyMap.map { containerView.resources.getString(it.second) }.toTypedArray())
        containerView.findViewById<RoundSpinner>(R.id.unit_frequency_sp).setupListener {
            if (it == -1) {
                prescription.setFrequencyUnit(0)
            } else {
                prescription.setFrequencyUnit(unitFrequencyMap[it].first)
            }
        }
        containerView.findViewById<RoundSpinner>(R.id.unit_frequency_sp).addOnClickListener {
            setError(containerView.findViewById<View>(R.id.unit_frequency_sp), containerView.findViewById(R.id.unit_frequency_error), false)
            containerView.findViewById<RoundSpinner>(R.id.unit_frequency_sp)?.let { it.hideKeyboard() }
        }

        containerView.findViewById<RoundSpinner>(R.id.unit_duration_sp).hint = containerView.resources.getString(R.string.Prescriptions_UnitOf_Placeholder)

        containerView.findViewById<RoundSpinner>(R.id.unit_duration_sp).setupData(unitFrequencyMap.map { containerView.resources.getString(it.second) }.toTypedArray())
        containerView.findViewById<RoundSpinner>(R.id.unit_duration_sp).setupListener {
            if (it == -1) {
                prescription.setDurationUnit(0)
            } else {
                prescription.setDurationUnit(unitFrequencyMap[it].first)
            }
        }
        containerView.findViewById<RoundSpinner>(R.id.unit_duration_sp).addOnClickListener {
            setError(containerView.findViewById<View>(R.id.unit_duration_sp), containerView.findViewById(R.id.unit_duration_error), false)
            containerView.findViewById<RoundSpinner>(R.id.unit_duration_sp)?.let { it.hideKeyboard() }
        }
    }

    /**
     * Each field's second value acts as its validity flag: false turns that field red and shows
     * its error note, and true resets it to the normal style.
     */
    fun highlightValidation() {
        setError(containerView.findViewById<View>(R.id.drug_tv), containerView.findViewById(R.id.drug_error), !prescription.drug.second)
        setError(containerView.findViewById<View>(R.id.dose_et), containerView.findViewById(R.id.dose_error), !prescription.dose.second)
        setError(containerView.findViewById<View>(R.id.permanent_sp), containerView.findViewById(R.id.permanent_error), !prescription.medicationFrequency.second)
        setError(containerView.findViewById<View>(R.id.frequency_et), containerView.findViewById(R.id.frequency_error), !prescription.frequency.second)
        setError(containerView.findViewById<View>(R.id.unit_frequency_sp), containerView.findViewById(R.id.unit_frequency_error), !prescription.frequencyUnit.second)
        setError(containerView.findViewById<View>(R.id.duration_et), containerView.findViewById(R.id.duration_error), !prescription.duration.second)
        setError(containerView.findViewById<View>(R.id.unit_duration_sp), containerView.findViewById(R.id.unit_duration_error), !prescription.durationUnit.second)

        // Scroll to the header of the first invalid field, waiting for layout if it isn't measured yet
        val header = when {
            // The first invalid field in this order wins, from drug down to duration unit, and
            // decides which header is scrolled to.
            !prescription.drug.second -> containerView.findViewById<FemiTextView>(R.id.drug_header)
            !prescription.dose.second -> containerView.findViewById<FemiTextView>(R.id.dose_header)
            !prescription.medicationFrequency.second -> containerView.findViewById<FemiTextView>(R.id.medication_frequency_header)
            !prescription.frequency.second -> containerView.findViewById<FemiTextView>(R.id.frequency_header)
            !prescription.frequencyUnit.second -> containerView.findViewById<FemiTextView>(R.id.frequency_unit_header)
            !prescription.duration.second -> containerView.findViewById<FemiTextView>(R.id.duration_header)
            !prescription.durationUnit.second -> containerView.findViewById<FemiTextView>(R.id.duration_unit_header)
            else -> null
        }
        header?.apply {
            // A top of 0 is taken as not yet laid out.
            if (header.top == 0) {
                header.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first so the scroll happens only once per
                        // call.
                        header.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        containerView.findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, header.top)
                    }
                })
            } else {
                containerView.findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, header.top)
            }
        }
    }

    /**
     * Resets all seven validated fields at once without touching the prescription or the scroll
     * position.
     */
    fun hideHighlight() {
        setError(containerView.findViewById<View>(R.id.drug_tv), containerView.findViewById(R.id.drug_error), false)
        setError(containerView.findViewById<View>(R.id.dose_et), containerView.findViewById(R.id.dose_error), false)
        setError(containerView.findViewById<View>(R.id.permanent_sp), containerView.findViewById(R.id.permanent_error), false)
        setError(containerView.findViewById<View>(R.id.frequency_et), containerView.findViewById(R.id.frequency_error), false)
        setError(containerView.findViewById<View>(R.id.unit_frequency_sp), containerView.findViewById(R.id.unit_frequency_error), false)
        setError(containerView.findViewById<View>(R.id.duration_et), containerView.findViewById(R.id.duration_error), false)
        setError(containerView.findViewById<View>(R.id.unit_duration_sp), containerView.findViewById(R.id.unit_duration_error), false)
    }

    /**
     * Shared by validation, clearing and focus handlers; null views are skipped, and the non-error
     * background depends on enabled, so read-only pages reset to grey.
     */
    private fun setError(input: View?, note: View?, error: Boolean) {
        if (error) {
            input?.apply {
                input.setBackground(R.drawable.round_edit_text_red)
            }
            note?.apply {
                visibility = View.VISIBLE
            }
        } else {
            input?.apply {
                input.setBackground(if (enabled) {
                    R.drawable.round_edit_text_blue
                } else {
                    R.drawable.round_edit_text_grey
                })
            }
            note?.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Writes the drug to the prescription first, then shows its name; the clear button is visible
     * only when the displayed name is non-empty, e.g. DrugModel("", "") hides it.
     */
    fun setDrug(drug: DrugModel) {
        prescription.setDrug(drug)

        containerView.findViewById<FemiTextView>(R.id.drug_tv).text = drug.name

        if (containerView.findViewById<FemiTextView>(R.id.drug_tv).text.isNullOrEmpty()) {
            containerView.findViewById<ImageView>(R.id.drug_clear_btn).visibility = View.GONE
        } else {
            containerView.findViewById<ImageView>(R.id.drug_clear_btn).visibility = View.VISIBLE
        }
    }

    /**
     * Disposes all text subscriptions and drops every pending post on the shared handler,
     * including the deferred scroll setup and the notification reset.
     */
    fun destroy() {
        subscriptions.dispose()
        handler.removeCallbacksAndMessages(null)
    }

}
