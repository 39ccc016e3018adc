package com.elravia.telemed.core.base.presentation.view_model

/**
 * data is null only for an Error built without previous data.
 */
sealed class DataViewState<T>(val data: T?) {

    class Data<T>(data: T) : DataViewState<T>(data)

    /**
     * data keeps the last good value so it can stay on screen after a failure.
     */
    class Error<T>(val error: Throwable? = null, data: T? = null) : DataViewState<T>(data)
}
