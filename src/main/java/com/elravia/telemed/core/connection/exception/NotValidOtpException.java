/*
 * Checked exception with a fixed message for an OTP that is no longer valid.
 */
package com.elravia.telemed.core.connection.exception;

public class NotValidOtpException extends Exception {
    public NotValidOtpException() {
        super("Provided OTP is no longer valid");
    }
}
