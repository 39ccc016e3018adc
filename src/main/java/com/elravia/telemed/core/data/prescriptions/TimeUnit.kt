/*
 * Lists units for prescription frequency and duration, parcelled by constant name.
 */
package com.elravia.telemed.core.data.prescriptions

enum class TimeUnit {

    NONE,

    DAY,

    WEEK,

    MONTH,

    YEAR
}
