// Stands in for the app's server: what one request brings (its JWT, an uploaded file).
package com.elravia.telemed.backend;

import graphql.schema.DataFetchingEnvironment;

/** Put in graphql-java's context under this class; resolvers get it with of(env). */
public final class RequestContext {

    /** A file sent with a multipart upload. */
    public static final class Upload {
        public final String name;
        public final String mimeType;
        public final byte[] bytes;

        public Upload(String name, String mimeType, byte[] bytes) {
            this.name = name;
            this.mimeType = mimeType;
            this.bytes = bytes;
        }
    }

    private final Store store;
    public final String jwt;
    public final Upload upload;

    public RequestContext(Store store, String jwt, Upload upload) {
        this.store = store;
        this.jwt = jwt;
        this.upload = upload;
    }

    public static RequestContext of(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get(RequestContext.class);
    }

    /** The caller's session, or error 813 (invalid JWT) so that the app refreshes its token. */
    public Store.Session session() {
        Store.Session session = store.sessionByJwt(jwt);
        if (session == null) {
            throw new ApiError(ApiError.INVALID_JWT, 401, jwt == null ? "Authentication required" : "Invalid JWT");
        }
        return session;
    }

    /** The session if the request carries a valid JWT, else null. */
    public Store.Session optionalSession() {
        return store.sessionByJwt(jwt);
    }

    /** The JWT from "Bearer <jwt>" (header or WebSocket payload), or null. */
    public static String bearer(String header) {
        if (header == null) return null;
        String value = header.trim();
        if (value.regionMatches(true, 0, "Bearer ", 0, 7)) value = value.substring(7).trim();
        return value.isEmpty() || value.equals("null") ? null : value;
    }
}
