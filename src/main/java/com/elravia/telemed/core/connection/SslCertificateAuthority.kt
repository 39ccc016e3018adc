/*
 * Builds an X509TrustManager from a BKS keystore read from a stream. Server and client certificate
 * chains are checked first against the platform's default trust store. Only when that rejects them
 * is the bundled keystore consulted. Both inner trust managers are created in the constructor,
 * inside the caller's try block.
 */
package com.elravia.telemed.core.connection

import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SslCertificateAuthority {

    /**
     * use closes the stream whether loading succeeds or fails. The password is passed on as a char
     * array, or as null when it is null.
     */
    fun createUnifiedTrustManager(inputStream: InputStream, password: String?): X509TrustManager {
        try {
            // This throws KeyStoreException when no installed provider supports BKS. That case is
            // caught below like the others.
            val keyStore = KeyStore.getInstance("BKS")
            inputStream.use { stream ->
                keyStore.load(stream, password?.toCharArray())
            }
            return UnifiedTrustManager(keyStore)
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        throw IllegalStateException("Can not instantiate TrustManager")
    }

    private class UnifiedTrustManager constructor(localKeyStore: KeyStore) : X509TrustManager {

        /**
         * init(null) makes the factory use the system's default trusted certificate authorities.
         */
        private val defaultTrustManager = createTrustManager(null)
        private val localTrustManager = createTrustManager(localKeyStore)

        private fun createTrustManager(store: KeyStore?): X509TrustManager {
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(store)
            val trustManagers = trustManagerFactory.trustManagers
            // The first manager is cast to X509TrustManager, which throws ClassCastException if it
            // is of a different type.
            return trustManagers[0] as X509TrustManager
        }

        @Throws(java.security.cert.CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            try {
                // The local check runs only when the default one throws CertificateException. If
                // the local check also rejects the chain, its exception reaches the caller.
                defaultTrustManager.checkServerTrusted(chain, authType)
            } catch (ce: CertificateException) {
                localTrustManager.checkServerTrusted(chain, authType)
            }
        }

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            try {
                defaultTrustManager.checkClientTrusted(chain, authType)
            } catch (ce: CertificateException) {
                localTrustManager.checkClientTrusted(chain, authType)
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            val defaultAcceptedIssuers = defaultTrustManager.acceptedIssuers
            val localAcceptedIssuers = localTrustManager.acceptedIssuers
            // The two arrays are joined as they are, so an issuer present in both appears twice.
            return defaultAcceptedIssuers + localAcceptedIssuers
        }
    }
}
