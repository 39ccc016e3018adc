/*
 * Marker subtype of ThreadScheduler; IOJobSchedulerIO implements it with RxJava's IO scheduler.
 */
package com.elravia.telemed.core.base.domain.scheduler.work

import com.elravia.telemed.core.base.domain.scheduler.ThreadScheduler

interface IOWorkThreadScheduler : ThreadScheduler
