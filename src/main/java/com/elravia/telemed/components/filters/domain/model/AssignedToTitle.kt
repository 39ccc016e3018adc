/*
 * A source-retained annotation that codes the assignee titles: assigned to me is 0 and assigned to
 * group is 1.
 */
package com.elravia.telemed.components.filters.domain.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class AssignedToTitle {
    companion object {
        const val ASSIGNED_TO_ME = 0
        const val ASSIGNED_TO_GROUP = 1
    }
}
