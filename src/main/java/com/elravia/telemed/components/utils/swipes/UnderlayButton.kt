/*
 * Paints one action behind a swiped row as a filled rectangle, then an optional icon and optional
 * text. It remembers the rectangle it last drew so later taps can be tested against it. Builder,
 * with its defaults, is the only way to create one, and onDraw must run before onClick can
 * succeed.
 */
package com.elravia.telemed.components.utils.swipes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.abs

class UnderlayButton private constructor(
    val width: Float,
    private val text: String?,
    private val textSize: Float,
    private val icon: Drawable?,
    private val backgroundColor: Int,
    private val clickListener: (() -> Unit)? = null
) {
    private var pos = 0
    private var clickRegion: RectF? = null

    private val textPaint = Paint().apply {
        color = Color.WHITE
        this.textSize = textSize
        textAlign = Paint.Align.LEFT
    }

    private val backgroundPaint = Paint().apply { color = backgroundColor }

    /**
     * Returns false when there is no listener, or before the first onDraw while clickRegion is
     * still null.
     */
    fun onClick(x: Float, y: Float): Boolean {
        if (clickListener != null && clickRegion?.contains(x, y) == true) {
            clickListener.invoke()
            return true
        }

        return false
    }

    fun onDraw(c: Canvas, rect: RectF, pos: Int) {
        c.drawRect(rect, backgroundPaint)

        icon?.let { drawable ->
            val iconWidth = drawable.intrinsicWidth
            val iconHeight = drawable.intrinsicHeight
            val halfIconWidth = iconWidth / 2
            // The icon is centred horizontally, and its bottom edge sits on the rect's vertical
            // middle.
            val verticalCenter = (rect.bottom - rect.top) / 2
            val iconTop = rect.top + verticalCenter - iconHeight
            val iconBottom = iconTop + iconHeight
            val horizontalCenter = abs((rect.right - rect.left) / 2)
            val iconLeft = rect.left + horizontalCenter - halfIconWidth
            val iconRight = rect.left + horizontalCenter + halfIconWidth

            drawable.setBounds(
                iconLeft.toInt(),
                iconTop.toInt(),
                iconRight.toInt(),
                iconBottom.toInt()
            )
            drawable.draw(c)
        }

        text?.let { notNullText ->
            val textHeight = textSize * 1.5f
            val drawAreaHeight = rect.height()
            val drawAreaWidth = rect.width()
            val bounds = Rect()
            textPaint.getTextBounds(notNullText, 0, notNullText.length, bounds)
            // x centres the measured text horizontally; y puts the baseline 1.5 × textSize below
            // the middle, lifted by bounds.bottom, which is 60 px with the default size of 40.
            val x = (drawAreaWidth - bounds.width()) / 2f - bounds.left
            val y = drawAreaHeight / 2f + textHeight - bounds.bottom
            c.drawText(notNullText, rect.left + x, rect.top + y, textPaint)
        }

        // The rect passed in is kept as it is, so each draw replaces the tap region.
        clickRegion = rect
        this.pos = pos
    }

    /**
     * Defaults are a 100 px width, 40 px text and a white background, with no text, icon or
     * listener.
     */
    class Builder {
        var text: String? = null
        var width = 100f
        var textSize = 40f
        var backgroundColor = Color.WHITE
        var clickListener: (() -> Unit)? = null
        var icon: Drawable? = null

        fun build(): UnderlayButton {
            return UnderlayButton(width, text, textSize, icon, backgroundColor, clickListener)
        }
    }
}
