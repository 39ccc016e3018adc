/*
 * Converts a whole service between API and domain form. It copies the plain fields and hands each
 * of the three nested configurations to a mapper injected through the constructor. Providing units
 * are converted inline, element by element, because no mapper is injected for them. map and
 * reverse use the same field order and call the matching direction of each nested mapper. Both
 * directions therefore rely on those mappers staying symmetric.
 */
package com.elravia.telemed.components.appointments.data.mapper.service

import com.elravia.telemed.components.appointments.data.model.OrgNodeApiModel
import com.elravia.telemed.components.appointments.data.model.ServiceApiModel
import com.elravia.telemed.components.appointments.domain.model.OrgNode
import com.elravia.telemed.components.appointments.domain.model.Service
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ServiceApiModelMapper @Inject constructor(private val serviceConfigApiModelMapper: ServiceConfigApiModelMapper,
                                                private val predictiveDialerConfigApiModelMapper: PredictiveDialerConfigApiModelMapper,
                                                private val filesPrerequisitesConfigApiModelMapper: FilesPrerequisitesConfigApiModelMapper) : BaseMapper<ServiceApiModel, Service>() {

    /**
     * An empty providing-unit list becomes an empty list. Each org node keeps its name, id and
     * parent id unchanged.
     */
    override fun map(from: ServiceApiModel): Service {
        return Service(
                from.id,
                from.name,
                from.description,
                from.logo,
                from.conversationTypes,
                from.providingUnit.map { OrgNode(it.name, it.orgNodeId, it.parentId) },
                serviceConfigApiModelMapper.map(from.configApiModel),
                predictiveDialerConfigApiModelMapper.map(from.predictiveDialerConfigApiModel),
                filesPrerequisitesConfigApiModelMapper.map(from.filesPrerequisitesConfigApiModel))
    }

    /**
     * This reads the domain properties serviceConfig, predictiveDialerConfig and
     * filesPrerequisitesConfig. map fills these from the API properties whose names end in
     * ApiModel.
     */
    override fun reverse(to: Service): ServiceApiModel {
        return ServiceApiModel(
                to.id,
                to.name,
                to.description,
                to.logo,
                to.conversationTypes,
                to.providingUnit.map { OrgNodeApiModel(it.name, it.orgNodeId, it.parentId) },
                serviceConfigApiModelMapper.reverse(to.serviceConfig),
                predictiveDialerConfigApiModelMapper.reverse(to.predictiveDialerConfig),
                filesPrerequisitesConfigApiModelMapper.reverse(to.filesPrerequisitesConfig))
    }
}
