/*
 * Stand-in for the Algolia Android client (com.algolia:algoliasearch-android): the callback of an
 * asynchronous request.
 */
package com.algolia.search.saas;

import org.json.JSONObject;

public interface CompletionHandler {
    void requestCompleted(JSONObject content, AlgoliaException error);
}
