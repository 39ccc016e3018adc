/*
 * Pairs a Department with an optional list of permission strings and prints both in toString.
 */
package com.elravia.telemed.core.data

class DepartmentInfo(
    val department: Department,
    val permissions: List<String>?
) {
    override fun toString(): String {
        return "DepartmentInfo{" +
                "department=" + department +
                ", permissions=" + permissions +
                "}"
    }
}
