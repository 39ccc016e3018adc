/*
 * TabLayout whose tabs report taps instead of selecting themselves. Each addTab overload installs
 * a touch listener on the new tab view that consumes every event and passes ACTION_UP to
 * OnTabClickListener with the tab's index. Selecting a tab is then left to that listener. Tab
 * views are found as children of the layout's first child.
 */
package com.elravia.telemed.components.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.view.children

import com.google.android.material.tabs.TabLayout

/**
 * Overrides the touch event of each tab inside the tablayout,
 * so that a tap is reported to the OnTabClickListener instead of selecting the tab.
 */
class ManualTabLayout : TabLayout {

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet, defStyle: Int) : super(ctx, attrs, defStyle)

    private var tabClickListener: OnTabClickListener? = null

    interface OnTabClickListener {
        fun onTabClick(pos: Int)
    }

    override fun addTab(tab: Tab) {
        super.addTab(tab)
        // An appended tab is the last child of the strip, so for a third tab its index is 3 - 1 =
        // 2.
        overrideChildTouchEvent((children.first() as ViewGroup).childCount - /*latest added*/ 1)
    }

    override fun addTab(tab: Tab, position: Int) {
        super.addTab(tab, position)
        // The reported index is fixed at this moment and is not updated when other tabs are
        // inserted later.
        overrideChildTouchEvent(position)
    }

    override fun addTab(tab: Tab, setSelected: Boolean) {
        super.addTab(tab, setSelected)
        overrideChildTouchEvent((children.first() as ViewGroup).childCount - /*latest added*/ 1)
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        overrideChildTouchEvent(position)
    }

    fun setTabText(position: Int, text: String) {
        getTabAt(position)?.text = text
    }

    /**
     * Only one listener is kept, and a later call replaces it; with none set, taps are still
     * consumed.
     */
    fun setOnTabClickListener(listener: OnTabClickListener) {
        tabClickListener = listener
    }

    /**
     * Returning true consumes every event, so the tab's own click handling and selection never
     * run.
     */
    private fun overrideChildTouchEvent(index: Int) {
        (children.first() as ViewGroup).getChildAt(index).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) tabClickListener?.onTabClick(index)
            return@setOnTouchListener true
        }
    }
}
