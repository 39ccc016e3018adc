/*
 * Maps a whole service between its cached entity and the API model. Plain fields such as id, name,
 * description, logo and conversation types are copied directly, and each providing unit is rebuilt
 * as the other side's org-node type. The three nested configurations are handed to the injected
 * service-config, predictive-dialer and files-prerequisites mappers. reverse walks the same path
 * using each sub-mapper's reverse, so the two directions stay in step only as long as the
 * sub-mappers do.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper.service

import com.elravia.telemed.components.appointments.data.cache.entity.OrgNodeListItemEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity
import com.elravia.telemed.components.appointments.data.model.OrgNodeApiModel
import com.elravia.telemed.components.appointments.data.model.ServiceApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ServiceEntityMapper @Inject constructor(
    private val serviceConfigEmbeddedMapper: ServiceConfigEmbeddedMapper,
    private val predictiveDialerConfigEmbeddedMapper: PredictiveDialerConfigEmbeddedMapper,
    private val filesPrerequisitesConfigEmbeddedMapper: FilesPrerequisitesConfigEmbeddedMapper
) : BaseMapper<ServiceEntity, ServiceApiModel>() {

    override fun map(from: ServiceEntity): ServiceApiModel {

        with(from) {
            // The list is named providingUnits on the entity and providingUnit on the API model;
            // map keeps order and length, so an empty list stays empty. Inside the lambda, fields
            // are read through unit, because a bare name would resolve to the service's own name
            // from the with receiver.
            return ServiceApiModel(
                id = id,
                name = name,
                description = description,
                logo = logo,
                conversationTypes = conversationTypes,
                providingUnit = providingUnits.map { unit ->
                    OrgNodeApiModel(
                        name = unit.name,
                        orgNodeId = unit.orgNodeId,
                        parentId = unit.parentId
                    )
                },
                configApiModel = serviceConfigEmbeddedMapper.map(serviceConfig),
                predictiveDialerConfigApiModel = predictiveDialerConfigEmbeddedMapper.map(predictiveDialerConfig),
                filesPrerequisitesConfigApiModel = filesPrerequisitesConfigEmbeddedMapper.map(filesPrerequisitesConfig)
            )
        }
    }

    override fun reverse(to: ServiceApiModel): ServiceEntity {
        with(to) {
            return ServiceEntity(
                id = id,
                name = name,
                description = description,
                logo = logo,
                conversationTypes = conversationTypes,
                providingUnits = providingUnit.map { unit ->
                    OrgNodeListItemEmbedded(
                        name = unit.name,
                        orgNodeId = unit.orgNodeId,
                        parentId = unit.parentId
                    )
                },
                serviceConfig = serviceConfigEmbeddedMapper.reverse(configApiModel),
                predictiveDialerConfig = predictiveDialerConfigEmbeddedMapper.reverse(predictiveDialerConfigApiModel),
                filesPrerequisitesConfig = filesPrerequisitesConfigEmbeddedMapper.reverse(filesPrerequisitesConfigApiModel)
            )
        }
    }
}
