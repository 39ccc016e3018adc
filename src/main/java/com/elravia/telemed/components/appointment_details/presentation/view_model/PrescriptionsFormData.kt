/*
 * Holds the editable prescription list of a form and publishes both the list and whether every
 * entry is valid. Each FormPrescription gets the shared notifyValidation callback, so one entry
 * can trigger a recheck of the whole list. updatePrescriptions loads the list, and clear resets
 * both streams.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_details.presentation.model.PrescriptionModel
import com.elravia.telemed.components.appointments.domain.model.PrescriptionStatus
import com.elravia.telemed.components.utils.SingleLiveEvent

class PrescriptionsFormData {

    private val _prescriptions: MutableList<FormPrescription> = mutableListOf()

    private val notifyValidation: () -> Unit
    private val _prescriptionsLiveData: SingleLiveEvent<List<FormPrescription>> =
        SingleLiveEvent()
    private val _prescriptionsValidityLiveData: MutableLiveData<Boolean> =
        MutableLiveData()

    val prescriptionsLiveData: LiveData<List<FormPrescription>>
        get() = _prescriptionsLiveData

    val prescriptionsValidityLiveData: LiveData<Boolean>
        get() = _prescriptionsValidityLiveData

    val formPrescription: List<FormPrescription>
        get() = _prescriptions

    val prescriptions: List<FormPrescription>
        get() = _prescriptions

    init {
        // Recomputes validity over all entries; on an empty list all gives true.
        notifyValidation = {
            _prescriptionsValidityLiveData.postValue(_prescriptions.all { it.isValid() })
        }
    }

    fun updatePrescriptions(list: List<PrescriptionModel>) {
        _prescriptions.clear()
        if (list.isEmpty()) {
            // An empty input still yields one blank CREATED prescription, so the form has a row to
            // edit after loading.
            _prescriptions.add(FormPrescription(PrescriptionModel(status = PrescriptionStatus.CREATED), notifyValidation))
        } else {
            _prescriptions.addAll(list.map { FormPrescription(it, notifyValidation) })
        }
        notifyValidation()

        // Posts the backing mutable list itself, so later adds and removes show through the same
        // reference.
        _prescriptionsLiveData.postValue(_prescriptions)
    }

    fun addEmptyPrescription(){
        _prescriptions.add(FormPrescription(PrescriptionModel(status = PrescriptionStatus.CREATED), notifyValidation))
    }

    fun removePrescription(prescription: FormPrescription) {
        _prescriptions.remove(prescription)
        notifyValidation()
    }

    fun clear() {
        _prescriptionsLiveData.postValue(emptyList())
        // Null resets validity to unknown instead of to valid or invalid.
        _prescriptionsValidityLiveData.postValue(null)

        _prescriptions.clear()
    }
}
