/*
 * Extends CommonApi with a call that yields the terms-and-conditions text.
 */
package com.elravia.telemed.components.OLD_CORE

import com.elravia.telemed.core.patient.CommonApi
import io.reactivex.Single

interface PatientApi : CommonApi {
    fun fetchTermsAndConditions(): Single<String>
}
