/*
 * The two locales a consent message can carry: EN and HE.
 */
package com.elravia.telemed.components.feature_consent_message.domain.model

enum class CustomLocale {
    EN, HE
}
