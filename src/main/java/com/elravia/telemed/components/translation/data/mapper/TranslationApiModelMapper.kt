/*
 * Converts between the network-layer TranslationApiModel and the domain Translation by copying
 * key, locale and value field for field in either direction, so the two shapes hold the same data.
 */
package com.elravia.telemed.components.translation.data.mapper

import com.elravia.telemed.components.translation.data.model.TranslationApiModel
import com.elravia.telemed.components.translation.domain.model.Translation
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class TranslationApiModelMapper @Inject constructor() : BaseMapper<TranslationApiModel, Translation>() {
    override fun map(from: TranslationApiModel): Translation {
        return Translation(from.key, from.locale, from.value)
    }

    override fun reverse(to: Translation): TranslationApiModel {
        return TranslationApiModel(to.key, to.locale, to.value)
    }
}
