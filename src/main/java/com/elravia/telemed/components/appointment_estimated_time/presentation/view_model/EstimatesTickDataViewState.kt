/*
 * The result of each estimate tick: Success holds the mapped remaining-minutes entries, and Error
 * carries no cause.
 */
package com.elravia.telemed.components.appointment_estimated_time.presentation.view_model

import com.elravia.telemed.components.appointment_estimated_time.presentation.model.EstimateTickDataModel

sealed class EstimatesTickDataViewState {
    class Success(val estimateTickDataList: List<EstimateTickDataModel>) :

        EstimatesTickDataViewState()

    class Error : EstimatesTickDataViewState()
}
