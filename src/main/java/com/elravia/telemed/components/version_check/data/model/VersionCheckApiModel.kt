/*
 * Network-side pair of flags: an update exists, and it is required.
 */
package com.elravia.telemed.components.version_check.data.model

data class VersionCheckApiModel(
    val needsUpdate: Boolean,
    val forceUpdate: Boolean
)
