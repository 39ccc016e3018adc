/*
 * Unchecked exception with no message or data; only its type distinguishes it.
 */
package com.elravia.telemed.components.login.data.exception

class ClinicianChangePasswordException: RuntimeException()
