/*
 * Collects permission identifiers as compile-time string constants, each a camelCase key. The C2C
 * entries cover creating, editing, starting, ending and cancelling consultations, along with
 * editing individual consultation fields. The DEPARTMENT_CONSULTATION group covers the same
 * actions scoped to a department. Because these are const val, their values are inlined into
 * calling code at compile time, so changing one requires recompiling its callers.
 */
package com.elravia.telemed.core.data

object Permission {
    /**
     * Unlike its neighbours, this name drops the C2C part, while its value keeps
     * canCreateC2CConsultation.
     */
    const val CAN_CREATE_CONSULTATION = "canCreateC2CConsultation"
    const val CAN_PROVIDE_C2C_CONSULTATION = "canProvideC2CConsultation"
    const val CAN_EDIT_C2C_CONSULTATION = "canEditC2CConsultation"
    const val CAN_START_C2C_CONSULTATION = "canStartC2CConsultation"
    const val CAN_END_C2C_CONSULTATION = "canEndC2CConsultation"
    const val CAN_CANCEL_C2C_CONSULTATION = "canCancelC2CConsultation"
    const val CAN_EDIT_C2C_CUSTOMER_HOSPITAL = "canEditC2CCustomerHospital"
    const val CAN_EDIT_C2C_PROVIDER_HOSPITAL = "canEditC2CProviderHospital"
    const val CAN_EDIT_C2C_CUSTOMER_DEPARTMENT = "canEditC2CCustomerDepartment"
    const val CAN_EDIT_C2C_PROVIDER_DEPARTMENT = "canEditC2CProviderDepartment"
    const val CAN_EDIT_C2C_CUSTOMER_CLINICIAN = "canEditC2CCustomerClinician"
    const val CAN_EDIT_C2C_PROVIDER_CLINICIAN = "canEditC2CProviderClinician"
    const val CAN_EDIT_C2C_PATIENT_NAME = "canEditC2CPatientName"
    const val CAN_EDIT_C2C_SCHEDULING_DATE_TIME = "canEditC2CSchedulingDateTime"
    const val CAN_EDIT_C2C_PATIENT_POLICY_ID = "canEditC2CPatientPolicyId"
    const val CAN_EDIT_C2C_PATIENT_ADDITIONAL_INFO = "canEditC2CPatientAdditionalInfo"
    const val CAN_VIEW_C2C_DEPARTMENT_CONSULTATION = "canViewC2CDepartmentConsultation"
    const val CAN_START_C2C_DEPARTMENT_CONSULTATION = "canStartC2CDepartmentConsultation"
    const val CAN_EDIT_C2C_DEPARTMENT_CONSULTATION = "canEditC2CDepartmentConsultation"
    const val CAN_CANCEL_C2C_DEPARTMENT_CONSULTATION = "canCancelC2CDepartmentConsultation"
    const val CAN_END_C2C_DEPARTMENT_CONSULTATION = "canEndC2CDepartmentConsultation"
}
