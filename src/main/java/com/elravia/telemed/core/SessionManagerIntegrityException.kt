/*
 * Thrown when organization settings are read before any are stored.
 */
package com.elravia.telemed.core

class SessionManagerIntegrityException : RuntimeException()
