/*
 * Builds a LoginBlockException from the ApiException attribute unfreezeTimestamp, parsed with
 * toString().toLong(), so non-numeric text throws NumberFormatException. Without that attribute it
 * uses the current time plus 120,000 ms.
 */
@file:JvmName("LoginBlockExceptionKt")

package com.elravia.telemed.components.login.data.exception

import com.elravia.telemed.core.connection.exception.ApiException

import java.util.Calendar

fun createFrom(apiException: ApiException): LoginBlockException {
    val unfreezeTimestamp = if (apiException.attributes.containsKey("unfreezeTimestamp")) {
        apiException.attributes.getValue("unfreezeTimestamp").toString().toLong()
    } else {
        Calendar.getInstance().timeInMillis + 120_000L
    }

    return LoginBlockException(unfreezeTimestamp)
}
