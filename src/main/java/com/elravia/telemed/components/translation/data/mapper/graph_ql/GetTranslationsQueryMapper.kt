/*
 * Turns one translation entry from the GraphQL GetTranslations query result into a
 * TranslationApiModel, reading key, locale and value through the generated accessors.
 */
package com.elravia.telemed.components.translation.data.mapper.graph_ql

import com.elravia.telemed.apollo.GetTranslationsQuery
import com.elravia.telemed.components.translation.data.model.TranslationApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class GetTranslationsQueryMapper @Inject constructor() : BaseMapper<GetTranslationsQuery.GetTranslation, TranslationApiModel>() {
    /**
     * Values are copied as they are, with no trimming or locale normalisation, so whatever the
     * server sent reaches the model unchanged.
     */
    override fun map(from: GetTranslationsQuery.GetTranslation): TranslationApiModel {
        return TranslationApiModel(
                key = from.key(),
                locale = from.locale(),
                value = from.value()
        )
    }

    override fun reverse(to: TranslationApiModel): GetTranslationsQuery.GetTranslation {
        throw IllegalStateException("Not implemented")
    }
}
