/*
 * Marker subtype of ThreadScheduler; UIJobScheduler implements it with Android's main-thread
 * scheduler.
 */
package com.elravia.telemed.core.base.domain.scheduler.ui

import com.elravia.telemed.core.base.domain.scheduler.ThreadScheduler

interface UIThreadScheduler : ThreadScheduler
