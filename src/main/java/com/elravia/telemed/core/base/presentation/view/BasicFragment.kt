/*
 * Base fragment that looks up ViewModels, stores a back-press mode and tracks whether a transition
 * animation is running. onCreateAnimation attaches one listener to whichever animation it returns,
 * and that listener sets isTransitionRunning at start and end. An exit animation set through
 * overrideExitAnimation replaces the default exit animation, but onCreateView clears it first, so
 * it must be set after super.onCreateView.
 */
package com.elravia.telemed.core.base.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Base class for fragments
 */
abstract class BasicFragment : Fragment(), IFragmentVisibilityListener {

    @Retention(AnnotationRetention.SOURCE)
    annotation class BackPressMode {
        companion object {
            /**
             * The back press event is handled by this fragment itself
             */
            const val CUSTOM = "EVENT_HANDLED_BY_THIS_FRAGMENT"

            /**
             * The back press event is delegated to the parent handler
             */
            const val PARENT = "DELEGATE_EVENT_TO_PARENT_HANDLER"

            /**
             * The back press event pops the back stack
             */
            const val DEFAULT = "POP_BACK_STACK"
        }
    }

    /**
     * Subclasses may switch this to CUSTOM or PARENT; this class only stores the value.
     */
    open var backPressMode = BackPressMode.DEFAULT
    /**
     * Stays false when onCreateAnimation returns null, since no listener is attached then.
     */
    var isTransitionRunning = false

    fun <T : ViewModel> getViewModel(fragment: Fragment, modelClass: Class<T>, factory: ViewModelProvider.Factory? = null): T {
        return ViewModelProviders.of(fragment, factory).get(modelClass)
    }

    /**
     * Scoping to the activity lets all fragments of that activity share one instance per model
     * class.
     */
    fun <T : ViewModel> getViewModel(activity: FragmentActivity, modelClass: Class<T>, factory: ViewModelProvider.Factory? = null): T {
        return ViewModelProviders.of(activity, factory).get(modelClass)
    }

    private var overriddenExitAnimation: Animation? = null

    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationEnd(animation: Animation?) {
            isTransitionRunning = false
        }

        override fun onAnimationStart(animation: Animation?) {
            isTransitionRunning = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clearing here keeps an exit animation set for a previous view from being reused.
        overriddenExitAnimation = null
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only exit transitions use the override; enter transitions always take the default path.
        return if (!enter && overriddenExitAnimation != null) {
            overriddenExitAnimation?.setAnimationListener(animationListener)
            overriddenExitAnimation
        } else {
            // A null animation from super is passed through unchanged.
            super.onCreateAnimation(transit, enter, nextAnim)?.also {
                it.setAnimationListener(animationListener)
            }
        }
    }

    /**
     * To override exit animation, call from onCreateView
     */
    fun overrideExitAnimation(animation: Animation) {
        overriddenExitAnimation = animation
    }

    /**
     * No-op defaults, so subclasses override only the visibility callbacks they need.
     */
    override fun onShow(backFromStack: Boolean) {
    }

    override fun onHide() {
    }

    open fun onBackStackChanged() {}
}
