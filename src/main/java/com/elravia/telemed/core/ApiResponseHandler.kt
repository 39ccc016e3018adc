/*
 * Maps an Apollo GraphQL response to an ApiResponse, for use in an RxJava map. With errors, the
 * first error's custom attributes are searched through nested maps for a status and error code,
 * and are flattened onto the ApiException; without errors, the data is wrapped.
 */
package com.elravia.telemed.core

import com.apollographql.apollo.api.Response
import com.elravia.telemed.core.connection.exception.ApiException
import com.elravia.telemed.core.utils.FemiLogger
import io.reactivex.functions.Function

class ApiResponseHandler<T> : Function<Response<T>, ApiResponse<T>> {

    private val logger = FemiLogger.getLogger(ApiResponseHandler::class.java)

    companion object {
        private const val GRAPHQL_STATUS_CODE_KEY = "statusCode"
        private const val GRAPHQL_ERROR_CODE_OLD_KEY = "errorCode"
        private const val GRAPHQL_ERROR_CODE_NEW_KEY = "code"
    }

    override fun apply(tResponse: Response<T>): ApiResponse<T> {
        if(tResponse.hasErrors()) {
            // Only the first error builds the exception, though every error is logged below.
            val error = tResponse.errors!![0]
            tResponse.errors?.forEach {
                logger.error(it)
            }
            val statusCode = getStatusCode(error.customAttributes)
            val errorCode = getErrorCode(error.customAttributes)
            val message = error.message
            val exception = ApiException(errorCode, statusCode, message)
            val attributes = HashMap<String, String?>()
            remapData(error.customAttributes, attributes)
            exception.attributes = attributes
            logger.error(exception.message)
            return ApiResponse.Error(exception)
        }

        return ApiResponse.Data(tResponse.data!!)
    }

    private fun getStatusCode(customAttributes: Map<String, Any?>) =
        getCodeFromString(getStringRecursive(customAttributes, GRAPHQL_STATUS_CODE_KEY))

    /**
     * The errorCode key wins, and code is read only when errorCode is absent, not numeric or
     * literally -1.
     */
    private fun getErrorCode(customAttributes: Map<String, Any?>) = run {
        val oldErrorValue = getCodeFromString(getStringRecursive(customAttributes, GRAPHQL_ERROR_CODE_OLD_KEY))
        if(oldErrorValue == (-1L)) {
            val newErrorValue = getCodeFromString(getStringRecursive(customAttributes, GRAPHQL_ERROR_CODE_NEW_KEY))
            newErrorValue
        } else
            oldErrorValue
    }

    /**
     * A missing key arrives as an empty string; it and any non-numeric text log the failure and
     * give -1, so "404" gives 404 and "abc" gives -1.
     */
    private fun getCodeFromString(codeString: String) = try {
        codeString.toLong()
    } catch (e: Exception) {
        logger.error(e)
        -1L
    }

    /**
     * Keeps only leaf entries, so a later leaf with the same key overwrites an earlier one; a null
     * value is stored as the text "null".
     */
    private fun remapData(input: Map<*, *>, output: HashMap<String, String?>) {
        input.forEach {
            if(it.value is Map<*, *>)
                remapData(it.value as Map<*, *>, output)
            else output[it.key.toString()] = it.value.toString()
        }
    }

    /**
     * A key at the current level beats nested ones; otherwise the first nested map giving a
     * non-empty result wins, and "" means not found.
     */
    private fun getStringRecursive(map: Map<*, *>, key: String) : String {
        if (map.containsKey(key)) {
            return map[key].toString()
        } else {
            map.forEach {
                if(it.value is Map<*, *>) {
                    val result = getStringRecursive(it.value as Map<*, *>, key)
                    if(result.isNotEmpty())
                        return result
                }
            }
        }

        return ""
    }
}
