/*
 * Wraps a call outcome as either its payload or an ApiException.
 */
package com.elravia.telemed.core

import com.elravia.telemed.core.connection.exception.ApiException

sealed class ApiResponse<T> {
    class Data<T>(val data: T): ApiResponse<T>()
    class Error<T>(val exception: ApiException): ApiResponse<T>()
}
