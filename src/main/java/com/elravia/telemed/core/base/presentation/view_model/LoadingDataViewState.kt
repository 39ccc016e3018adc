/*
 * Load states where every case carries data: the result, any data shown while loading, or the
 * earlier data kept next to an error.
 */
package com.elravia.telemed.core.base.presentation.view_model

sealed class LoadingDataViewState<T>(val data: T?) {

    class Data<T>(data: T) : LoadingDataViewState<T>(data)

    class Loading<T>(data: T? = null) : LoadingDataViewState<T>(data)

    /**
     * prevData has no default, so every caller must pass it explicitly, even when it is null.
     */
    class Error<T>(val error: Throwable? = null, prevData: T?) : LoadingDataViewState<T>(prevData)
}
