/*
 * Checked exception with a fixed message for a failure to send an OTP.
 */
package com.elravia.telemed.core.connection.exception;

public class SendOtpException extends Exception {

    public SendOtpException() {
        super("OTP send failure");
    }
}
