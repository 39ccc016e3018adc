/*
 * Holds the role resources listed for one org node id.
 */
package com.elravia.telemed.components.session.domain.model

import com.elravia.telemed.components.appointments.domain.model.RoleResource

data class Permission(val orgNodeId: Long, val roleResources: List<RoleResource>)
