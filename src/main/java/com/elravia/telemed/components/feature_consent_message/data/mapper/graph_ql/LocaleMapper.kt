/*
 * Translates between the GraphQL schema's Locale enum and the domain CustomLocale, one branch per
 * language.
 */
package com.elravia.telemed.components.feature_consent_message.data.mapper.graph_ql

import com.elravia.telemed.apollo.type.Locale
import com.elravia.telemed.components.feature_consent_message.domain.model.CustomLocale
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class LocaleMapper @Inject constructor() : BaseMapper<Locale, CustomLocale>() {

    override fun map(from: Locale): CustomLocale {
        return when (from) {
            Locale.EN -> CustomLocale.EN
            Locale.HE -> CustomLocale.HE
            // The generated enum has a catch-all unknown case with no domain counterpart. Mapping
            // that case throws IllegalStateException.
            Locale.`$UNKNOWN` -> throw IllegalStateException("Unknown Locale")

        }
    }

    override fun reverse(to: CustomLocale): Locale {
        // This when is an expression, so it must cover every CustomLocale value.
        return when (to) {
            CustomLocale.EN -> Locale.EN
            CustomLocale.HE -> Locale.HE
        }
    }
}
