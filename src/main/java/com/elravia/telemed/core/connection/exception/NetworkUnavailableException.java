/*
 * Signals that no network is available; extending IOException lets IO-error handlers also catch
 * it.
 */
package com.elravia.telemed.core.connection.exception;

import java.io.IOException;

public class NetworkUnavailableException extends IOException {
    public NetworkUnavailableException() {
        super("Cannot perform request. Network unavailable");
    }
}
