/*
 * Names the fields that can differ between an old and a new row of service filter and service
 * pairs. Each predicate takes the old position, new position, old list and new list, and returns
 * true when its field differs.
 */
package com.elravia.telemed.components.service_settings.presentation.view

import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel

enum class Payload(val predicate: (Int, Int, List<Pair<ServiceFilterModel, ServiceModel>>, List<Pair<ServiceFilterModel, ServiceModel>>) -> Boolean) {
    /**
     * Both positions must be valid indices in their own lists, because the predicates do no bounds
     * checks.
     */
    Service({ oldPosition, newPosition, oldList, newList -> oldList[oldPosition].first.serviceId != newList[newPosition].first.serviceId }),
    IsActive({ oldPosition, newPosition, oldList, newList -> oldList[oldPosition].first.isActive != newList[newPosition].first.isActive }),
    Name({ oldPosition, newPosition, oldList, newList -> oldList[oldPosition].second.name != newList[newPosition].second.name }),
    Logo({ oldPosition, newPosition, oldList, newList -> oldList[oldPosition].second.logo != newList[newPosition].second.logo })
}
