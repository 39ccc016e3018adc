/*
 * Exposes a Searcher of DrugModel by forwarding every interface call to the wrapped delegate.
 */
package com.elravia.telemed.components.search

import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel

class DrugSearcher(
    delegate: Searcher<DrugModel>
) : Searcher<DrugModel> by delegate
