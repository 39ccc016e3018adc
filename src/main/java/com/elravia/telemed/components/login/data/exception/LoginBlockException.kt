/*
 * Unchecked exception whose only payload is unfreezeTimestamp, which createFrom fills in
 * milliseconds.
 */
package com.elravia.telemed.components.login.data.exception

class LoginBlockException(val unfreezeTimestamp: Long): RuntimeException()
