/*
 * Implements UIThreadScheduler with AndroidSchedulers.mainThread(), so observeOn with this
 * scheduler delivers results on Android's main looper.
 */
package com.elravia.telemed.core.base.presentation.scheduler.ui

import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class UIJobScheduler: UIThreadScheduler {
    override fun scheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
