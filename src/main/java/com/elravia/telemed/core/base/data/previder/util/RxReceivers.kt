package com.elravia.telemed.core.base.data.previder.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Observable

/**
 * Broadcasts as an Observable. The receiver is registered on subscribe and unregistered on
 * dispose; sticky intents are not replayed by the receiver's own registration.
 */
object RxReceivers {

    fun from(action: String, context: Context): Observable<Intent> {
        return from(IntentFilter(action), context)
    }

    fun from(intentFilter: IntentFilter, context: Context): Observable<Intent> {
        return Observable.create { emitter ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    emitter.onNext(intent)
                }
            }
            context.registerReceiver(receiver, intentFilter)
            emitter.setCancellable { context.unregisterReceiver(receiver) }
        }
    }
}
