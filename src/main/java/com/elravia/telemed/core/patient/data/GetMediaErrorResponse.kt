/*
 * Gson model for an error reply, holding only a read-only list of errors.
 */
package com.elravia.telemed.core.patient.data

import com.google.gson.annotations.SerializedName

class GetMediaErrorResponse {

    @SerializedName("errors")
    var errors: List<Error>? = null
        private set

}
