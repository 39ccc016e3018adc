/*
 * Manages one fragment container through a FragmentManager: it replaces or adds fragments with
 * direction-aware animations, pops the back stack by tag, and routes back presses. init must run
 * first, because it binds the manager and container and registers the back stack listener. That
 * listener publishes the entry count and tells each BasicFragment whether it is shown or hidden.
 * Back stack entries and their fragments share one tag, made of the 1-based stack position
 * followed by the fragment's class name, and the pop and lookup methods find fragments by
 * rebuilding or matching that tag. Child navigators registered with addNavigator get back presses
 * first, and their top fragment's exit animation is neutralised before this navigator pops.
 */
package com.elravia.telemed.core.base.presentation.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.elravia.telemed.core.R
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.utils.FemiLogger
import io.reactivex.subjects.BehaviorSubject
import org.apache.log4j.Logger

abstract class BaseNavigator(val context: Context) {

    /**
     * Bound by init; because it is lateinit, any method that touches it before init throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var fragmentManager: FragmentManager
    /**
     * Stays 0 until init runs, and isInit uses that 0 as the not-yet-initialised marker.
     */
    private var containerId = 0
    /**
     * Refreshed from FemiLanguageManager on each replaceFragment or addFragment call that has a
     * mode; otherwise it keeps its last value, starting at false.
     */
    var isCurrentLanguageLTR = false
    val logger: Logger = FemiLogger.getLogger(BaseNavigator::class.java)
    /**
     * Kept in registration order; back handling and animation disabling walk it reversed, so the
     * navigator added last is tried first.
     */
    private val childNavigators = mutableListOf<BaseNavigator>()

    /**
     * Holds the latest back stack entry count; as a BehaviorSubject it replays that value to new
     * subscribers, and stopListenBackStack resets it to 0.
     */
    val backStackCountSubject = BehaviorSubject.create<Int>()

    // Notifies every fragment of back stack changes; the one in the container is shown, the rest hidden
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        // True when the count fell below the last published value, meaning the change came from a
        // pop; for example, 3 entries before and 2 now gives true, which onShow receives. It must
        // be computed before onNext overwrites the old value.
        val backKey = fragmentManager.backStackEntryCount < backStackCountSubject.value ?: 0
        backStackCountSubject.onNext(fragmentManager.backStackEntryCount)
        // The fragment now in the container is the one to show; add transactions leave earlier
        // fragments attached, so those are hidden.
        val fragmentById = fragmentManager.findFragmentById(containerId)
        val fragments = fragmentManager.fragments
        for (fragment in fragments.reversed()) {
            (fragment as? BasicFragment)?.onBackStackChanged()
                ?: logger.error("${fragment.javaClass.name} must extends BasicFragment")
            when (fragmentById) {
                // Compared by equality: a fragment that is not a BasicFragment casts to null, so
                // it matches only when the container is empty, and the safe call then does
                // nothing.
                fragment as? BasicFragment -> (fragment as? BasicFragment)?.onShow(backKey)
                else -> (fragment as? BasicFragment)?.onHide()
            }
        }
    }

    /**
     * A lint-only constraint with source retention that limits annotated Int parameters to these
     * five values.
     */
    @IntDef(
        AnimationMode.HORIZONTAL,
        AnimationMode.HORIZONTAL_REVERTED,
        AnimationMode.VERTICAL,
        AnimationMode.VERTICAL_REVERTED,
        AnimationMode.NONE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class AnimationMode {
        companion object {
            const val HORIZONTAL = 0
            const val HORIZONTAL_REVERTED = 1
            const val VERTICAL = 2
            const val VERTICAL_REVERTED = 3
            const val NONE = 4
        }
    }

    /**
     * Reflects the last count the listener published, so it reads 0 after init until the first
     * back stack change.
     */
    fun fragmentsCount() = backStackCountSubject.value ?: 0

    /**
     * Removing the old listener first means a re-init neither leaves the listener attached to a
     * previous manager nor registers it twice; the count also resets to 0.
     */
    fun init(manager: FragmentManager, containerId: Int) {
        stopListenBackStack()
        this.fragmentManager = manager
        this.containerId = containerId
        listenBackStack()
    }

    fun isInit(): Boolean {
        return containerId != 0
    }

    fun addNavigator(navigator: BaseNavigator) {
        childNavigators.add(navigator)
    }

    fun clearChildNavigators() {
        childNavigators.clear()
    }

    /**
     * Pops asynchronously and reports true even when the stack is empty. Before that, the
     * children's top fragments get a static exit animation, so they stay visible while the
     * parent's transition runs.
     */
    fun popBackStack(): Boolean {
        for (baseNavigator in childNavigators.reversed()) {
            disableChildrenTopFragmentAnimations(baseNavigator)
        }
        fragmentManager.popBackStack()
        return true
    }

    /**
     * Children are asked first, newest first, and this navigator looks at its own top entry only
     * if none of them consumes the press. It returns false when its own stack is empty so the
     * caller can handle the press.
     */
    fun onHandleBackPressed(): Boolean {
        for (baseNavigator in childNavigators.reversed()) {
            if (baseNavigator.onHandleBackPressed()) {
                return true
            }
        }
        if (fragmentManager.backStackEntryCount == 0) {
            return false
        }
        // The entry name equals the fragment tag, because the add and replace methods use the same
        // tag string for both.
        val fragmentName =
            fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name
        val currentFragment = fragmentManager.findFragmentByTag(fragmentName)
        // A fragment that is not a BasicFragment gives null and falls to the else branch; if no
        // fragment carries that tag, the !! there throws NullPointerException instead.
        return when ((currentFragment as? BasicFragment)?.backPressMode) {
            "POP_BACK_STACK" -> {
                popBackStack()
                true
            }
            "DELEGATE_EVENT_TO_PARENT_HANDLER" -> {
                false
            }
            "EVENT_HANDLED_BY_THIS_FRAGMENT" -> {
                (currentFragment as? OnBackPressedHandler ?: throw IllegalStateException("${currentFragment!!.javaClass.name} must implements OnBackPressedHandler")).onBackPressedHandle()
                true
            }
            else -> {
                throw IllegalStateException("${currentFragment!!.javaClass.name} must extends BasicFragment")
            }
        }
    }

    /**
     * Pops the entries above the newest one named fragmentName, leaving that one on top, and
     * returns true if it was found; fragmentName must equal the class-name part of the tag.
     * Example: with entries "1A","2B","3C" and fragmentName "B", i=2 compares "3B" to "3C" and
     * pops, then i=1 matches "2B" and returns true with A and B left. If nothing matches, every
     * entry is popped and false is returned.
     */
    @SuppressLint("ResourceType")
    fun popBackStackTo(fragmentName: String, @AnimatorRes @AnimRes exitAnimation: Int = 0): Boolean {
        if (fragmentManager.backStackEntryCount > 0) {
            for (baseNavigator in childNavigators.reversed()) {
                disableChildrenTopFragmentAnimations(baseNavigator)
            }
        } else {
            return false
        }
        val startDrop = fragmentManager.backStackEntryCount - 1
        for (i in startDrop downTo 0) {
            if ("${i + 1}$fragmentName" == fragmentManager.getBackStackEntryAt(i).name) {
                return true
            } else {
                // Only the topmost entry, the one the user sees leave, gets the custom exit
                // animation; an exitAnimation of 0 keeps the animations its transaction set.
                if (startDrop == i && exitAnimation != 0) {
                    val currentFragment =
                        fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(i).name)
                    (currentFragment as? BasicFragment)?.let {
                        val animation = AnimationUtils.loadAnimation(it.context, exitAnimation)
                        it.overrideExitAnimation(animation)
                    } ?: kotlin.run {
                        throw IllegalStateException(
                            (currentFragment?.javaClass?.name ?: "null") + " must extends BasicFragment"
                        )
                    }
                }
                // Popping immediately shrinks the stack before the next index is read, and the
                // lower indices stay valid.
                fragmentManager.popBackStackImmediate()
            }
        }
        return false
    }

    /**
     * Walks the stack like popBackStackTo but pops the matched entry too: with "1A","2B","3C" and
     * "B", both C and B are popped and A remains.
     */
    @SuppressLint("ResourceType")
    fun popBackStackToIncluding(fragmentName: String, @AnimatorRes @AnimRes exitAnimation: Int = 0): Boolean {
        if (fragmentManager.backStackEntryCount > 0) {
            for (baseNavigator in childNavigators.reversed()) {
                disableChildrenTopFragmentAnimations(baseNavigator)
            }
        } else {
            return false
        }
        val startDrop = fragmentManager.backStackEntryCount - 1
        for (i in startDrop downTo 0) {
            val isTagReach = "${i + 1}$fragmentName" == fragmentManager.getBackStackEntryAt(i).name
            if (startDrop == i && exitAnimation != 0) {
                val currentFragment =
                    fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(i).name)
                (currentFragment as? BasicFragment)?.let {
                    val animation = AnimationUtils.loadAnimation(it.context, exitAnimation)
                    it.overrideExitAnimation(animation)
                } ?: kotlin.run {
                    throw IllegalStateException(
                        (currentFragment?.javaClass?.name ?: "null") + " must extends BasicFragment"
                    )
                }
            }
            // The pop happens before the match check, which is what makes the match inclusive.
            fragmentManager.popBackStackImmediate()
            if (isTagReach) {
                return true
            }
        }
        return false
    }

    /**
     * A null name with the inclusive flag pops every entry; this runs asynchronously and always
     * returns true.
     */
    fun clearBackStack(): Boolean {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        return true
    }

    /**
     * JvmOverloads gives Java callers the defaulted variants. An animation id of 0 means no
     * animation for that slot.
     */
    @JvmOverloads
    fun replaceFragmentWithAnimations(
        fragment: Fragment,
        @AnimatorRes @AnimRes enter:Int = 0,
        @AnimatorRes @AnimRes exit:Int = 0,
        @AnimatorRes @AnimRes popEnter:Int = 0,
        @AnimatorRes @AnimRes popExit:Int = 0,
        addToBackStack: Boolean = false,
        asPrimary: Boolean = false
    ) {
        var tag = fragment.javaClass.name

        // Back stack tags are prefixed with their position in the stack
        if (addToBackStack) {
            // Example: with 2 entries and class com.x.ProfileFragment, the tag becomes
            // "3com.x.ProfileFragment", which popBackStackTo rebuilds at index 2 as "${i +
            // 1}$fragmentName". Without the back stack, the tag is the bare class name.
            tag = "${fragmentManager.backStackEntryCount + 1}$tag"
        }

        val transaction = fragmentManager.beginTransaction()

        transaction
            .setCustomAnimations(enter, exit, popEnter, popExit)
            .replace(containerId, fragment, tag)

        if (addToBackStack) {
            // Uses the same tag as the fragment, which onHandleBackPressed relies on to find the
            // fragment from the entry name.
            transaction.addToBackStack(tag)
        }

        if (asPrimary) {
            transaction.setPrimaryNavigationFragment(fragment)
        }

        // commit only schedules the transaction, so the back stack count and the fragment list
        // change later, not when this returns.
        transaction.commit()
    }

    /**
     * Chooses the four animations from the mode and the current language direction; a null mode
     * means no animation.
     */
    @JvmOverloads
    fun replaceFragment(
        fragment: Fragment,
        @AnimationMode mode: Int? = null,
        addToBackStack: Boolean = false,
        asPrimary: Boolean = false
    ) {
        if (mode != null) {
            this.isCurrentLanguageLTR =
                FemiLanguageManager.getInstance(context).isCurrentLanguageLTR
            // HORIZONTAL follows the reading direction and HORIZONTAL_REVERTED opposes it. In a
            // left-to-right language, HORIZONTAL enters from the right and pops back from the
            // left; a right-to-left language mirrors this.
            val isAnimationLTR =
                isCurrentLanguageLTR && mode == AnimationMode.HORIZONTAL || !isCurrentLanguageLTR && mode == AnimationMode.HORIZONTAL_REVERTED
            val isAnimationRTL =
                !isCurrentLanguageLTR && mode == AnimationMode.HORIZONTAL || isCurrentLanguageLTR && mode == AnimationMode.HORIZONTAL_REVERTED
            // A mode outside the five constants matches no branch, so no transaction is made.
            when {
                mode == AnimationMode.NONE -> {
                    replaceFragmentWithAnimations(
                        fragment,
                        addToBackStack = addToBackStack,
                        asPrimary = asPrimary
                    )
                }
                mode == AnimationMode.VERTICAL -> {
                    replaceFragmentWithAnimations(
                        fragment,
                        R.anim.from_top,
                        R.anim.to_bottom,
                        R.anim.from_bottom,
                        R.anim.to_top,
                        addToBackStack,
                        asPrimary
                    )
                }
                mode == AnimationMode.VERTICAL_REVERTED -> {
                    replaceFragmentWithAnimations(
                        fragment,
                        R.anim.from_bottom,
                        R.anim.to_top,
                        R.anim.from_top,
                        R.anim.to_bottom,
                        addToBackStack,
                        asPrimary
                    )
                }
                isAnimationLTR -> {
                    replaceFragmentWithAnimations(
                        fragment,
                        R.anim.from_right,
                        R.anim.to_left,
                        R.anim.from_left,
                        R.anim.to_right,
                        addToBackStack,
                        asPrimary
                    )
                }
                isAnimationRTL -> {
                    replaceFragmentWithAnimations(
                        fragment,
                        R.anim.from_left,
                        R.anim.to_right,
                        R.anim.from_right,
                        R.anim.to_left,
                        addToBackStack,
                        asPrimary
                    )
                }
            }
            return
        }
        replaceFragmentWithAnimations(
            fragment,
            addToBackStack = addToBackStack,
            asPrimary = asPrimary
        )
    }

    /**
     * Unlike replace, add keeps the previous fragment in the container, and the entry is always
     * put on the back stack with the position-prefixed tag.
     */
    protected fun addFragmentWithAnimations(
        fragment: Fragment,
        @AnimatorRes @AnimRes enter: Int = 0,
        @AnimatorRes @AnimRes exit: Int = 0,
        @AnimatorRes @AnimRes popEnter: Int = 0,
        @AnimatorRes @AnimRes popExit: Int = 0
    ) {
        val transaction = fragmentManager.beginTransaction()
        val fragmentName = fragment.javaClass.name
        val tag =
            "${fragmentManager.backStackEntryCount + 1}$fragmentName"
        transaction
            .setCustomAnimations(enter, exit, popEnter, popExit)
            .add(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Selects the mode and direction the same way as replaceFragment, but commits an add
     * transaction.
     */
    open fun addFragment(
        fragment: Fragment,
        @AnimationMode mode: Int? = null
    ) {
        if (mode != null) {
            this.isCurrentLanguageLTR =
                FemiLanguageManager.getInstance(context).isCurrentLanguageLTR
            val isAnimationLTR =
                isCurrentLanguageLTR && mode == AnimationMode.HORIZONTAL || !isCurrentLanguageLTR && mode == AnimationMode.HORIZONTAL_REVERTED
            val isAnimationRTL =
                !isCurrentLanguageLTR && mode == AnimationMode.HORIZONTAL || isCurrentLanguageLTR && mode == AnimationMode.HORIZONTAL_REVERTED
            when {
                mode == AnimationMode.NONE -> {
                    addFragmentWithAnimations(fragment)
                }
                mode == AnimationMode.VERTICAL -> {
                    addFragmentWithAnimations(
                        fragment,
                        R.anim.from_top,
                        R.anim.to_bottom,
                        R.anim.from_bottom,
                        R.anim.to_top
                    )
                }
                mode == AnimationMode.VERTICAL_REVERTED -> {
                    addFragmentWithAnimations(
                        fragment,
                        R.anim.from_bottom,
                        R.anim.to_top,
                        R.anim.from_top,
                        R.anim.to_bottom
                    )
                }
                isAnimationLTR -> {
                    addFragmentWithAnimations(
                        fragment,
                        R.anim.from_right,
                        R.anim.to_left,
                        R.anim.from_right,
                        R.anim.to_right
                    )
                }
                isAnimationRTL -> {
                    addFragmentWithAnimations(
                        fragment,
                        R.anim.from_left,
                        R.anim.to_right,
                        R.anim.from_right,
                        R.anim.to_left
                    )
                }
            }
            return
        }
        addFragmentWithAnimations(fragment)
    }

    // Replaces the exit animation of the top fragment with a static one of the same duration
    private fun disableTopFragmentAnimation() {
        // The last BasicFragment in the manager's list counts as the top; if there is none,
        // nothing changes. An alpha animation from 1 to 1 keeps the fragment fully visible for the
        // slide duration instead of playing its own exit.
        val currentFragment =
            if (fragmentManager.fragments.size > 0) fragmentManager.fragments.findLast { it is BasicFragment } else return
        (currentFragment as BasicFragment?)?.let {
            val alphaAnimation = AlphaAnimation(1.0f, 1.0f)
            alphaAnimation.duration = context.resources.getInteger(R.integer.slide_animation_time)
                .toLong()
            it.overrideExitAnimation(alphaAnimation)
        }
    }

    /**
     * Depth first: the given navigator itself, then its children newest first, down the whole
     * tree.
     */
    private fun disableChildrenTopFragmentAnimations(baseNavigator: BaseNavigator) {
        baseNavigator.disableTopFragmentAnimation()
        for (navigator in baseNavigator.childNavigators.reversed()) {
            disableChildrenTopFragmentAnimations(navigator)
        }
    }

    fun addOnBackStackChangedListener(backStackChangedListener: FragmentManager.OnBackStackChangedListener) {
        fragmentManager.addOnBackStackChangedListener(backStackChangedListener)
    }

    fun removeOnBackStackChangedListener(backStackChangedListener: FragmentManager.OnBackStackChangedListener) {
        fragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
    }

    private fun listenBackStack() {
        fragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    private fun stopListenBackStack() {
        // This check lets the first init run, when there is no manager yet to remove the listener
        // from.
        if(::fragmentManager.isInitialized == true) {
            fragmentManager.removeOnBackStackChangedListener(backStackListener)
        }
        backStackCountSubject.onNext(0)
    }

    /**
     * Skips fragments that are not BasicFragment, and returns null when there are none.
     */
    fun getTopFragment(): Fragment? =
        fragmentManager.fragments.filterIsInstance<BasicFragment>().lastOrNull()

    /**
     * Matches by substring from the top of the stack down, so the newest entry whose tag contains
     * fragmentName wins, and a short name can also match other class names. A null entry name is
     * read as empty.
     */
    fun getFragmentByName(fragmentName: String): Fragment? {
        val start = fragmentManager.backStackEntryCount - 1
        for (i in start downTo 0) {
            val tag = fragmentManager.getBackStackEntryAt(i).name ?: ""
            if (tag.contains(fragmentName)) {
                return fragmentManager.findFragmentByTag(tag)
            }
        }
        return null
    }
}
