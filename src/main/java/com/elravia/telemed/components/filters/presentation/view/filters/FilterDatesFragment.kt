/*
 * Lets the user pick a date range, and for the archive list the date field it applies to, for
 * filtering appointments. The state lives in an activity-scoped DatesFilterViewModel, keyed by the
 * list type taken from the fragment arguments. Each tap (a picker, a clear icon, a
 * today/week/month shortcut or a radio button) reads the current StateFilter, builds a new
 * FilterDatesModel that changes one part and keeps the rest, and passes it to setDatesFilter. The
 * LiveData observer then redraws the texts and icons, so the handlers never change the views
 * directly. Injection in onAttach must come before onViewCreated, which gets the view models,
 * binds the views and subscribes.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.common.FemiButton
import com.elravia.telemed.components.common.FemiRadioButton
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType
import com.elravia.telemed.components.filters.domain.model.DatesFilter
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.model.DateFilterField
import com.elravia.telemed.components.filters.presentation.model.FilterDatesModel
import com.elravia.telemed.components.filters.presentation.view.filter_list.getBeginOfDay
import com.elravia.telemed.components.filters.presentation.view.filter_list.getDateFrom
import com.elravia.telemed.components.filters.presentation.view.filter_list.getDateTo
import com.elravia.telemed.components.filters.presentation.view.filter_list.getEndOfDay
import com.elravia.telemed.components.filters.presentation.view.filter_list.getFirstDayOfMonth
import com.elravia.telemed.components.filters.presentation.view.filter_list.getFirstDayOfWeek
import com.elravia.telemed.components.filters.presentation.view.filter_list.getLastDayOfMonth
import com.elravia.telemed.components.filters.presentation.view.filter_list.getLastDayOfWeek
import com.elravia.telemed.components.filters.presentation.view_model.DatesFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.DatesFilterViewModel.DatesFilterViewState
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory
import com.elravia.telemed.components.filters.presentation.view_model.HeaderViewModel
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Built from the AppointmentFiltersComponent graph; the injected fields below can only be used
 * after onAttach has run inject.
 */
class FilterDatesFragment : BaseComponentFragment<AppointmentFiltersComponent>() {

    @Inject
    lateinit var database: AppointmentDatabase

    /**
     * Factory for both view models, used through the activity so the same instances are shared
     * with other fragments of that activity.
     */
    @Inject
    lateinit var viewModelFactory: FilterViewModelFactory

    private lateinit var datesParentLayout: ConstraintLayout
    private lateinit var dateFromPicker: FemiTextView
    private lateinit var dateFromIcon: ImageView
    private lateinit var dateToPicker: FemiTextView
    private lateinit var dateToIcon: ImageView
    private lateinit var thisWeekButton: FemiButton
    private lateinit var thisMonthButton: FemiButton
    private lateinit var todayButton: FemiButton
    /**
     * Told which filter screen is showing, so the header can switch to the single date-filter
     * state.
     */
    private lateinit var headerViewModel: HeaderViewModel

    /**
     * Key for the view state in the view model and a field of every FilterDatesModel built here;
     * it is set only in setArguments, so reading it before arguments are set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listType: String
    /**
     * Default-locale formatter for both text fields: two-digit day and month and a two-digit year,
     * separated by slashes.
     */
    private val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
    private lateinit var datesFilterViewModel: DatesFilterViewModel

    private lateinit var dateSheduledStart : FemiRadioButton
    private lateinit var dateClosedtime : FemiRadioButton
    /**
     * Hidden unless listType is ARCHIVE; checking a button switches the field the range applies
     * to.
     */
    private lateinit var dateRadioGroup : RadioGroup

    companion object {
        @JvmStatic
        fun newInstance(listType: String): FilterDatesFragment {
            return FilterDatesFragment().apply {
                arguments = bundleOf(
                    APPOINTMENT_DISPLAY_STATUS_KEY to listType)
            }
        }

        const val APPOINTMENT_DISPLAY_STATUS_KEY = "appointment_display_status_key"
        const val DATE_PATTERN = "dd/MM/yy"
        val TAG = FilterDatesFragment::class.java.name
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Falls back to UNENFORCED when args is null or lacks the key, so listType is always
        // assigned once setArguments runs.
        listType = arguments?.getString(APPOINTMENT_DISPLAY_STATUS_KEY, "UNENFORCED") ?: "UNENFORCED"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_filter_dates,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the fragment has no activity; scoping the view models to the activity
        // lets their state outlive this fragment's view.
        val activity = activity as FragmentActivity
        datesFilterViewModel = ViewModelProviders.of(activity, viewModelFactory)
            .get(DatesFilterViewModel::class.java)
        datesFilterViewModel = ViewModelProviders.of(activity, viewModelFactory)
            .get(DatesFilterViewModel::class.java)
        headerViewModel = ViewModelProviders.of(activity, viewModelFactory)
            .get(HeaderViewModel::class.java)
        // Registering both view models as lifecycle observers lets them react to this fragment's
        // lifecycle events.
        lifecycle.addObserver(headerViewModel)
        lifecycle.addObserver(datesFilterViewModel)
        // setupUi must run before subscribing, because the observer writes into the lateinit views
        // that setupUi binds.
        setupUi()
        subscribeForDateFromViewState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer was registered with the fragment, not its view, as owner, so it outlives
        // the view; removing it here stops a recreated view from adding a second observer.
        datesFilterViewModel.getDatesFilterViewState(listType).removeObservers(this)
        lifecycle.removeObserver(datesFilterViewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here makes viewModelFactory ready before onViewCreated needs it.
        initComponent().inject(this)
    }

    override fun initComponent(): AppointmentFiltersComponent {
        return AppointmentFiltersComponent.get()
    }

    private
    fun setupUi() {
        // postValue hands the value to the main thread later, so the header switches to the date
        // state after this call returns.
        headerViewModel.screenViewStates.postValue(
            HeaderViewModel.ScreenViewState.SingleFilterViewState(AppointmentFilterType.DATE))
        view?.run {
            dateFromPicker = findViewById(R.id.date_from_picker_tv)
            dateToPicker = findViewById(R.id.date_to_picker_tv)
            dateFromIcon = findViewById(R.id.date_from_picker_icon)
            dateToIcon = findViewById(R.id.date_to_picker_icon)
            todayButton = findViewById(R.id.today_btn)
            thisWeekButton = findViewById(R.id.this_week_btn)
            thisMonthButton = findViewById(R.id.this_month_btn)
            dateSheduledStart = findViewById(R.id.radio_scheduled_start)
            dateClosedtime = findViewById(R.id.radio_closed_time)
            dateRadioGroup = findViewById(R.id.dates_filter_radio_grp)
            datesParentLayout = findViewById(R.id.dates_filter_parent)
            // An empty listener makes the background clickable, so taps on it are consumed here.
            datesParentLayout.setOnClickListener { }
            dateFromPicker.setOnClickListener {
                // Every handler reads the live state at tap time and expects a StateFilter; a null
                // or different value makes the cast throw.
                val dates = (datesFilterViewModel.getDatesFilterViewState(listType).value as DatesFilterViewState.StateFilter).dates
                // The current end date caps the picker, so a start after the end cannot be chosen;
                // the new start is saved with the end and field unchanged.
                val limitDate = dates.dateToMilliseconds
                selectDate(DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val dateFromMilliseconds = getDateFrom(year, month, dayOfMonth)
                    datesFilterViewModel.setDatesFilter(
                        FilterDatesModel(
                            dateFromMilliseconds, dates.dateToMilliseconds, dates.dateFilterField, listType
                        ), listType
                    )
                }, limitDate, DateLimitType.MAX)
            }
            dateToPicker.setOnClickListener {
                val dates = (datesFilterViewModel.getDatesFilterViewState(listType).value as DatesFilterViewState.StateFilter).dates
                // Mirror of the start picker: the current start date becomes the picker's minimum,
                // and the start and field are kept.
                val limitDate = dates.dateFromMilliseconds
                selectDate(DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val dateToMilliseconds = getDateTo(year, month, dayOfMonth)
                    datesFilterViewModel.setDatesFilter(
                        FilterDatesModel(
                            dates.dateFromMilliseconds, dateToMilliseconds, dates.dateFilterField, listType
                        ), listType
                    )
                }, limitDate, DateLimitType.MIN)
            }
            // -1 marks an unselected date: the icon either opens the picker or clears the date
            dateFromIcon.setOnClickListener {
                val dates = (datesFilterViewModel.getDatesFilterViewState(listType).value as DatesFilterViewState.StateFilter).dates
                val dateFromMilliseconds = dates.dateFromMilliseconds
                val limitDate = dates.dateToMilliseconds
                // Unset start: the icon behaves like tapping the text. Set start: the start is
                // cleared to DEFAULT_DATE and the end kept, so a range with both ends set becomes
                // one with only an end.
                if (dateFromMilliseconds == DatesFilter.DEFAULT_DATE) {
                    selectDate(DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                        datesFilterViewModel.setDatesFilter(
                            FilterDatesModel(
                                getDateFrom(year, month, dayOfMonth), dates.dateToMilliseconds, dates.dateFilterField,
                                listType
                            ), listType
                        )
                    }, limitDate, DateLimitType.MAX)
                } else {
                    datesFilterViewModel.setDatesFilter(
                        FilterDatesModel(
                            DatesFilter.DEFAULT_DATE,
                            limitDate,
                            dates.dateFilterField,
                            listType
                        ), listType
                    )
                }
            }
            dateToIcon.setOnClickListener {
                val dates = (datesFilterViewModel.getDatesFilterViewState(listType).value as DatesFilterViewState.StateFilter).dates
                val dateToMilliseconds = dates.dateToMilliseconds
                val limitDate = dates.dateFromMilliseconds
                // Same toggle for the end; limitDate holds the start, so it serves both as the
                // picker's minimum and as the start kept in the new model.
                if (dateToMilliseconds == DatesFilter.DEFAULT_DATE) {
                    selectDate(DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                        datesFilterViewModel.setDatesFilter(
                            FilterDatesModel(
                                limitDate, getDateTo(year, month, dayOfMonth),
                                dates.dateFilterField, listType
                            ), listType
                        )
                    }, limitDate, DateLimitType.MIN)
                } else {
                    datesFilterViewModel.setDatesFilter(
                        FilterDatesModel(
                            limitDate,
                            DatesFilter.DEFAULT_DATE,
                            dates.dateFilterField,
                            listType
                        ), listType
                    )
                }
            }
            // Each shortcut replaces both ends with today's, this week's or this month's bounds
            // from the filter_list helpers, keeping the chosen field.
            todayButton.setOnClickListener {
                val dates = (datesFilterViewModel.getDatesFilterViewState(listType).value as DatesFilterViewState.StateFilter).dates
                datesFilterViewModel.setDatesFilter(
                    FilterDatesModel(
                        getBeginOfDay(),
                        getEndOfDay(),
                        dates.dateFilterField,
                        listType
                    ), listType
                )
            }
            thisWeekButton.setOnClickListener {
                val dates = (datesFilterViewModel.getDatesFilterViewState(listType).value as DatesFilterViewState.StateFilter).dates
                val dateFrom = getFirstDayOfWeek()
                val dateTo = getLastDayOfWeek()
                datesFilterViewModel.setDatesFilter(
                    FilterDatesModel(
                        dateFrom,
                        dateTo,
                        dates.dateFilterField,
                        listType
                    ), listType
                )
            }
            thisMonthButton.setOnClickListener {
                val dates = (datesFilterViewModel.getDatesFilterViewState(listType).value as DatesFilterViewState.StateFilter).dates
                val dateFrom = getFirstDayOfMonth()
                val dateTo = getLastDayOfMonth()
                datesFilterViewModel.setDatesFilter(
                    FilterDatesModel(
                        dateFrom,
                        dateTo,
                        dates.dateFilterField,
                        listType
                    ), listType
                )
            }
            // date filter field: 1 = scheduled start, 2 = closed time
            dateRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                val datesFilter = (datesFilterViewModel.getDatesFilterViewState(listType).value as DatesFilterViewState.StateFilter).dates
                // Only the field changes and the range is kept; any other checked id is ignored.
                when (checkedId) {
                    R.id.radio_scheduled_start -> datesFilterViewModel.setDatesFilter(FilterDatesModel(datesFilter.dateFromMilliseconds, datesFilter.dateToMilliseconds, DateFilterField.SCHEDULED, listType), listType)
                    R.id.radio_closed_time -> datesFilterViewModel.setDatesFilter(FilterDatesModel(datesFilter.dateFromMilliseconds, datesFilter.dateToMilliseconds, DateFilterField.CLOSED, listType), listType)
                }
            }
            // The radio choice is shown only for the ARCHIVE list; other list types keep whatever
            // field the state already holds.
            if (listType == "ARCHIVE") {
                dateRadioGroup.visibility = View.VISIBLE
                // The change listener is attached above, so when this check changes the selection
                // it fires and writes the same field back to the view model.
                setSelectedDateOption()
            }
        }
    }

    private
    fun setSelectedDateOption() {
        val dates = (datesFilterViewModel.getDatesFilterViewState(listType).value as DatesFilterViewState.StateFilter).dates
        // Any field other than SCHEDULED or CLOSED throws, so an archive state must hold one of
        // these two.
        when (dates.dateFilterField) {
            DateFilterField.SCHEDULED -> dateRadioGroup.check(R.id.radio_scheduled_start)
            DateFilterField.CLOSED -> dateRadioGroup.check(R.id.radio_closed_time)
            else -> throw IllegalStateException("Unexpected DateFilterField = " +
                dates.dateFilterField)
        }
    }

    private
    fun subscribeForDateFromViewState() {
        datesFilterViewModel.getDatesFilterViewState(listType)
            .observe(this) {
                // Ignores the emitted value and rereads the current one, which is the same value
                // at delivery time.
                setupViews((datesFilterViewModel.getDatesFilterViewState(listType).value as DatesFilterViewState.StateFilter).dates)
            }
    }

    private fun setupViews(date: FilterDatesModel) {
        // An unset end shows empty text, a calendar icon and a calendar label; a set end shows its
        // formatted date, a clear icon and a clear-button label, matching what the icon click
        // does.
        dateFromPicker.text = setupDateText(date.dateFromMilliseconds)
        dateToPicker.text = setupDateText(date.dateToMilliseconds)
        dateFromIcon.setImageResource(getDateIcon(date.dateFromMilliseconds))
        dateToIcon.setImageResource(getDateIcon(date.dateToMilliseconds))
        dateFromIcon.contentDescription = getString(getDateIconContentDescription(date.dateFromMilliseconds))
        dateToIcon.contentDescription = getString(getDateIconContentDescription(date.dateToMilliseconds))
    }

    private fun setupDateText(date: Long?) =
        if (date == DatesFilter.DEFAULT_DATE) {
            ""
        } else {
            // date is a Long?, which format accepts as a Number and prints as day/month/two-digit
            // year.
            dateFormat.format(date)
        }

    private fun getDateIcon(date: Long?) =
        if (date == DatesFilter.DEFAULT_DATE)
            /**
             * A calendar icon signals that a tap opens the picker; the filled x signals that a tap
             * clears the date.
             */
            R.drawable.calendar_gray_24
        else
            R.drawable.circle_x_filled_gray_24

    private fun getDateIconContentDescription(date: Long?) =
        if (date == DatesFilter.DEFAULT_DATE)
            R.string.MobileAccessibility_Calendar_Button_Label
        else
            R.string.MobileAccessibility_TextField_XClearButton_Label

    private
    fun selectDate(dateSetListener: DatePickerDialog.OnDateSetListener, limitedTimestamp: Long, dateLimit: DateLimitType) {
        // Clears the error flag of dateFromPicker, whichever field opens the picker.
        dateFromPicker.setError(false)
        // The dialog opens on today's date, not on the stored value; the month it reports is
        // 0-based, and it is passed on to getDateFrom or getDateTo in that form.
        val c = Calendar.getInstance()
        // Without a context no dialog is built, and the null-safe calls below do nothing.
        val datePickerDialog = context?.let {
            DatePickerDialog(
                it, dateSetListener, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
            )
        }
        // A DEFAULT_DATE limit means the other end is unset, so the picker stays unbounded; for
        // example, picking an end while a start is set makes that start's milliseconds the
        // minDate.
        if (limitedTimestamp != DatesFilter.DEFAULT_DATE) {
            when (dateLimit) {
                DateLimitType.MAX -> datePickerDialog?.datePicker?.maxDate = limitedTimestamp
                DateLimitType.MIN -> datePickerDialog?.datePicker?.minDate = limitedTimestamp
            }
        }
        // The chosen date reaches the view model only through dateSetListener; cancelling the
        // dialog leaves the state unchanged.
        datePickerDialog?.show()
    }
}
