/*
 * Lists the known clients, each matched by its clientName string.
 */
package com.elravia.telemed.core

enum class Client(val clientName: String) {
    Clalit("clalit"),
    Femi("femi")
}
