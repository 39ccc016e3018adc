/*
 * Declares the exception for a missing user; its message is always the same fixed text.
 */
package com.elravia.telemed.components.appointment_details.domain.error

class NoSuchUserException : Exception("No such user error")
