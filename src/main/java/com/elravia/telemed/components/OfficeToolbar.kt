/*
 * Toolbar whose titles go to a child TextView with id header, looked up once inflation finishes;
 * titles set before then, or when no such child exists, are dropped. Every constructor asserts a
 * non-null context.
 */
package com.elravia.telemed.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

class OfficeToolbar : Toolbar {

    private var header: TextView? = null

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs,
            defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        header = findViewById(R.id.header)
    }

    override fun setTitle(resId: Int) {
        header?.setText(resId)
    }

    override fun setTitle(title: CharSequence) {
        header?.text = title
    }
}
