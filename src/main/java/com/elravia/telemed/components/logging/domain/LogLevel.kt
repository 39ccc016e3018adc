/*
 * Severity levels a log entry can carry; declaration order fixes each constant's ordinal.
 */
package com.elravia.telemed.components.logging.domain

enum class LogLevel {
    DEBUG,
    ERROR,
    INFO,
    WARN,
    ASSERT,
    OTHER
}
