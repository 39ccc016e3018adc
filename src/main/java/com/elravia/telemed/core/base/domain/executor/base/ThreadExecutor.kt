package com.elravia.telemed.core.base.domain.executor.base

import java.util.concurrent.Executor

/**
 * Provides a generic interface for running tasks in background.
 */
interface ThreadExecutor : Executor
