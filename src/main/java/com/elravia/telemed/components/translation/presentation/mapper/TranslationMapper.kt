/*
 * Converts between the domain Translation and the presentation TranslationModel in both directions
 * by copying key, locale and value one field at a time. Calling map and then reverse therefore
 * gives back a Translation equal to the input.
 */
package com.elravia.telemed.components.translation.presentation.mapper

import com.elravia.telemed.components.translation.domain.model.Translation
import com.elravia.telemed.components.translation.presentation.model.TranslationModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class TranslationMapper @Inject constructor() : BaseMapper<Translation, TranslationModel>() {

    override fun map(from: Translation): TranslationModel {
        return TranslationModel(from.key, from.locale, from.value)
    }

    override fun reverse(to: TranslationModel): Translation {
        return Translation(to.key, to.locale, to.value)
    }
}
