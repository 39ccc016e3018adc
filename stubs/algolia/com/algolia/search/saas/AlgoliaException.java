/*
 * Stand-in for the Algolia Android client (com.algolia:algoliasearch-android), which no registry
 * serves. Only the members the app calls. The search service itself is a hosted service that cannot
 * be had here: see Index.
 */
package com.algolia.search.saas;

public class AlgoliaException extends Exception {
    public AlgoliaException(String message) {
        super(message);
    }
}
