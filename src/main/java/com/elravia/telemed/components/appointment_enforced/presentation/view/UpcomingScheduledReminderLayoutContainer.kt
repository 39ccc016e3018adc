/*
 * Drives a bottom-sheet panel that shows upcoming appointments as a horizontal, one-card-at-a-time
 * carousel with a position counter, previous/next arrows, a close button and a dimming shade.
 * setupUpcomingAppointmentsBottomPanel wires the list, its adapter, the snapping, the click
 * handlers and the slide callback, so it must run before data arrives.
 * displayUpcomingScheduledAppointmentsReminderDetails then posts a data update and expands the
 * sheet. The counter and the arrows are recomputed when scrolling settles and when new data is
 * set. Both use the layout manager's first fully visible position against the adapter's
 * getRealSize. Views are looked up through containerView on every use rather than held in fields.
 */
package com.elravia.telemed.components.appointment_enforced.presentation.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.extensions.LayoutContainer

/**
 * The shade's alpha follows the sheet's slide offset, and a click on it hides the sheet; listener
 * receives only the open-card clicks forwarded from the inner adapter.
 */
class UpcomingScheduledReminderLayoutContainer(
    override val containerView: View,
    val shade: View,
    val listener: AppointmentListAdapter.Listener?
) : LayoutContainer {

    /**
     * Set from containerView in the first init block; the context?. calls below skip the setup and
     * counter text if it is null.
     */
    private var context: Context? = null

    init {
        context = containerView.context
    }

    private var upcomingAppointmentListAdapter: UpcomingAppointmentListAdapter = UpcomingAppointmentListAdapter()
    private val upcomingAppointmentLayoutManager = LinearLayoutManager(containerView.context, RecyclerView.HORIZONTAL, false)
    /**
     * Wraps bottom_navigation_lt and is told after each data update whether the list holds other
     * than exactly one appointment.
     */
    private val bottomAnimator: BottomAnimator

    init {
        bottomAnimator = BottomAnimator(containerView.findViewById(R.id.bottom_navigation_lt))
    }

    private fun getUpcomingAppointmentCurrentPosition(): Int {
        // Yields RecyclerView.NO_POSITION (-1) when no card is fully on screen, such as before the
        // first layout or mid-scroll; callers treat that as the first card or ignore it.
        return upcomingAppointmentLayoutManager.findFirstCompletelyVisibleItemPosition()
    }

    private fun getUpcomingAppointmentItemCount(): Int {
        return upcomingAppointmentListAdapter.getRealSize()
    }

    private fun scrollToUpcomingAppointment(position: Int) {
        // Out-of-range targets and taps during a running scroll are dropped; with 3 cards showing
        // index 2, next asks for 3 and nothing happens, and previous from NO_POSITION asks for -2
        // and is ignored.
        if (position in 0 until getUpcomingAppointmentItemCount() && containerView.findViewById<RecyclerView>(R.id.upcoming_appointments_rv).scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            containerView.findViewById<RecyclerView>(R.id.upcoming_appointments_rv).smoothScrollToPosition(position)
        }
    }

    private fun setupUpcomingAppointmentsRecyclerView() {
        containerView.findViewById<RecyclerView>(R.id.upcoming_appointments_rv).adapter = upcomingAppointmentListAdapter
        context?.let {
            // The divider is added only if the drawable resolves; the snap helper below makes each
            // fling settle on a single card, so the first fully visible item is the one shown.
            val drawable = ContextCompat.getDrawable(it, R.drawable.upcoming_appointment_list_item_divider)
            val dividerItemDecoration = DividerItemDecoration(it, RecyclerView.HORIZONTAL)
            drawable?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
                containerView.findViewById<RecyclerView>(R.id.upcoming_appointments_rv).addItemDecoration(dividerItemDecoration)
            }

            val mSnapHelper = PagerSnapHelper()
            mSnapHelper.attachToRecyclerView(containerView.findViewById<RecyclerView>(R.id.upcoming_appointments_rv))
            containerView.findViewById<RecyclerView>(R.id.upcoming_appointments_rv).layoutManager = upcomingAppointmentLayoutManager

            // The counter is refreshed only once scrolling stops, since mid-scroll no card may be
            // fully visible and the reading would be NO_POSITION.
            containerView.findViewById<RecyclerView>(R.id.upcoming_appointments_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateUpcomingAppointmentCounterPanel()
                    }
                }
            })

            // Open clicks are passed to the outer listener; cancel and close clicks are dropped in
            // this panel.
            upcomingAppointmentListAdapter.listener = (object : AppointmentListAdapter.Listener {
                override fun onOpenCardClicked(appointmentCardModel: AppointmentCardModel) {
                    listener?.onOpenCardClicked(appointmentCardModel)
                }

                override fun onCancelCardClicked(appointmentCardModel: AppointmentCardModel) {
                }

                override fun onCloseCardClicked(appointmentCardModel: AppointmentCardModel) {
                }
            })
        }
    }

    /**
     * initialPosition lets a caller supply the position right after new data is set, before the
     * list has laid it out. With 3 cards at index 1 the text gets 2 and 3, and both arrows are
     * enabled (1 in 1..3 and 1 in 0..1). With NO_POSITION it shows 1 of 3 and both arrows are
     * disabled. With no cards the text is empty and both ranges are empty.
     */
    private fun updateUpcomingAppointmentCounterPanel(initialPosition: Int? = null) {
        val appointmentsSize = upcomingAppointmentListAdapter.getRealSize()
        val currentPosition = initialPosition ?: getUpcomingAppointmentCurrentPosition()
        containerView.findViewById<TextView>(R.id.counter_tv).text = if (appointmentsSize > 0 && currentPosition == RecyclerView.NO_POSITION) {
            context?.getString(R.string.Appointments_Reminder_MultipleAppointments, 1, appointmentsSize)
        } else if (appointmentsSize > 0 && currentPosition != RecyclerView.NO_POSITION) {
            context?.getString(R.string.Appointments_Reminder_MultipleAppointments, currentPosition + 1, appointmentsSize)
        } else {
            ""
        }
        containerView.findViewById<ImageView>(R.id.previous_appointment_arrow_btn).isEnabled = currentPosition in 1..getUpcomingAppointmentItemCount()
        containerView.findViewById<ImageView>(R.id.next_appointment_arrow_btn).isEnabled = currentPosition in 0..getUpcomingAppointmentItemCount() - 2
    }

    fun updateUpcomingAppointmentListData(data: List<AppointmentCardModel>) {
        val currentPosition = getUpcomingAppointmentCurrentPosition()
        // Remembers the id of the card on screen so the same appointment stays selected after the
        // refresh; the !! throws if the adapter gives null for that position.
        val appointmentId: String? = if (currentPosition >= 0) upcomingAppointmentListAdapter.getAppointment(currentPosition)!!.appointmentCardModel.id else null
        // Position of the currently shown appointment in the new data, or the first item if it is gone
        val newPosition = data.indexOfFirst {
            it.id == appointmentId
        }.coerceAtLeast(0)

        upcomingAppointmentListAdapter.setAppointmentsData(data)
        updateUpcomingAppointmentCounterPanel(newPosition)
        // True for an empty list as well as for two or more.
        bottomAnimator.updateBottomPanel(data.size != 1)
    }

    fun setServiceModelListToUpcomingAppointmentAdapter(serviceModelList: List<ServiceModel>) {
        upcomingAppointmentListAdapter.setServiceModelList(serviceModelList)
    }

    fun updateTicks(ticks: Long) {
        upcomingAppointmentListAdapter.setTicks(ticks)
    }

    fun updateTitle(text: String) {
        containerView.findViewById<TextView>(R.id.title_tv).text = text
    }

    fun displayUpcomingScheduledAppointmentsReminderDetails(appointments: List<AppointmentCardModel>) {
        // Posting queues the update and expansion on the view's message queue, so they run after
        // work already pending there, such as layout, instead of inside the caller.
        containerView.post {
            updateUpcomingAppointmentListData(appointments)
            showUpcomingBottomSheet()
        }
    }

    private fun showUpcomingBottomSheet() {
        setUpcomingAppointmentState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Collapsed, settling, dragging and hidden states all count as not visible.
     */
    fun isVisible(): Boolean {
        return getUpcomingAppointmentBottomSheetBehavior().state == BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getUpcomingAppointmentBottomSheetBehavior(): BottomSheetBehavior<ConstraintLayout> {
        // Looked up afresh on every call; BottomSheetBehavior.from throws if the layout's params
        // do not carry a BottomSheetBehavior.
        return BottomSheetBehavior.from(containerView.findViewById<ConstraintLayout>(R.id.upcoming_scheduled_appointments_layout))
    }

    private fun setupBottomSheetCallback(
        callback: BottomSheetBehavior.BottomSheetCallback
    ) {
        // setBottomSheetCallback replaces any callback set earlier rather than adding one.
        getUpcomingAppointmentBottomSheetBehavior().setBottomSheetCallback(callback)
    }

    fun setupUpcomingAppointmentsBottomPanel() {
        setupUpcomingAppointmentsRecyclerView()
        handleUpcomingAppointmentsNavigationButtons()
        handleUpcomingAppointmentsCloseButton()
        handleUpcomingAppointmentsShadeClicks()
        setupBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so
                // halfway up gives a half-opaque shade, and any offset at or below 0 removes the
                // shade.
                shade.alpha = slideOffset
                shade.visibility = if (slideOffset > 0) View.VISIBLE else View.GONE
            }
        })
    }

    fun hidePanel() {
        setUpcomingAppointmentState(BottomSheetBehavior.STATE_HIDDEN)
    }

    private fun handleUpcomingAppointmentsShadeClicks() {
        shade.setOnClickListener {
            hidePanel()
        }
    }

    private fun handleUpcomingAppointmentsCloseButton() {
        containerView.findViewById<Button>(R.id.close_btn).setOnClickListener {
            hidePanel()
        }
    }

    private fun setUpcomingAppointmentState(bottomSheetBehaviorState: Int) {
        getUpcomingAppointmentBottomSheetBehavior().state = bottomSheetBehaviorState
    }

    private fun handleUpcomingAppointmentsNavigationButtons() {
        containerView.findViewById<ImageView>(R.id.previous_appointment_arrow_btn).setOnClickListener {
            // Both arrows step from the fully visible card; if none is fully visible, previous
            // targets -2 and is ignored, while next targets 0 and scrolls to the first card.
            scrollToUpcomingAppointment(getUpcomingAppointmentCurrentPosition() - 1)
        }
        containerView.findViewById<ImageView>(R.id.next_appointment_arrow_btn).setOnClickListener {
            scrollToUpcomingAppointment(getUpcomingAppointmentCurrentPosition() + 1)
        }
    }
}
