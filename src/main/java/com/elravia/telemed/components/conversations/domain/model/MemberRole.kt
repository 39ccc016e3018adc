/*
 * Defines the two allowed member role strings as a source-only constraint.
 */
package com.elravia.telemed.components.conversations.domain.model

import androidx.annotation.StringDef

/**
 * Lint flags String values annotated with MemberRole that are not one of these constants.
 */
@StringDef(MemberRole.PARTICIPANT, MemberRole.GUEST)
@Retention(AnnotationRetention.SOURCE)
annotation class MemberRole {
    companion object {
        const val PARTICIPANT = "participant"
        const val GUEST = "guest"
    }
}
