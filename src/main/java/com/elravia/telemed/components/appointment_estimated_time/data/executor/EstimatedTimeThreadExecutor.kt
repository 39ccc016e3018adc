/*
 * Marker type that adds nothing to ThreadExecutor; EstimatedTimeJobExecutor implements it.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.executor

import com.elravia.telemed.core.base.domain.executor.base.ThreadExecutor

interface EstimatedTimeThreadExecutor : ThreadExecutor
