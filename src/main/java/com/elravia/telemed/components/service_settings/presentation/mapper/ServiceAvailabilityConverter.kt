/*
 * Translates between the integer codes in ServiceAvailability and booleans: AVAILABLE maps to true
 * and UNAVAILABLE to false.
 */
package com.elravia.telemed.components.service_settings.presentation.mapper

import com.elravia.telemed.components.filters.data.model.ServiceAvailability
import com.elravia.telemed.core.base.data.mapper.BaseConverter

import javax.inject.Inject

class ServiceAvailabilityConverter @Inject constructor() : BaseConverter<Int, Boolean>() {

    /**
     * Any other code throws IllegalStateException instead of being treated as either state.
     */
    override fun convert(from: Int): Boolean {
        return when (from) {
            ServiceAvailability.AVAILABLE -> true
            ServiceAvailability.UNAVAILABLE -> false
            else -> throw IllegalStateException("Unknown ServiceAvailability type")
        }
    }

    /**
     * This direction always succeeds: each boolean maps to one of the two codes.
     */
    override fun reverseConvert(to: Boolean): Int {
        return if (to) {
            ServiceAvailability.AVAILABLE
        } else {
            ServiceAvailability.UNAVAILABLE
        }
    }
}
