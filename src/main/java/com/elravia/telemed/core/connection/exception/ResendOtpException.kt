/*
 * Signals that an OTP could not be sent, using a fixed message and no extra data.
 */
package com.elravia.telemed.core.connection.exception

class ResendOtpException : Exception("OTP send failure")
