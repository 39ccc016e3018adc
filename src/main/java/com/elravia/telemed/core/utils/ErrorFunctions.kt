package com.elravia.telemed.core.utils

/** Logs [message] at error level with the logger of the receiver's class.
 */
fun Any.errorDebugOnly(message: Any) {
    // this::class is the runtime class, so subclasses log under their own logger.
    FemiLogger.getLogger(this::class.java)
        .error(message)
}
