/*
 * Pairs a link Uri with an optional LinkType, so callers must handle a null type.
 */
package com.elravia.telemed.components.login.domain.model

import android.net.Uri

data class DeepLinkData(
    val linkType: LinkType?,
    val uri: Uri
)
