/*
 * Holds one user type, limited to 0 or 1. Out-of-range writes are rejected, and reads throw until
 * a valid value has been set.
 */
package com.elravia.telemed.components.filters.data.provider

class UserTypeProvider {

    /**
     * The starting value of -1 fails the getter's range check, so a read before any valid write
     * throws.
     */
    var userType: Int = -1
        /**
         * Renaming the accessors keeps their JVM signatures from clashing with the explicit
         * getUserType and setUserType functions below.
         */
        @JvmName("userTypeValue") get() {
            if (field < 0 || field > 1) {
                throw IllegalStateException("UserType not initialized")
            }
            return field
        }
        @JvmName("userTypeValue") set(value) {
            if (value < 0 || value > 1) {
                throw IllegalStateException("Incorrect user type assigned")
            }

            field = value
        }

    fun getUserType(): Int = userType

    fun setUserType(userType: Int) {
        this.userType = userType
    }
}
