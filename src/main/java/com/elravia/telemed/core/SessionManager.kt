/*
 * Forwards stored session properties to SessionManagerDelegate by interface delegation and adds
 * derived login flags plus some values held only in memory. Setting queueEnforcementType stores it
 * through the delegate and then emits it on a BehaviorSubject, which is seeded with the value
 * stored at construction.
 */
package com.elravia.telemed.core

import android.content.Context

import com.elravia.telemed.components.filters.data.provider.UserTypeProvider

import io.reactivex.subjects.BehaviorSubject

internal class SessionManager(val context: Context,
                              val userTypeProvider: UserTypeProvider,
                              val delegate: SessionManagerDelegate) :
    ISharedPreferenceSessionManager by delegate,
    IJwtSessionManager {

    /**
     * Logged in means a non-empty refresh token is stored; the JWT is not checked.
     */
    override val isLoggedIn: Boolean
        get() = !refreshToken.isNullOrEmpty()

    override val isUserInfoAvailable
        get() = !userFirstName.isNullOrEmpty() || !userLastName.isNullOrEmpty() || !userAvatar.isNullOrEmpty() || !userMiddleName.isNullOrEmpty() || !userTitle.isNullOrEmpty()

    @UserType
    override val userType: Int = userTypeProvider.userType

    override var queueEnforcementType: String
        get() = delegate.queueEnforcementType
        set(value) {
            delegate.queueEnforcementType = value
            queueEnforcementTypeSubject.onNext(value)
        }

    override var fetchedAppointmentId: String = ""

    override var fetchedAppointmentTimestamp: Double = 0.0

    override var tosToken: String? = null

    override val queueEnforcementTypeSubject: BehaviorSubject<String> =
        BehaviorSubject.createDefault(queueEnforcementType)

    /**
     * Overrides the delegate's stored policyId, so this value lives only in memory.
     */
    override var policyId: String? = null

    override fun logout() {
        delegate.clear()
    }
}
