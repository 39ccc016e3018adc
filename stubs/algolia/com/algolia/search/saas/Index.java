/*
 * Stand-in for the Algolia Android client (com.algolia:algoliasearch-android): an index of the
 * hosted search service. That service cannot be reached from this machine (and the app's key lives
 * in native code that is not here), so every search fails with an AlgoliaException, as the real
 * client does when the service cannot be reached.
 */
package com.algolia.search.saas;

import org.json.JSONObject;

public class Index {
    private final Client client;
    private final String indexName;

    Index(Client client, String indexName) {
        this.client = client;
        this.indexName = indexName;
    }

    public JSONObject search(Query query, RequestOptions requestOptions) throws AlgoliaException {
        throw unreachable();
    }

    public void searchAsync(Query query, CompletionHandler completionHandler) {
        completionHandler.requestCompleted(null, unreachable());
    }

    private AlgoliaException unreachable() {
        return new AlgoliaException("The search service of index " + indexName + " cannot be reached");
    }
}
