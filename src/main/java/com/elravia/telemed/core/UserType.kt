package com.elravia.telemed.core

import androidx.annotation.IntDef

/**
 * Represents the type of user which can consume features of the SDK.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(UserType.PATIENT, UserType.CLINICIAN)
annotation class UserType {
    /**
     * Retention is SOURCE, so these values are plain ints at runtime, checked only by lint.
     */
    companion object {
        /** [UserType] value for clinician users. */
        const val CLINICIAN: Int = 1
        /** [UserType] value for patient users. */
        const val PATIENT: Int = 0
    }
}
