/*
 * Exception carrying an integer check result and whether that result is resolvable.
 */
package com.elravia.telemed.components.login.domain.model

class PlayServicesException(val checkResult: Int, val resolvable: Boolean) : Exception()
