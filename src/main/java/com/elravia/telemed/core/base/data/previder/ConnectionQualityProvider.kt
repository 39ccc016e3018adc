/*
 * Emits the current connection status at once, then again on each connectivity-change broadcast;
 * the broadcast's content is ignored and the status is read afresh through NetworkStatusUtil.
 */
package com.elravia.telemed.core.base.data.previder

import android.app.Application

import com.elravia.telemed.core.base.data.previder.util.NetworkStatusUtil
import com.elravia.telemed.core.base.data.previder.util.RxReceivers

import io.reactivex.Observable

import javax.inject.Inject

class ConnectionQualityProvider @Inject constructor(val app: Application) {

    private val action = "android.net.conn.CONNECTIVITY_CHANGE"

    fun observeConnectionQuality(): Observable<Int> {
        return Observable.just(NetworkStatusUtil.getConnectionStatus(app))
                .concatWith(
                        RxReceivers.from(action, app)
                                .map { NetworkStatusUtil.getConnectionStatus(app) }
                )
    }
}
