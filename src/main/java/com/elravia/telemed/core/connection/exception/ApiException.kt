/*
 * Carries an API error's numeric error code and status code, plus a mutable map of string
 * attributes; the no-argument form sets both codes to zero.
 */
package com.elravia.telemed.core.connection.exception

class ApiException : Exception {

    val errorCode: Long
    val statusCode: Long

    var attributes: Map<String, String?> = emptyMap()

    constructor() : super("Unexpected API exception. This should not happen") {
        errorCode = 0L
        statusCode = 0L
    }

    constructor(errorCode: Long, statusCode: Long, message: String?) : super("API request resulted in error: ErrorCode: $errorCode; statusCode: $statusCode; Message: $message") {
        this.errorCode = errorCode
        this.statusCode = statusCode
    }
}
