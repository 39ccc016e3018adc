/*
 * Dagger component for the participant feature. It is built on the app component's API and the
 * participant module, and callers see it through ParticipantComponentApi. The companion holder
 * keeps one shared instance, and initAndGet counts each caller and builds the component only while
 * none exists.
 */
package com.elravia.telemed.components.participant.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.participant.presentation.di.module.ParticipantModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Component

@PerFeature
@Component(
    dependencies = [AppComponentApi::class],
    modules = [ParticipantModule::class]
)
abstract class ParticipantComponent : ParticipantComponentApi {
    companion object : BaseDaggerComponentHolder<ParticipantComponent>() {
        fun initAndGet(
            appComponentApi: AppComponentApi
        ): ParticipantComponentApi {
            // The count goes up on every call, even when an existing component is returned.
            incrementInstancesCount()
            // Double-checked locking: the outer check skips the lock once the component is built,
            // and the inner check stops two threads that both saw null from building it twice.
            if (component == null) {
                synchronized(ParticipantComponent::class.java) {
                    if (component == null) {
                        component = DaggerParticipantComponent.builder()
                            .appComponentApi(appComponentApi)
                            .build()
                    }
                }
            }
            // Later calls ignore their appComponentApi argument and get back the first-built
            // component.
            return component as ParticipantComponent
        }

    }
}
