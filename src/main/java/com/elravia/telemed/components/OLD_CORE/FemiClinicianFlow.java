/*
 * Lazily creates one shared ClinicianFlow under a class-level lock and returns it as ClinicianApi.
 */
package com.elravia.telemed.components.OLD_CORE;

public class FemiClinicianFlow {

    private static ClinicianFlow api;

    public static ClinicianApi getInstance() {
        if (api == null) {
            synchronized (FemiClinicianFlow.class) {
                if (api == null) {
                    api = new ClinicianFlow();
                    // Returns right after creating; later calls find api set and skip the lock.
                    return api;
                }
            }
        }

        return api;
    }
}
