/*
 * Models the kinds of incoming link as a sealed hierarchy, so a when over LinkType must cover all
 * three.
 */
package com.elravia.telemed.components.login.domain.model

import android.net.Uri

sealed class LinkType {

    data class ExternalLogin(
        val token: String,
        val locale: String
    ) : LinkType()

    data class Appointment(
        val organizationId: Int,
        val appointmentId: String
    ) : LinkType()

    data class JoinCall(
        val uri: Uri
    ) : LinkType()
}
