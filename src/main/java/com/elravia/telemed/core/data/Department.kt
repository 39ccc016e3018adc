/*
 * Holds an optional department name; toString prints Department{name='x'}, or name='null' when
 * unset.
 */
package com.elravia.telemed.core.data

class Department(var name: String? = null) {

    override fun toString(): String {
        return ("Department{"
                + "name='" + name + "'"
                + '}'.toString())
    }
}
