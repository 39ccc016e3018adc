/*
 * Holds one translation entry as received from the network layer.
 */
package com.elravia.telemed.components.translation.data.model

data class TranslationApiModel(
        val key: String,
        val locale: String,
        val value: String
)
