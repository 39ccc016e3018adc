/*
 * Converts a whole Service between domain and presentation forms. It copies five top-level values
 * and hands each of the four nested objects to its own injected mapper. map calls each child's map
 * and reverse calls each child's reverse, so the two directions match only as long as the children
 * do. Arguments are evaluated left to right, so the children run in this order: providingUnit,
 * service config, predictive dialer config, files prerequisites config.
 */
package com.elravia.telemed.components.appointments.presentation.mapper.service

import com.elravia.telemed.components.appointments.domain.model.Service
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * The four child mappers come in through the injected constructor and keep no state in the code
 * shown, so one ServiceMapper can serve any number of calls.
 */
class ServiceMapper @Inject constructor(private val orgNodeMapper: OrgNodeMapper,
                                        private val serviceConfigMapper: ServiceConfigMapper,
                                        private val servicePredictiveDialerConfigMapper: ServicePredictiveDialerConfigMapper,
                                        private val filesPrerequisitesConfigMapper: FilesPrerequisitesConfigMapper) :
        BaseMapper<Service, ServiceModel>() {

    /**
     * conversationTypes is passed through as the same value, not converted by a child mapper.
     */
    override fun map(from: Service): ServiceModel {
        return ServiceModel(
                id = from.id,
                name = from.name,
                description = from.description,
                logo = from.logo,
                conversationTypes = from.conversationTypes,
                providingUnit = orgNodeMapper.map(from.providingUnit),
                serviceConfigModel = serviceConfigMapper.map(from.serviceConfig),
                predictiveDialerConfigModel = servicePredictiveDialerConfigMapper.map(from.predictiveDialerConfig),
                filesPrerequisitesConfigModel = filesPrerequisitesConfigMapper.map(from.filesPrerequisitesConfig)
        )
    }

    /**
     * The model side names its nested fields with a Model suffix (serviceConfigModel) while the
     * domain side does not (serviceConfig), so each pair here is matched by hand and a mismatch
     * shows up only as a compile error on the name.
     */
    override fun reverse(to: ServiceModel): Service {
        return Service(
                id = to.id,
                name = to.name,
                description = to.description,
                logo = to.logo,
                conversationTypes = to.conversationTypes,
                providingUnit = orgNodeMapper.reverse(to.providingUnit),
                serviceConfig = serviceConfigMapper.reverse(to.serviceConfigModel),
                predictiveDialerConfig = servicePredictiveDialerConfigMapper.reverse(to.predictiveDialerConfigModel),
                filesPrerequisitesConfig = filesPrerequisitesConfigMapper.reverse(to.filesPrerequisitesConfigModel)
        )
    }
}
