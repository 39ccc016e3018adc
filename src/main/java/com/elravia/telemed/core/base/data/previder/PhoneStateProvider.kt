/*
 * Streams call states as TelephonyManager CALL_STATE codes. The current state comes first, then
 * one value per phone-state broadcast, with the broadcast's string state translated to the
 * matching code.
 */
package com.elravia.telemed.core.base.data.previder

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager

import com.elravia.telemed.core.base.data.previder.util.RxReceivers

import io.reactivex.Observable

import javax.inject.Inject

class PhoneStateProvider @Inject constructor(
        val app: Application
) {

    private val action = "android.intent.action.PHONE_STATE"

    fun observePhoneStates(): Observable<Int> {

        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // callState is read when this method runs, not when the result is subscribed to.
        return Observable.just(telephony.callState)
                .concatWith(
                        RxReceivers.from(action, app)
                                .map {
                                    // A missing intent, missing extras or an unrecognized state
                                    // string all map to idle.
                                    when (it?.extras?.getString(TelephonyManager.EXTRA_STATE)) {
                                        TelephonyManager.EXTRA_STATE_IDLE -> TelephonyManager.CALL_STATE_IDLE
                                        TelephonyManager.EXTRA_STATE_OFFHOOK -> TelephonyManager.CALL_STATE_OFFHOOK
                                        TelephonyManager.EXTRA_STATE_RINGING -> TelephonyManager.CALL_STATE_RINGING
                                        else -> TelephonyManager.CALL_STATE_IDLE
                                    }
                                }
                )
    }
}
