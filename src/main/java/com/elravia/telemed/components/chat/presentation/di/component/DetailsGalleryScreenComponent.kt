/*
 * Builds and holds one shared Dagger graph for the appointment gallery fragments, fed by the app,
 * file manager and appointment details graphs. Callers go through initAndGet, which counts every
 * request and builds a graph only while none is held, so later callers share the first graph.
 * resetComponent resets the file manager and appointment details graphs before running the
 * holder's own reset.
 */
package com.elravia.telemed.components.chat.presentation.di.component

import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponentApi
import com.elravia.telemed.components.appointment_details.presentation.view.gallery.DetailsGalleryFragment
import com.elravia.telemed.components.appointment_details.presentation.view.gallery.DetailsGalleryImageViewerFragment
import com.elravia.telemed.components.appointment_details.presentation.view.gallery.DetailsGalleryItemFragment
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.chat.presentation.di.module.DetailsGalleryScreenModule
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponent
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen

import dagger.Component

@PerScreen
@Component(
    dependencies = [AppComponentApi::class, FileManagerComponentApi::class, AppointmentDetailsComponentApi::class],
    modules = [DetailsGalleryScreenModule::class]
)
abstract class DetailsGalleryScreenComponent : DetailsGalleryScreenComponentApi {

    /**
     * There is one inject overload per gallery fragment, and each fills that fragment's injected
     * members from this graph.
     */
    abstract fun inject(fragment: DetailsGalleryFragment)
    abstract fun inject(fragment: DetailsGalleryItemFragment)
    abstract fun inject(fragment: DetailsGalleryImageViewerFragment)

    companion object : BaseDaggerComponentHolder<DetailsGalleryScreenComponent>() {

        fun initAndGet(
            appComponentApi: AppComponentApi,
            fileManagerComponentApi: FileManagerComponentApi,
            appointmentDetailsComponentApi: AppointmentDetailsComponentApi
        ): DetailsGalleryScreenComponent {
            // The count goes up before the null check, so a call that gets back an already built
            // graph is counted too.
            incrementInstancesCount()
            if (component == null) {
                // This is double-checked locking: the second null test inside the lock stops two
                // threads that both saw null from building two graphs, and the outer test skips
                // the lock once a graph exists.
                synchronized(DetailsGalleryScreenComponent::class.java) {
                    if (component == null) {
                        component = DaggerDetailsGalleryScreenComponent.builder()
                            .appComponentApi(appComponentApi)
                            .fileManagerComponentApi(fileManagerComponentApi)
                            .appointmentDetailsComponentApi(appointmentDetailsComponentApi)
                            .build()

                    }
                }
            }
            // The graph is non-null here because the branch above assigns it whenever it was null.
            return component!!
        }

        // The dependency graphs are reset first, and only then does the holder's own reset run.
        override fun resetComponent() {
            FileManagerComponent.resetComponent()
            AppointmentDetailsComponent.resetComponent()
            super.resetComponent()
        }
    }
}
