/*
 * Exposes a login block countdown as UI states: each value from the tick use case becomes a Tick
 * holding a mapped TimeModel, and EndTime follows when the ticks stop.
 */
package com.elravia.telemed.components.login.presentation.view_model

import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.login.domain.interactor.BlockTickTimeUseCase
import com.elravia.telemed.components.login.presentation.mapper.TimeMapper
import com.elravia.telemed.components.login.presentation.model.TimeModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

class LoginBlockViewModel @Inject constructor(
    tickTimeUseCase: BlockTickTimeUseCase,
    timeMapper: TimeMapper
) : ViewModel() {


    /**
     * filterIsInstance only widens the element type from Tick to BlockViewState, so that
     * onCompletion can emit EndTime into the same flow.
     */
    val uiState: Flow<BlockViewState> = tickTimeUseCase(Unit)
        .map { BlockViewState.Tick(timeMapper.map(it)) }
        .filterIsInstance<BlockViewState>()
        .onCompletion { emit(BlockViewState.EndTime) }


    /**
     * Collectors get any number of Tick states, then EndTime as the last state.
     */
    sealed class BlockViewState {
        object EndTime : BlockViewState()
        class Tick(val timeModel: TimeModel) : BlockViewState()
    }
}
