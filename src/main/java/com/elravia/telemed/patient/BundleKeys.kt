/*
 * Shared keys for intent extras and bundle entries, plus two integer codes, used across the
 * patient app's screens.
 */
package com.elravia.telemed.patient

const val BUNDLE_KEY = "bundle_extra_key"
const val ID_VALIDITY_KEY = "id_validity_key"
const val EXTERNAL_ID_KEY = "external_id_key"
const val APPOINTMENT_ID_KEY = "appointmentId"
const val LOGOUT_CODE = 5
const val CHAT_STEP = 2
const val CAN_UPDATE_INPUT_UI_KEY = "can_update_input_ui_key"
const val ORGANIZATION_ID_KEY = "organization_id_key"
const val ORGANIZATIONS_KEY = "key_organizations"
