/*
 * Checked exception with a fixed message for an API response lacking its payload.
 */
package com.elravia.telemed.core.connection.exception;

public class MissingPayloadException extends Exception {

    public MissingPayloadException() {
        super("Missing payload in API response");
    }
}
