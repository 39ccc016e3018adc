/*
 * Checked exception with a fixed message for a failed password-reset request.
 */
package com.elravia.telemed.core.connection.exception;

public class ResetPasswordException extends Exception {

    public ResetPasswordException() {
        super("Reset password request failed");
    }
}
