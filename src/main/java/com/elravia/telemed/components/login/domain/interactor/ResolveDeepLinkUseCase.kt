/*
 * Turns a pending dynamic-link task into DeepLinkData on the default dispatcher. It awaits the
 * task, picks a link kind by the URI's last path segment, and reads the query parameters that kind
 * requires. The result is null only when there is no task or no link. An unknown or incomplete
 * link still returns DeepLinkData with a null type.
 */
package com.elravia.telemed.components.login.domain.interactor

import android.net.Uri

import com.elravia.telemed.components.login.domain.model.DeepLinkData
import com.elravia.telemed.components.login.domain.model.LinkType
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import javax.inject.Inject

import kotlinx.coroutines.tasks.await

class ResolveDeepLinkUseCase @Inject constructor(
    dispatchersProvider: DispatchersProvider
) : CoroutineUseCase<ResolveDeepLinkUseCase.Params, DeepLinkData?>(dispatchersProvider.default) {

    override suspend fun execute(params: Params): DeepLinkData? {
        // A null task, a null result or a null link returns null. If the task fails, await throws
        // its exception.
        val linkData: Uri = params.deepLinkTask?.await()?.link ?: return null

        // Matching is exact and case-sensitive against the companion constants.
        val linkType = when (linkData.lastPathSegment) {
            JOIN_CALL_DEEP_LINK -> LinkType.JoinCall(linkData)
            EXTERNAL_LOGIN_DEEP_LINK -> {
                val token = linkData.getQueryParameter(TOKEN)
                // The first path segment is used as the locale, so /en/externalLogin?token=abc
                // gives ExternalLogin("abc", "en").
                val locale = linkData.pathSegments.firstOrNull()
                if (token != null && locale != null) {
                    LinkType.ExternalLogin(token, locale)
                } else {
                    null
                }
            }
            APPOINTMENTS_DEEP_LINK -> {
                // A non-numeric orgId makes toInt throw NumberFormatException, which leaves
                // execute. A missing orgId gives null.
                val orgId = linkData.getQueryParameter(PARAM_ORG_ID)?.toInt()
                val appointmentId = linkData.getQueryParameter(PARAM_APPOINTMENT_ID)
                if (orgId != null && appointmentId != null) {
                    LinkType.Appointment(orgId, appointmentId)
                } else {
                    null
                }
            }
            else -> null
        }

        // The raw URI is kept even when linkType is null, so callers can still inspect it.
        return DeepLinkData(linkType, linkData)
    }

    data class Params(
        val deepLinkTask: Task<PendingDynamicLinkData>?
    )

    companion object {
        private const val APPOINTMENTS_DEEP_LINK = "appointments"
        private const val PARAM_ORG_ID = "orgId"
        private const val PARAM_APPOINTMENT_ID = "appointmentId"
        private const val EXTERNAL_LOGIN_DEEP_LINK = "externalLogin"
        private const val JOIN_CALL_DEEP_LINK = "joinCall"
        private const val TOKEN = "token"
    }
}
