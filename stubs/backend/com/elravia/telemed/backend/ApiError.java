// Stands in for the app's server: an error the server reports with the app's error codes.
package com.elravia.telemed.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Thrown by resolvers. The response carries it as a GraphQL error whose extensions hold
 * errorCode and statusCode (what core/ApiResponseHandler reads) and any extra attributes
 * (such as unfreezeTimestamp).
 */
public class ApiError extends RuntimeException {

    public static final int INVALID_POLICY_ID = 801;
    public static final int INVALID_PHONE = 804;
    public static final int INVALID_VERIFICATION_TOKEN = 806;
    public static final int EXPIRED_TOKEN = 807;
    public static final int INVALID_OTP_CODE = 808;
    public static final int NOT_FOUND_ORGANIZATION = 810;
    public static final int LOGIN_BLOCKED = 816;
    public static final int INVALID_JWT = 813;
    public static final int INVALID_REFRESH_TOKEN = 829;
    public static final int INVALID_CREDENTIALS = 841;
    public static final int NOT_FOUND = 404;
    public static final int INTERNAL = 500;

    public final int errorCode;
    public final int statusCode;
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    public ApiError(int errorCode, int statusCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.statusCode = statusCode;
    }

    public ApiError(int errorCode, String message) {
        this(errorCode, errorCode >= 800 ? 400 : errorCode, message);
    }

    public ApiError with(String key, Object value) {
        attributes.put(key, value);
        return this;
    }

    /** The error as the app reads it: message plus codes, flat. */
    public Map<String, Object> extensions() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("errorCode", errorCode);
        map.put("statusCode", statusCode);
        map.putAll(attributes);
        return map;
    }
}
