/*
 * Lazily creates one shared PatientFlow under a class-level lock, checking before and after
 * locking, and returns it as PatientApi.
 */
package com.elravia.telemed.components.OLD_CORE;

public class FemiPatientFlow {

    private static PatientFlow api;

    public static PatientApi getInstance() {
        if (api == null) {
            synchronized (FemiPatientFlow.class) {
                if (api == null) {
                    api = new PatientFlow();
                    return api;
                }
            }
        }

        return api;
    }
}
