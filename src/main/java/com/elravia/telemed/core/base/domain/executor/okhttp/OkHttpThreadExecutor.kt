package com.elravia.telemed.core.base.domain.executor.okhttp

import com.elravia.telemed.core.base.domain.executor.base.ThreadExecutor

import java.util.concurrent.ExecutorService

/**
 * Specific implementation of [ExecutorService] to handle OkHttp request in background.
 */
interface OkHttpThreadExecutor: ThreadExecutor, ExecutorService
