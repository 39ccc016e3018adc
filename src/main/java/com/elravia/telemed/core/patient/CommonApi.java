/*
 * Declares an empty interface with no methods or constants.
 */
package com.elravia.telemed.core.patient;

public interface CommonApi {
}
