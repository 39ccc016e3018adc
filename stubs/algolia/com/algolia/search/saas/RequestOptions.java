/*
 * Stand-in for the Algolia Android client (com.algolia:algoliasearch-android): per-request options.
 */
package com.algolia.search.saas;

public class RequestOptions {
}
