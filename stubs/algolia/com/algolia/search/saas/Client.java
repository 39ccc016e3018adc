/*
 * Stand-in for the Algolia Android client (com.algolia:algoliasearch-android): a client for one
 * application, identified by its application id and search key.
 */
package com.algolia.search.saas;

public class Client {
    private final String applicationId;
    private final String apiKey;

    public Client(String applicationId, String apiKey) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
    }

    public Index getIndex(String indexName) {
        return new Index(this, indexName);
    }
}
