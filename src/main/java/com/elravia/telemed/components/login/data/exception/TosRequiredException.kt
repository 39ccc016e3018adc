/*
 * Extends Exception, not RuntimeException like the others, and carries a tosToken.
 */
package com.elravia.telemed.components.login.data.exception

class TosRequiredException(val tosToken: String): Exception()
