/*
 * Stand-in for the Algolia Android client (com.algolia:algoliasearch-android): a search query.
 */
package com.algolia.search.saas;

public class Query {
    private final String query;
    private String[] attributesToRetrieve = new String[0];

    public Query(String query) {
        this.query = query;
    }

    public Query setAttributesToRetrieve(String... attributes) {
        this.attributesToRetrieve = attributes;
        return this;
    }
}
