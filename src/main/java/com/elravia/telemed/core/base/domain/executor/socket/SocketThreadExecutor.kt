package com.elravia.telemed.core.base.domain.executor.socket

import com.elravia.telemed.core.base.domain.executor.base.ThreadExecutor

/**
 * Implementation of [ThreadExecutor] to handle all socket callback in background.
 */
interface SocketThreadExecutor : ThreadExecutor
