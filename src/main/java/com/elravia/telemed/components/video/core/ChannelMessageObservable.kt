/*
 * Wraps a LiveSwitch channel as an RxJava Observable of parsed channel messages. Each subscriber
 * gets its own Listener, which attaches to the channel and serves as that subscription's
 * Disposable.
 */
package com.elravia.telemed.components.video.core

import fm.liveswitch.Channel

import io.reactivex.Observable
import io.reactivex.Observer

class ChannelMessageObservable(
    val channel: Channel,
    val myUserId: String
) :
    Observable<LiveSwitchChannelMessage>() {

  override fun subscribeActual(observer: Observer<in LiveSwitchChannelMessage>) {
    observer.onSubscribe(Listener(channel, myUserId, observer))

  }

}
