/*
 * Shows a modal dialog that lists a service's out-of-hours time ranges by day, or a message when
 * no operating hours exist. The CalendarModel is kept in the fragment arguments. The selected
 * contract's name comes from the CreateAppointmentViewModel shared with the host activity, and the
 * parsed days go to ServiceOutOfHoursDialogListAdapter. Callers must create it with a
 * CalendarModel and call setListener before showing it, and its button only reports back through
 * onDiscard.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_create_patient.presentation.di.component.AppointmentCreateComponent
import com.elravia.telemed.components.appointment_create_patient.presentation.extension.getParseOutOfHoursList
import com.elravia.telemed.components.appointment_create_patient.presentation.model.CalendarModel
import com.elravia.telemed.components.appointment_create_patient.presentation.model.ContractModel
import com.elravia.telemed.components.appointment_create_patient.presentation.model.OutOfHoursItemModel
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.AppointmentCreateViewModelFactory
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.dialogs.FemiBaseDialog
import javax.inject.Inject

class ServiceOutOfHoursDialog() : FemiBaseDialog() {

    /**
     * This is the constructor callers use. The system recreates fragments through the empty
     * constructor, so the model must live in the arguments rather than in a field.
     */
    constructor(calendarModel: CalendarModel) : this() {
        arguments = bundleOf(CALENDAR_MODEL to calendarModel)
    }

    companion object {
        private const val CALENDAR_MODEL = "calendar_model"
    }

    @Inject
    lateinit var viewModelFactory: AppointmentCreateViewModelFactory

    // Kept in the arguments, so a dialog the system recreates lists the same hours.
    private val calendarModel: CalendarModel
        get() = requireArguments().getSerializable(CALENDAR_MODEL) as CalendarModel
    private lateinit var createAppointmentViewModel: CreateAppointmentViewModel
    private var listener: ServiceOutOfHoursDialogListener? = null
    private lateinit var adapterOutOfHoursDialog : ServiceOutOfHoursDialogListAdapter

    override fun getLayout(): Int {
        return R.layout.dialog_out_of_hours
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach so that viewModelFactory is ready before onViewCreated
        // builds the view model.
        AppointmentCreateComponent.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restore), the dialog has lost its listener, so
        // its button would do nothing: it closes instead.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The button only notifies the listener, and nothing here dismisses the dialog, so closing
        // it is left to the listener.
        view?.findViewById<Button>(R.id.ooh_dialog_btn)?.setOnClickListener {
            listener?.onDiscard()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity rather than to this dialog, so it is shared
        // with that activity's other fragments and yields the contract selected there.
        createAppointmentViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(CreateAppointmentViewModel::class.java)
        setupUI(view)
        // Back presses and taps outside do not close the dialog, which leaves its button as the
        // way to leave.
        isCancelable = false
    }

    fun setListener(listener: ServiceOutOfHoursDialogListener) {
        this.listener = listener
    }

    private fun setupUI(v: View) {
        val selectedContractModel = createAppointmentViewModel.getSelectedContractModel()
        val dialogRecyclerView = v.findViewById<RecyclerView>(R.id.ooh_dialog_rv)
        // An empty slot list becomes null without being parsed, and a parse that yields no days is
        // treated the same way, so both show the no-hours message; for example, timeSlotList = []
        // gives oohList = null and the message.
        val oohList = calendarModel.timeSlotList
            .takeUnless { it.isEmpty() }
            ?.let { getParseOutOfHoursList(it) }

        if (oohList.isNullOrEmpty()) {
            displayNoTimeSlotsAvailableMessage(dialogRecyclerView, selectedContractModel)
        } else {
            displayAvailableTimeSlots(dialogRecyclerView, selectedContractModel, oohList)
        }
    }


    // ----------------------------------------------------
    // HELPER
    // ----------------------------------------------------
    private fun displayAvailableTimeSlots(
        dialogRecyclerView: RecyclerView,
        selectedContractModel: ContractModel?,
        oohList: List<OutOfHoursItemModel>?
    ) {
        // This is reached only from onViewCreated through setupUI, after the fragment's view is
        // set. With no selected contract, the service name in the text is left blank.
        view!!.findViewById<FemiTextView>(R.id.ooh_dialog_text).text = getString(
            R.string.Appointments_Create_ServiceOOH_Dialog_TextAboveTable,
            selectedContractModel?.serviceName ?: ""
        )
        adapterOutOfHoursDialog = ServiceOutOfHoursDialogListAdapter()
        dialogRecyclerView.adapter = adapterOutOfHoursDialog
        dialogRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapterOutOfHoursDialog.submitList(oohList)
    }

    private fun displayNoTimeSlotsAvailableMessage(
        dialogRecyclerView: RecyclerView,
        selectedContractModel: ContractModel?
    ) {
        // The list is hidden so that only the message remains.
        dialogRecyclerView.visibility = View.GONE
        view!!.findViewById<FemiTextView>(R.id.ooh_dialog_text).text = getString(
            R.string.Appointments_Create_ServiceOOH_Dialog_NoOperatingHours,
            selectedContractModel?.serviceName ?: ""
        )
    }


    interface ServiceOutOfHoursDialogListener {
        fun onDiscard()
    }
}
