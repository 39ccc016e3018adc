/*
 * Adds login state, logout, the last fetched appointment, a terms token and an observable queue
 * enforcement type to the stored session.
 */
package com.elravia.telemed.core

import io.reactivex.subjects.BehaviorSubject

interface IJwtSessionManager: ISharedPreferenceSessionManager {
    val isLoggedIn: Boolean
    val isUserInfoAvailable: Boolean
    fun logout()
    var fetchedAppointmentTimestamp: Double
    var fetchedAppointmentId: String
    var tosToken: String?
    val queueEnforcementTypeSubject: BehaviorSubject<String>
    val userType: Int
}
