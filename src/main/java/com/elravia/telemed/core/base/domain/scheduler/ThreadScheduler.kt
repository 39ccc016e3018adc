/*
 * Supplies whichever RxJava Scheduler an implementation chooses, keeping callers free of concrete
 * scheduler calls.
 */
package com.elravia.telemed.core.base.domain.scheduler

import io.reactivex.Scheduler

interface ThreadScheduler {

    fun scheduler(): Scheduler
}
