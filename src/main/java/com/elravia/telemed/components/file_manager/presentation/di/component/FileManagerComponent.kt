/*
 * Builds and keeps one shared Dagger component for the file feature, wired to AppComponentApi and
 * both feature modules, and hands it out as FileManagerComponentApi.
 */
package com.elravia.telemed.components.file_manager.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.file_manager.presentation.di.module.FileManagerModule
import com.elravia.telemed.components.file_manager.presentation.di.module.FileMetaDataViewModelModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Component

@PerFeature
@Component(dependencies = [AppComponentApi::class],
    modules = [FileManagerModule::class, FileMetaDataViewModelModule::class])
abstract class FileManagerComponent : FileManagerComponentApi {
    companion object : BaseDaggerComponentHolder<FileManagerComponent>() {
        fun initAndGet(appComponentApi: AppComponentApi): FileManagerComponentApi {
            // The instance count rises on every call, including calls that reuse an existing
            // component.
            incrementInstancesCount()
            // Checked once without the lock for the common case and again inside it, so two
            // threads racing here build only one component.
            if (getComponent() == null) {
                synchronized(FileManagerComponent::class.java) {
                    if (getComponent() == null) {
                        setComponent(DaggerFileManagerComponent.builder()
                            .appComponentApi(appComponentApi)
                            .build()
                        )
                    }
                }
            }
            return getComponent()!!
        }
    }
}
