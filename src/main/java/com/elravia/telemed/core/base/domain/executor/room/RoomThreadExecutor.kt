package com.elravia.telemed.core.base.domain.executor.room

import com.elravia.telemed.core.base.domain.executor.base.ThreadExecutor

/**
 * Implementation of [ThreadExecutor] to handle database request in background.
 */
interface RoomThreadExecutor : ThreadExecutor
