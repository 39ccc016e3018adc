/*
 * Dagger component for the logging feature, built from AppComponentApi and the two logger modules,
 * and held as one shared instance in the companion holder. initAndGet creates it on the first call
 * and returns it through the narrower LoggerComponentApi, while inject fills a LoggerFragment's
 * dependencies.
 */
package com.elravia.telemed.components.logging.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.logging.presentation.di.module.LoggerModule
import com.elravia.telemed.components.logging.presentation.di.module.LoggerViewModuleModule
import com.elravia.telemed.components.logging.presentation.view.LoggerFragment
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(dependencies = [AppComponentApi::class],
        modules = [LoggerModule::class, LoggerViewModuleModule::class])
abstract class LoggerComponent : LoggerComponentApi {
    companion object : BaseDaggerComponentHolder<LoggerComponent>() {
        fun initAndGet(appComponentApi: AppComponentApi): LoggerComponentApi {
            // Counted on every call, including calls that reuse an existing component.
            incrementInstancesCount()
            // The unlocked check skips locking once the component is built; the second check
            // inside the lock stops two threads that both saw null from building two components.
            if (component == null) {
                synchronized(LoggerComponent::class.java) {
                    if (component == null) {
                        component = DaggerLoggerComponent.builder()
                                .appComponentApi(appComponentApi)
                                .build()
                    }
                }
            }
            return component!!
        }
    }

    /**
     * Member injection for LoggerFragment is declared only on the concrete class, not on
     * LoggerComponentApi.
     */
    abstract fun inject(loggerFragment: LoggerFragment)
}
