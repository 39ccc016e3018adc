/*
 * Combines the base task executor with ExecutorService, adding shutdown and future-returning
 * submission.
 */
package com.elravia.telemed.core.base.domain.executor.apollo

import com.elravia.telemed.core.base.domain.executor.base.ThreadExecutor

import java.util.concurrent.ExecutorService

interface ApolloThreadExecutor: ThreadExecutor, ExecutorService
