/*
 * Converts between the network model and the domain VersionCheck in both directions, copying the
 * two flags field for field, so map followed by reverse yields an equal object.
 */
package com.elravia.telemed.components.version_check.data.mapper

import com.elravia.telemed.components.version_check.data.model.VersionCheckApiModel
import com.elravia.telemed.components.version_check.domain.model.VersionCheck
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class VersionCheckApiModelMapper @Inject constructor(
) : BaseMapper<VersionCheckApiModel, VersionCheck>() {

    override fun map(from: VersionCheckApiModel): VersionCheck = VersionCheck(
        needsUpdate = from.needsUpdate,
        forceUpdate = from.forceUpdate
    )

    override fun reverse(to: VersionCheck): VersionCheckApiModel = VersionCheckApiModel(
        needsUpdate = to.needsUpdate,
        forceUpdate = to.forceUpdate
    )
}
