/*
 * Builds the init message that carries a bearer token; Gson writes it with type init and
 * payload.headers.authentication set to Bearer followed by the token.
 */
package com.elravia.telemed.core.connection.subscriptions.messages;

import com.google.gson.annotations.SerializedName;

public class InitializeMessage {
    @SerializedName("type") private String type;
    @SerializedName("payload") private Payload payload;

    public static InitializeMessage create(String token) {
        InitializeMessage message = new InitializeMessage();
        message.type = "init";
        // Payload and Headers are inner classes, so they must be created through an enclosing
        // instance.
        message.payload = message.new Payload();
        message.payload.headers = message.new Headers();
        message.payload.headers.authentication = "Bearer " + token;
        return message;
    }

    private class Payload {
        @SerializedName("headers") Headers headers;
    }

    private class Headers {
        @SerializedName("authentication") String authentication;
    }
}
