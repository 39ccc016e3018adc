/*
 * Bridges LiveSwitch media sources and Futures into RxJava. switch starts or stops a source
 * depending on the pause flag and the source's current state, and the Future adapters block until
 * the future settles, then rethrow any exception it recorded.
 */
package com.elravia.telemed.components.video.core

import fm.liveswitch.AudioSource
import fm.liveswitch.Future
import fm.liveswitch.MediaSourceState
import fm.liveswitch.VideoSource

import io.reactivex.Completable
import io.reactivex.Single

fun VideoSource.switch(pause: Boolean): Completable {
  // Only a Stopped source is started and only a Started source is stopped. Any other combination
  // completes at once, for example pausing a source that is already stopped.
  return when {
    !pause && state == MediaSourceState.Stopped -> start().toCompletable()

    pause && state == MediaSourceState.Started -> stop().toCompletable()

    else -> Completable.complete()
  }
}

fun AudioSource.switch(pause: Boolean): Completable {
  return when {
    !pause && state == MediaSourceState.Stopped -> start().toCompletable()

    pause && state == MediaSourceState.Started -> stop().toCompletable()

    else -> Completable.complete()
  }
}

fun <T> Future<T>.toCompletable(): Completable {
  // fromRunnable defers the work, so the blocking wait happens on the subscribing thread each time
  // the Completable is subscribed.
  return Completable.fromRunnable {
    this.waitForPromise()
    this.exception?.let {
      throw it
    }
  }
}

fun <T> Future<T>.toSingle(): Single<T> {
  return Single.fromCallable {
    // The result is emitted only if the future recorded no exception; otherwise the exception
    // fails the Single.
    this.waitForResult().also {
      this.exception?.let {
        throw it
      }
    }
  }
}
