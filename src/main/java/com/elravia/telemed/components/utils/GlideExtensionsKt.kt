/*
 * Adds single-event callback helpers to Glide request builders and DrawerLayout. Each helper wraps
 * the given lambda in an anonymous listener that forwards one event and leaves every other
 * callback empty, so callers react to one event without implementing the whole interface. The
 * Glide helpers also use triggerOnTarget to decide whether the Target still receives the event
 * after the action runs.
 */
package com.elravia.telemed.components.utils

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Because listener() sets the request's only listener, applying both this and doOnResourceReady to
 * one builder keeps just the later one.
 */
inline fun <TranscodeType> RequestBuilder<TranscodeType>.doOnLoadFail(
    triggerOnTarget: Boolean = true,
    crossinline action: (GlideException?, model: Any, Target<TranscodeType>, Boolean) -> Unit
): RequestBuilder<TranscodeType> =
    this.listener(object : RequestListener<TranscodeType> {
        override fun onResourceReady(
            resource: TranscodeType,
            model: Any,
            target: Target<TranscodeType>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide hand the loaded resource to the target as usual.
            return false
        }

        override fun onLoadFailed(
            error: GlideException?,
            model: Any,
            target: Target<TranscodeType>,
            isFirstResource: Boolean
        ): Boolean {
            action.invoke(error, model, target, isFirstResource)
            // Glide skips the target's own failure callback when this returns true, so the default
            // triggerOnTarget = true returns false and the target still receives onLoadFailed.
            return !triggerOnTarget
        }
    })

inline fun <TranscodeType> RequestBuilder<TranscodeType>.doOnResourceReady(
    triggerOnTarget: Boolean = true,
    crossinline action: (TranscodeType, model: Any, Target<TranscodeType>, DataSource, Boolean) -> Unit
): RequestBuilder<TranscodeType> = this.listener(object : RequestListener<TranscodeType> {
    override fun onResourceReady(
        resource: TranscodeType,
        model: Any,
        target: Target<TranscodeType>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        action.invoke(resource, model, target, dataSource, isFirstResource)
        // With triggerOnTarget false this returns true, which tells Glide the resource was
        // handled, so it is not passed on to the target.
        return !triggerOnTarget
    }

    override fun onLoadFailed(
        error: GlideException?,
        model: Any,
        target: Target<TranscodeType>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
})

/**
 * Each call registers a new listener through addDrawerListener and nothing here removes it, so
 * repeated calls on one drawer accumulate and all of them fire.
 */
inline fun DrawerLayout.doOnDrawerSlide(crossinline action: (View, Float) -> Unit) {
    this.addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            action.invoke(drawerView, slideOffset)
        }

        override fun onDrawerStateChanged(newState: Int) {}

        override fun onDrawerClosed(drawerView: View) {}

        override fun onDrawerOpened(drawerView: View) {}
    })
}

inline fun DrawerLayout.doOnDrawerOpened(crossinline action: (View) -> Unit) {
    this.addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerOpened(drawerView: View) {
            action.invoke(drawerView)
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

        override fun onDrawerStateChanged(newState: Int) {}

        override fun onDrawerClosed(drawerView: View) {}
    })
}

inline fun DrawerLayout.doOnDrawerClosed(crossinline action: (View) -> Unit) {
    this.addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerOpened(drawerView: View) {
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

        override fun onDrawerStateChanged(newState: Int) {}

        // Runs only once the drawer is fully closed; this listener ignores open, slide and state
        // events.
        override fun onDrawerClosed(drawerView: View) {
            action.invoke(drawerView)
        }
    })
}

inline fun DrawerLayout.doOnDrawerStateChange(crossinline action: (Int) -> Unit) {
    this.addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerStateChanged(newState: Int) {
            // newState is one of DrawerLayout's STATE_ constants (idle, dragging or settling),
            // passed through unchanged.
            action.invoke(newState)
        }

        override fun onDrawerClosed(drawerView: View) {}
        override fun onDrawerOpened(drawerView: View) {}
    })
}
