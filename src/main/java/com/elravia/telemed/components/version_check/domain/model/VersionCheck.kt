/*
 * Domain result: is an update available, and is it mandatory.
 */
package com.elravia.telemed.components.version_check.domain.model

data class VersionCheck(
    val needsUpdate: Boolean,
    val forceUpdate: Boolean
)
