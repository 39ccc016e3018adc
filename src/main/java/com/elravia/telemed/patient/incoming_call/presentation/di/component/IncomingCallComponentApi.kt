/*
 * Declares no members and is the type that initAndGet returns to its callers.
 */
package com.elravia.telemed.patient.incoming_call.presentation.di.component

interface IncomingCallComponentApi {
}
