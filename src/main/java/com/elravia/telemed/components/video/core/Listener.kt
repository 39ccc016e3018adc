/*
 * Subscribes to one channel's incoming messages for a single Rx observer. It turns each message
 * into a LiveSwitchChannelMessage and forwards only those sent by other users. It registers itself
 * on construction and unregisters on dispose.
 */
package com.elravia.telemed.components.video.core

import fm.liveswitch.Channel
import fm.liveswitch.ClientInfo
import fm.liveswitch.IAction2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicBoolean

internal class Listener(
    val channel: Channel,
    val myUserId: String,
    val observer: Observer<in LiveSwitchChannelMessage>
) :
    Disposable, IAction2<ClientInfo, String> {
  private val unsubscribed = AtomicBoolean()

  init {
    channel.addOnMessage(this)
  }

  override fun isDisposed(): Boolean {
    return unsubscribed.get()
  }

  override fun dispose() {
    // compareAndSet makes dispose idempotent: only the first call removes the handler.
    if (unsubscribed.compareAndSet(false, true)) {
      channel.removeOnMessage(this)
    }
  }

  override fun invoke(info: ClientInfo?, message: String?) {
    // Messages that arrive after dispose, or that have a null sender or text, are dropped. A parse
    // exception propagates out of invoke rather than reaching the observer.
    if (!isDisposed && info != null && message != null) {
      val channelMessage =
          LiveSwitchMessageParser.parse(
              info.roles?.getOrNull(0) ?: "participant",
              info?.userId ?: "",
              info?.userAlias ?: "",
              message
          )
      channelMessage?.let {
        // Messages whose sender userId equals myUserId are never forwarded.
        if (info?.userId != myUserId) {
          observer.onNext(channelMessage)
        }
      }
    }
  }
}
