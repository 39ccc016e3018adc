package com.elravia.telemed.core.connection

/**
 * Each value is a base64 SHA-256 key hash.
 */
object SSLPublicKeys {

    const val FEMI = "nnI/juB7UQWyENhrejGHKZz/wC4uhp5frDUKCHy1Qm8="
    const val TLM = "MKBkXMHKVjtB+bT9LL4DedB/7hTxUUYzwg2OMwLo/ZY="
    const val AWS = "2yuBTb3a44Edwgc3gC6mD8p8NSE6TeoJy47QDPGtWts="
    const val FEMI_STG =  "yNCoMe+lXvSwzDN+HkUegLZ6o3WI8mTScxzZvjY7LF0="
    const val DEV = "Z5veEVlSZwx4GNbVYVLt/WJBzOM05HGFN2GRVHw9MFE="

    /**
     * Combined as PREFIX + hash to form a "sha256/<base64>" pin.
     */
    const val PREFIX = "sha256/"
}
