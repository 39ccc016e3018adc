/*
 * Presentation-layer copy of Translation, filled by TranslationMapper.
 */
package com.elravia.telemed.components.translation.presentation.model

data class TranslationModel(val key: String, val locale: String, val value: String)
