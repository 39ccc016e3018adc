/*
 * Subtype of the base executor, set apart only by type for injection.
 */
package com.elravia.telemed.core.base.domain.executor.work

import com.elravia.telemed.core.base.domain.executor.base.ThreadExecutor

interface WorkThreadExecutor : ThreadExecutor
