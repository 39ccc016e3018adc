/*
 * The kinds of external ID, where POLICY is the default that AcceptTermsAndConditionsInput uses.
 */
package com.elravia.telemed.components.login.domain.model

enum class ExternalIdType {
    POLICY,
    LICENSE
}
