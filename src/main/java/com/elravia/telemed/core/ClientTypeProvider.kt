/*
 * Maps the injected client name to a Client, defaulting to Femi when none matches.
 */
package com.elravia.telemed.core

import javax.inject.Inject
import javax.inject.Named

class ClientTypeProvider @Inject constructor(@Named("client") client: String) {
    val client: Client =
        Client.values()
            .firstOrNull { it.clientName == client } ?: Client.Femi
}
