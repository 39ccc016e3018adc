/*
 * Lists four medication frequency kinds, parcelled elsewhere by constant name.
 */
package com.elravia.telemed.core.data.prescriptions

enum class MedicationFrequency {

    NEVER,

    CHRONIC,

    PERMANENT,

    SINGLE_USE
}
