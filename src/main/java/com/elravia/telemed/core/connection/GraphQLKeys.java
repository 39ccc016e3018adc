/*
 * Key names looked up in GraphQL response JSON: the data payload, an unfreeze timestamp and an
 * error code.
 */
package com.elravia.telemed.core.connection;

public class GraphQLKeys {

    public static final String GRAPHQL_DATA_KEY = "data";
    public static final String GRAPHQL_UNFREEZE_TIMESTAMP_KEY = "unfreezeTimestamp";
    public static final String GRAPHQL_ERROR_CODE_KEY = "errorCode";

}
