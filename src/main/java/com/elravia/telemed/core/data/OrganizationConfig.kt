/*
 * Holds three organization-level flags; as a data class it gets value equality, hashCode and copy.
 */
package com.elravia.telemed.core.data

data class OrganizationConfig(val hasTermsAndConditions: Boolean,
                              val skipSummary: Boolean,
                              val considerMissingSummaryCompleted: Boolean)
