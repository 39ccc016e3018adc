/*
 * Shows a compact pager of up to three numbered tabs and reports taps on them through
 * onTabClickListener. The 0-based currentItem and the page count maxItems come from XML attributes
 * or from setCurrentAndMaxItems, which clamps them and redraws. Each redraw builds a fresh
 * TabNavigationViewState that reads those two fields. That state picks which tabs to show, their
 * 1-based labels and which one is selected, and drawView copies the result onto the three inflated
 * TextViews.
 */
package com.elravia.telemed.components.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.IntDef

import com.elravia.telemed.components.R

import kotlin.annotation.AnnotationRetention

class TabNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Number of pages, never below 0 after setCurrentAndMaxItems; a value of 0 hides every tab.
     */
    private var maxItems: Int = 0
    /**
     * 0-based index of the selected page; the tab that represents it shows currentItem + 1 as its
     * label.
     */
    private var currentItem: Int = 0

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        setupUI()
        setupAttrs(attrs)
    }

    private fun setupUI() {
        // Inflating with this as root attaches the layout, so the later findViewById calls in
        // drawView find the same three TextViews.
        val view = LayoutInflater.from(context).inflate(R.layout.navigation_tab_view, this)

        // Each listener passes currentItem as fromPosition; while onTabClickListener is null, a
        // tap does nothing.
        view.findViewById<TextView>(R.id.previously_tv).setOnClickListener {
            onTabClickListener?.onTabClick(
                TabType.PREV_TAB,
                currentItem,
                currentItem - 1
            )
        }
        view.findViewById<TextView>(R.id.centre_tv).setOnClickListener {
            onTabClickListener?.onTabClick(
                TabType.CENTRE_TAB,
                currentItem,
                currentItem + 1
            )
        }

        view.findViewById<TextView>(R.id.next_tv).setOnClickListener {
            onTabClickListener?.onTabClick(
                TabType.NEXT_TAB,
                currentItem,
                currentItem + 1
            )
        }
    }

    private fun setupAttrs(attrs: AttributeSet?) {
        // Both attributes default to 0 when absent, which leaves no tab shown; the TypedArray is
        // recycled before the values are applied.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabNavigationView)
        val currentPosition = typedArray.getInt(R.styleable.TabNavigationView_current_position, 0)
        val maxPosition = typedArray.getInt(R.styleable.TabNavigationView_max_position, 0)
        typedArray.recycle()
        setCurrentAndMaxItems(currentPosition, maxPosition)
        drawView()
    }

    /**
     * Clamps currentItem against maxPosition - 1, and the outer max keeps it at 0 when maxPosition
     * is 0 or less. Example: currentItem 7 with maxPosition 5 gives min(7, 4) = 4; currentItem -3
     * gives 0.
     */
    fun setCurrentAndMaxItems(currentItem: Int, maxPosition: Int) {
        maxItems = Math.max(0, maxPosition)
        this.currentItem = Math.max(0, Math.min(currentItem, maxPosition - 1))
        drawView()
    }

    private fun drawView() {
        // The state is rebuilt on every call rather than kept, so it always reflects the current
        // maxItems and currentItem.
        val tabNavigationViewState = TabNavigationViewState()
        tabNavigationViewState.calculateState()

        findViewById<TextView>(R.id.previously_tv).apply {
            text = tabNavigationViewState.firstNumber.toString()
            visibility = if (tabNavigationViewState.isShowFirst) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The selected tab is disabled, which marks it as current and keeps its click listener
            // from firing.
            isEnabled = !tabNavigationViewState.isSelectedFirst
        }

        findViewById<TextView>(R.id.centre_tv).apply {
            text = tabNavigationViewState.secondNumber.toString()
            visibility = if (tabNavigationViewState.isShowSecond) {
                View.VISIBLE
            } else {
                View.GONE
            }
            isEnabled = !tabNavigationViewState.isSelectedSecond
        }

        findViewById<TextView>(R.id.next_tv).apply{
            text = tabNavigationViewState.thirdNumber.toString()
            visibility = if (tabNavigationViewState.isShowThird) {
                View.VISIBLE
            } else {
                View.GONE
            }
            isEnabled = !tabNavigationViewState.isSelectedThird
        }
    }

    /**
     * SOURCE retention means this annotation only guides lint checks on Int arguments such as
     * onTabClick's tab; it is not kept at runtime.
     */
    @IntDef(TabNavigationView.TabType.PREV_TAB, TabNavigationView.TabType.CENTRE_TAB, TabNavigationView.TabType.NEXT_TAB)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TabType {
        companion object {
            const val PREV_TAB = 0x00000000
            const val CENTRE_TAB = 0x00000001
            const val NEXT_TAB = 0x00000002
        }
    }

    var onTabClickListener: OnTabClickListener? = null

    interface OnTabClickListener{
        fun onTabClick(@TabType tab: Int, fromPosition: Int, toPosition: Int)
    }


    /**
     * Inner so it can read the outer maxItems and currentItem; the three visibility flags are
     * overwritten on every branch of calculateState.
     */
    inner class TabNavigationViewState {
        var firstNumber: Int = 0
        var secondNumber: Int = 0
        var thirdNumber: Int = 0
        var isShowFirst: Boolean = true
        var isShowSecond: Boolean = false
        var isShowThird: Boolean = false
        var isSelectedFirst: Boolean = false
        var isSelectedSecond: Boolean = false
        var isSelectedThird: Boolean = false

        /**
         * Branches are checked in order, so the first-page and last-page cases win over the
         * general maxItems > 2 case. Examples with maxItems 5: currentItem 0 shows 1 (selected)
         * and 2; currentItem 4 shows 4 and 5 (selected); currentItem 2 shows 2, 3 (selected) and
         * 4. maxItems 0 falls through to showNothing.
         */
        fun calculateState() {
            if (maxItems == 1) {
                setPreviousSelected()
                showOne()
            } else if (maxItems == 2 && currentItem == 0) {
                setPreviousSelected()
                showTwo()
            } else if (maxItems == 2 && currentItem == 1) {
                // With two pages and the second one current, setCentreSelected yields labels 1 and
                // 2, with 2 selected.
                setCentreSelected()
                showTwo()
            } else if (maxItems > 2 && currentItem == 0) {
                setPreviousSelected()
                showTwo()
            } else if (maxItems > 2 && currentItem == maxItems - 1) {
                setCentreSelected()
                showTwo()
            } else if (maxItems > 2) {
                setCentreSelected()
                showThree()
            } else {
                showNothing()
            }
        }

        protected fun showNothing() {
            isShowFirst = false
            isShowSecond = false
            isShowThird = false
        }

        protected fun showOne() {
            isShowFirst = true
            isShowSecond = false
            isShowThird = false
        }

        protected fun showTwo() {
            isShowFirst = true
            isShowSecond = true
            isShowThird = false
        }

        protected fun showThree() {
            isShowFirst = true
            isShowSecond = true
            isShowThird = true
        }

        protected fun setPreviousSelected() {
            // The fixed labels 1, 2 and 3 fit only when currentItem is 0, and every call site is
            // reached only in that case.
            firstNumber = 1
            secondNumber = 2
            thirdNumber = 3
            isSelectedFirst = true
            isSelectedSecond = false
            isSelectedThird = false
        }

        protected fun setCentreSelected() {
            // Labels start at currentItem, so the middle tab shows currentItem + 1, the 1-based
            // selected page; for example, currentItem 2 gives 2, 3 and 4. On the last page only
            // two tabs are shown, so the third label, which is past the page count, stays hidden.
            firstNumber = currentItem
            secondNumber = currentItem + 1
            thirdNumber = currentItem + 2
            isSelectedFirst = false
            isSelectedSecond = true
            isSelectedThird = false
        }

        protected fun setNextSelected() {
            firstNumber = maxItems - 2
            secondNumber = maxItems - 1
            thirdNumber = maxItems
            isSelectedFirst = false
            isSelectedSecond = false
            isSelectedThird = true
        }
    }

}
