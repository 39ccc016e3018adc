/*
 * Turns ticks from TickTimeUseCase into TimeModel values published on timeTickViewState, each
 * converted by TimeMapper and wrapped in DataViewState.Data.
 */
package com.elravia.telemed.components.base.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.base.domain.interactor.TickTimeUseCase
import com.elravia.telemed.components.base.domain.model.Time
import com.elravia.telemed.components.base.presentation.mapper.TimeMapper
import com.elravia.telemed.components.base.presentation.model.TimeModel
import com.elravia.telemed.core.base.domain.observer.BaseObserver
import com.elravia.telemed.core.base.presentation.view_model.DataViewState

import javax.inject.Inject

class TickViewModel @Inject constructor(
    private val tickTimeUseCase: TickTimeUseCase,
    private val timeMapper: TimeMapper
) : ViewModel() {

    /**
     * Observers receive one Data state per tick; this class posts no other DataViewState kind.
     */
    val timeTickViewState = MutableLiveData<DataViewState<TimeModel>>()

    fun startTick(startTimeMillis: Long) {
        val baseObserver: BaseObserver<Time> = object : BaseObserver<Time>() {

            override fun onNext(value: Time) {
                // Using postValue rather than setValue lets ticks arrive off the main thread.
                // LiveData then delivers them on the main thread, and it may drop all but the
                // latest value if several arrive before delivery.
                timeTickViewState.postValue(DataViewState.Data(timeMapper.map(value)))

            }
        }
        // dispose runs before each execute and again in onCleared, tying the use case's work to
        // the latest startTick call and to this ViewModel's lifetime.
        tickTimeUseCase.dispose()
        tickTimeUseCase.execute(
            baseObserver,
            TickTimeUseCase.Params.startTick(startTimeMillis)
        )
    }

    override fun onCleared() {
        tickTimeUseCase.dispose()
    }
}
