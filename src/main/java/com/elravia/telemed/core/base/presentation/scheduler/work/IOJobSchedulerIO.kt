/*
 * Implements IOWorkThreadScheduler with Schedulers.io(), RxJava's growable thread pool suited to
 * blocking disk or network work.
 */
package com.elravia.telemed.core.base.presentation.scheduler.work

import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class IOJobSchedulerIO: IOWorkThreadScheduler  {
    override fun scheduler(): Scheduler {
        return Schedulers.io()
    }
}
