/*
 * ListAdapter that rebuilds its list off the main thread. Each buildNewData call queues a request,
 * backgroundMap runs on the computation scheduler, and its result is posted to the main thread and
 * handed to setData, which submits it for diffing. A failing backgroundMap call produces no update
 * for that request.
 */
package com.elravia.telemed.core.base.presentation.view.adapter

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

abstract class BaseBackgroundMapAdapter<T, VH : RecyclerView.ViewHolder>(
        diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    private val queueSubject = PublishSubject.create<Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        // concatMapMaybe runs each request to completion in call order, so results are set in
        // order.
        queueSubject.observeOn(Schedulers.computation())
                .concatMapMaybe {
                    // onErrorComplete turns a throwing mapping into an empty result, so the stream
                    // stays alive for later requests.
                    Maybe.fromCallable { backgroundMap() }.onErrorComplete()
                }
                .subscribe({
                    mainHandler.post { setData(it) }
                }, {
                    // errors are ignored
                })
    }

    abstract fun backgroundMap(): List<T>

    protected fun buildNewData() {
        queueSubject.onNext(Unit)
    }

    protected open fun setData(list: List<T>) {
        submitList(list)
    }
}
